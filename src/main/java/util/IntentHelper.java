/*
 * Builds implicit intents that hand the user to other apps. Each start except the settings one
 * adds FLAG_ACTIVITY_NEW_TASK, so a Context that is not an activity can launch it. openStore falls
 * back to openUrl when no app handles the market scheme.
 */
package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens other apps: the store page, a web page, the dialer and this app's settings. */
public final class IntentHelper {

    private IntentHelper() {
    }

    public static void openStore(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // Only a missing market handler reaches this fallback; openUrl catches nothing, so a
            // device with no browser still throws ActivityNotFoundException.
            openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Opens the dialer with the number filled in; the user places the call. */
    public static void callPhone(Context context, String phoneNumber) {
        // Only spaces are stripped, so "0555 123 45 67" becomes tel:05551234567, while dashes or
        // brackets stay in the number.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.replace(" ", "")))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openAppSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        // The result comes back to the activity's onActivityResult under requestCode, so the
        // caller must handle it there.
        activity.startActivityForResult(intent, requestCode);
    }
}
