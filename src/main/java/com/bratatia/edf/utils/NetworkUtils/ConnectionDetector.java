/*
 * Reports whether the device has a connected network, asking ConnectivityManager fresh on each
 * call.
 */
package com.bratatia.edf.utils.NetworkUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public final class ConnectionDetector {

    private final Context context;

    private ConnectionDetector(Context context) {
        // The application context is kept, so a detector holds no reference to the activity that
        // built it.
        this.context = context.getApplicationContext();
    }

    public static ConnectionDetector getInstance(Context context) {
        // A new detector on every call; no answer is cached.
        return new ConnectionDetector(context);
    }

    public boolean isConnectionAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null and counts as offline, as a missing ConnectivityManager
        // does.
        return info != null && info.isConnected();
    }
}
