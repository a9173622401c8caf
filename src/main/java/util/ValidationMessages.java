package util;

import android.content.Context;
import android.widget.Toast;

/** Shows a short message about what the user entered or what happened. */
public final class ValidationMessages {

    private ValidationMessages() {
    }

    /**
     * messageRes must be a string resource; the text shows for Toast's long duration.
     */
    public static void show(Context context, int messageRes) {
        show(context, context.getString(messageRes));
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
