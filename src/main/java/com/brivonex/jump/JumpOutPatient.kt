/*
 * Maps outpatient deep-link URIs to ARouter pages: goToSomePage strips slashes from the URI path,
 * picks a destination by the result, and passes any id inside a bundle sent under the
 * router_bundle key.
 */
package com.brivonex.jump

import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.utils.singleton.BaseSingleton

class JumpOutPatient {
    companion object : BaseSingleton<JumpOutPatient>() {
        override fun creator() = JumpOutPatient()
    }

    fun goToSomePage(uri: Uri) {
        // Every slash is removed, so "/outpatientDetail" becomes "outpatientDetail"; a null path
        // or an unmatched name falls through without navigating.
        val path = uri.path?.replace("/","")
         when(path){
             "outpatientDetail" -> {
                 val outpatientId = uri.getQueryParameter("outpatientId")
                 val bundle= Bundle()
                 outpatientId?.let { bundle.putString("OUT_PATIENT_ID",it) }
                 ARouter.getInstance().build("/outpatientNew/OutpatientDetailsActivity").withBundle("router_bundle",bundle).navigation()
             }
             "outpatientAppointment" -> {
                 ARouter.getInstance().build("/outpatientNew/OutpatientActivity").navigation()
             }
         }
    }
}
