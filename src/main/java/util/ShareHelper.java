/*
 * Sends plain text through ACTION_SEND inside a chooser titled with the subject; the new-task flag
 * lets a Context that is not an activity start it.
 */
package util;

import android.content.Context;
import android.content.Intent;

/** Opens the system share sheet with a text. */
public final class ShareHelper {

    private ShareHelper() {
    }

    public static void share(Context context, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
