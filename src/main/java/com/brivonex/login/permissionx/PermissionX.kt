/*
 * Checks and requests runtime permissions for an activity. request attaches one headless
 * InvisibleFragment under a fixed tag, reuses it on later calls, and hands it the permissions and
 * the callback. Results come back through that fragment.
 */
package com.brivonex.login.permissionx

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

object PermissionX {

    const val TAG = "InvisibleFragment"

    /**
     * [permissions]是否全部已授予
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        // With no permissions passed, all returns true.
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun request(
        host: FragmentActivity,
        permissions: Array<String>,
        callback: (allGranted: Boolean, deniedList: List<String>) -> Unit,
    ) {
        val fragManager = host.supportFragmentManager
        val existedFragment = fragManager.findFragmentByTag(TAG)
        // Reusing the tagged fragment replaces its callback with the one from this call.
        val fragment = if (existedFragment != null) {
            existedFragment as InvisibleFragment
        } else {
            val invisibleFragment = InvisibleFragment()
            // commitNow attaches the fragment synchronously, so it can request permissions right
            // after.
            fragManager.beginTransaction().add(invisibleFragment, TAG).commitNow()
            invisibleFragment
        }
        fragment.requestNow(callback, *permissions)

    }

}
