/*
 * Opens the scan screen for the "qr" deep-link path, forwarding the needBack query flag as a
 * boolean in the router bundle.
 */
package com.brivonex.jump

import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.utils.singleton.BaseSingleton

class JumpScanQR {
    companion object : BaseSingleton<JumpScanQR>() {
        override fun creator() = JumpScanQR()
    }

    fun goToSomePage(uri: Uri) {
        val path = uri.path?.replace("/","")
        when(path){
            "qr" -> {
                // Kotlin's toBoolean gives true only for "true" in any letter case; "1", "yes" or
                // a missing parameter all give false.
                val needBack = uri.getQueryParameter("needBack").toBoolean()
                val bundle= Bundle()
                bundle.putBoolean("scan_need_back",needBack)
                ARouter.getInstance().build("/home/ScanCodeActivity").withBundle("router_bundle",bundle).navigation()
            }
        }
    }
}
