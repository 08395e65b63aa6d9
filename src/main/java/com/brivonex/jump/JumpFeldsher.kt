/*
 * Handles the checkPermission deep link by opening the project-auth screen for one doctor; any
 * other path, or a null path, does nothing.
 */
package com.brivonex.jump

import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.utils.singleton.BaseSingleton

class JumpFeldsher private constructor() {
    companion object : BaseSingleton<JumpFeldsher>() {
        override fun creator() = JumpFeldsher()
    }

    fun goToSomePage(uri: Uri) {
        when (uri.path?.replace("/", "")) {
            "checkPermission" -> {
                val id = uri.getQueryParameter("doctorId")
                val name = uri.getQueryParameter("realName")
                val bundle = Bundle()
                // Both values are Strings stored with putSerializable under DOCTOR_ID and
                // DOCTOR_NAME in router_bundle; a missing query parameter is stored as null.
                bundle.putSerializable("DOCTOR_ID", id)
                bundle.putSerializable("DOCTOR_NAME", name)
                ARouter.getInstance().build("/feldsher/ProjectAuthActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation()
            }
        }
    }
}
