/*
 * Answers connectivity questions from the active network reported by ConnectivityManager. When
 * there is no service or no active network, both checks answer false.
 */
package com.brivonex.net.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Current network state. */
public final class NetworkHelper {

    private NetworkHelper() {
    }

    private static NetworkInfo activeInfo(Context context) {
        // The application context is used for the lookup, so any context can be passed in.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** Whether any network is connected. */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    /** Whether the connected network is Wi-Fi. */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        // Connected mobile or ethernet networks give false here.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
