/*
 * Turns patient-arrival URIs into ARouter navigation: the slash-stripped path selects the list,
 * the common-phrase page or the chat page, and only the chat case forwards query values inside a
 * router_bundle.
 */
package com.brivonex.jump

import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.utils.singleton.BaseSingleton

class JumpPatientArrival {
    companion object : BaseSingleton<JumpPatientArrival>() {
        override fun creator() = JumpPatientArrival()
    }

    fun goToSomePage(uri: Uri) {
        val path = uri.path?.replace("/","")
        when(path){
            "patientArrivalList" -> {
                ARouter.getInstance().build("/arrival/PatientArrivalListActivity").navigation()
            }
            "patientArrival" -> {
                val arrivalId = uri.getQueryParameter("arrivalId")
                val prescriptionId = uri.getQueryParameter("prescriptionId")
                val bundle = Bundle()
                // Both ids are put even when absent, so a missing query value is stored as a null
                // string under its key rather than left out.
                bundle.putString("bundle_arrival_id", arrivalId)
                bundle.putString("BUNDLE_PRESCRIPTION_ID", prescriptionId)
                ARouter.getInstance().build("/arrival/ArrivalChatActivity").withBundle("router_bundle", bundle).navigation()
            }
            "patientArrivalPhrase" -> {
                ARouter.getInstance().build("/arrival/CommonWordsActivity").navigation()
            }
        }
    }
}
