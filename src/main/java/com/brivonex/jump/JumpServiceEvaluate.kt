/*
 * Sends the "serviceEvaluate" path, after slashes are stripped from the URI path, to the consult
 * evaluation page with no extras; any other path is ignored.
 */
package com.brivonex.jump

import android.net.Uri

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.utils.singleton.BaseSingleton

class JumpServiceEvaluate {
    companion object : BaseSingleton<JumpServiceEvaluate>() {
        override fun creator() = JumpServiceEvaluate()
    }

    fun goToSomePage(uri: Uri) {
        val path = uri.path?.replace("/","")
        when(path){
            "serviceEvaluate" -> {
                ARouter.getInstance().build("/consult/ConsultEvaluateActivity").navigation()
            }
        }
    }
}
