/*
 * Requests runtime permissions through a headless fragment and reports the outcome to a stored
 * callback. requestNow saves the callback before asking the system. onRequestPermissionsResult
 * then collects the permissions that were not granted and passes them on.
 */
package com.brivonex.login.permissionx

import android.content.pm.PackageManager

import androidx.fragment.app.Fragment

import java.util.ArrayList

class InvisibleFragment : Fragment() {

    @JvmField
    var callback: ((allGranted: Boolean, deniedList: List<String>) -> Unit)? = null

    fun requestNow(
        callback: (allGranted: Boolean, deniedList: List<String>) -> Unit,
        vararg permissions: String
    ) {
        this.callback = callback
        requestPermissions(permissions, CODE_PERMISSION)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == CODE_PERMISSION) {
            val deniedList = ArrayList<String>()
            // Each grant result matches its permission by index. An empty result array gives an
            // empty denied list, which is reported as all granted.
            for ((index, result) in grantResults.withIndex()) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(permissions[index])
                }
            }

            val allGranted = deniedList.isEmpty()
            callback?.invoke(allGranted, deniedList)
        }
    }

    companion object {
        const val CODE_PERMISSION = 1
    }
}
