/*
 * Thin wrappers over Android's Log that write debug text under one fixed tag or the caller's tag,
 * and throwables at error level.
 */
package util;

import android.util.Log;

/** The app's debug log. */
public final class DebugLog {
    private static final String TAG = "MobilBagis";

    private DebugLog() {
    }

    public static void log(String message) {
        // String.valueOf turns a null message into the text "null", so Log.d always receives a
        // string.
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
