/*
 * Maps three studio deep-link paths to their ARouter pages without passing any extras.
 */
package com.brivonex.jump

import android.net.Uri

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.utils.singleton.BaseSingleton

class JumpStudio {
    companion object : BaseSingleton<JumpStudio>() {
        override fun creator() = JumpStudio()
    }

    fun goToSomePage(uri: Uri) {
        // Removing every slash lets "/studioFitment" match, while a nested path such as
        // "/a/studioFitment" becomes "astudioFitment" and opens nothing.
        val path = uri.path?.replace("/","")
        when(path){
            "editDoctorInfo" -> {
                ARouter.getInstance().build("/studio/IntroduceEditActivity").navigation()
            }
            "studioFitment" -> {
                ARouter.getInstance().build("/studio/StudioActivity").navigation()
            }
            "previewDoctorInfo" -> {
                ARouter.getInstance().build("/studio/IntroducePreviewActivity").navigation()
            }
        }
    }

}
