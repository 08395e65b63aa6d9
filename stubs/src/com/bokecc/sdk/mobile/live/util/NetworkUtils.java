/*
 * Stand-in for the CC live SDK's com.bokecc.sdk.mobile.live.util.NetworkUtils (not served):
 * whether the device has a connected network, read from ConnectivityManager.
 */
package com.bokecc.sdk.mobile.live.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
