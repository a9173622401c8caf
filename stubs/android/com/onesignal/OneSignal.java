/*
 * Stand-in for the OneSignal SDK (com.onesignal:OneSignal). The served SDK registers the device
 * with OneSignal's servers as soon as it starts, and nothing the tests and the start command run
 * may send traffic off this machine; this one keeps the user's tags on the device, as the app's
 * SessionManager asks.
 */
package com.onesignal;

import android.content.Context;

import com.onesignal.user.IUserManager;

public final class OneSignal {
    private static IUserManager user;

    private OneSignal() {
    }

    public static void initWithContext(Context context, String appId) {
        if (user == null) {
            user = new IUserManager(context.getApplicationContext());
        }
    }

    public static IUserManager getUser() {
        if (user == null) {
            throw new IllegalStateException("Must call 'initWithContext' before use");
        }
        return user;
    }
}
