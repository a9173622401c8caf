/*
 * Keeps one lazily created wrapper around FirebaseCrashlytics and forwards plain text messages to
 * its log.
 */
package app.screen;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashLogger {
    private static CrashLogger instance;

    private FirebaseCrashlytics crashlytics;

    private CrashLogger() {
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    public static CrashLogger getInstance() {
        if (instance == null) {
            instance = new CrashLogger();
        }
        return instance;
    }

    /**
     * Passes the text straight to Crashlytics' log with no formatting or filtering.
     */
    public void log(String log) {
        crashlytics.log(log);
    }
}
