/*
 * Forwards to ConnectivityManager to tell whether the active network is metered.
 */
package net;

import android.net.ConnectivityManager;

public abstract class NetworkUtils {

    public static boolean isMetered(ConnectivityManager manager) {
        return manager.isActiveNetworkMetered();
    }

}
