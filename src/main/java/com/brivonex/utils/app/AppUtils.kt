package com.brivonex.utils.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * App facts: its version name, whether a newer version is offered, whether it is on Wi-Fi.
 */
object AppUtils {

    @JvmStatic
    fun getAppVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * True when [newVersion] is higher than [currentVersion], comparing dot-separated numbers
     * part by part ("1.10.0" > "1.9.3"; a missing part counts as 0). Blank new versions are never higher.
     */
    @JvmStatic
    fun isVersionGreater(currentVersion: String?, newVersion: String?): Boolean {
        if (newVersion.isNullOrBlank()) return false
        val current = (currentVersion ?: "").split(".").map { it.trim().toIntOrNull() ?: 0 }
        val next = newVersion.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(current.size, next.size)) {
            val a = current.getOrElse(i) { 0 }
            val b = next.getOrElse(i) { 0 }
            if (b != a) return b > a
        }
        return false
    }

    @JvmStatic
    fun isWifiConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }
}
