/*
 * Opens the doctor assistant screen, with no extras, only when the slash-free URI path is
 * "doctorAssistant"; any other path or a null path does nothing.
 */
package com.brivonex.jump

import android.net.Uri

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.utils.singleton.BaseSingleton

class JumpMine {

    companion object : BaseSingleton<JumpMine>() {
        override fun creator() = JumpMine()
    }
    
    fun goToSomePage(uri: Uri) {
        when(uri.path?.replace("/", "")) {
            "doctorAssistant" -> {
                ARouter.getInstance().build("/mine/DoctorAssistant").navigation()
            }
        }
    }
    
}
