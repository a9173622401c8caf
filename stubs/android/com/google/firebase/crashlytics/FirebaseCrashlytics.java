/*
 * Stand-in for Firebase Crashlytics. The served library needs an initialised FirebaseApp (the
 * project's google-services settings) before getInstance works; this one writes the breadcrumbs
 * to the device log.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * This stub only writes to the log, whereas Crashlytics keeps the message to send with the
     * next crash report.
     */
    public void log(String message) {
        Log.i("Crashlytics", message);
    }
}
