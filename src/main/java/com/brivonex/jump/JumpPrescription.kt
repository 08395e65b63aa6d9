/*
 * Routes prescription deep links to ARouter pages, checking the logged-in doctor's audit record
 * before opening the prescription list. Query parameters are copied into a bundle sent under
 * router_bundle. The template-editing case first parses two JSON arrays, turning drug objects into
 * DrugDetailData and joining disease names into one string through getDiseaseStr.
 */
package com.brivonex.jump

import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.login_export.service.LoginService
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.singleton.BaseSingleton

import doctor.electronic.prescription_export.data.DrugDetailData

import org.json.JSONArray

class JumpPrescription {
    companion object : BaseSingleton<JumpPrescription>() {
        override fun creator() = JumpPrescription()
    }

    fun goToSomePage(uri: Uri) {
        val path = uri.path?.replace("/","")
        when(path){
            "electronPrescription" -> {
                // The login data comes from the LoginService looked up through ARouter; only an
                // explicit false sends the doctor to the check-status page, while true or null
                // opens the prescription list.
                val loginData = ARouter.getInstance().navigation(LoginService::class.java).getLoginData()
                if (loginData.prescriptionRightAuditPassRecord == false) {
                    gotoPrescriptionCheckStatusActivity("SUPER_CHECK_STATUS_SUCCESS")
                } else {
                    ARouter.getInstance().build("/prescription/PrescriptionListActivity").navigation()
                }
            }
            "createElectronPrescription" -> {
                val businessId = uri.getQueryParameter("businessId")
                val prescriptionId = uri.getQueryParameter("prescriptionId")
                val consultType = uri.getQueryParameter("consultType")
                val bundle= Bundle()
                bundle.putString("BUNDLE_PRESCRIPTION_ID", prescriptionId)
                bundle.putString("BUSINESS_ID", businessId)
                bundle.putString("CONSULT_TYPE", consultType)
                ARouter.getInstance().build("/prescription/OpenWesternPrescriptionActivity").withBundle("router_bundle",bundle).navigation()
            }
            "electronPrescriptionDetail" -> {
                val prescriptionId = uri.getQueryParameter("prescriptionId")
                val bundle= Bundle()
                bundle.putString("BUNDLE_PRESCRIPTION_ID", prescriptionId)
                ARouter.getInstance().build("/prescription/WesternPrescriptionDetail").withBundle("router_bundle",bundle).navigation()
            }
            "editingTemplate" -> {
                val diseaseNames = uri.getQueryParameter("diseaseNames")
                val prescriptionDrugs = uri.getQueryParameter("prescriptionDrugs")
                val tagId = uri.getQueryParameter("tagId")
                // Both parameters are expected as JSON array text, for example
                // diseaseNames=["a","b"]; the org.json JSONArray constructor throws on text that
                // is not an array.
                val diseaseNamesJson=JSONArray(diseaseNames)
                val drugList=JSONArray(prescriptionDrugs)
                val list = ArrayList<DrugDetailData>()
                // Each element is re-serialized and parsed on its own, and elements JsonUtil
                // returns null for are dropped, so the list may be shorter than the array.
                for (i in 0 until drugList.length()){
                    val data = drugList.getJSONObject(i)
                    val obj = JsonUtil.parseJsonToObj(data.toString(), DrugDetailData::class.java)
                    if (obj != null) {
                        list.add(obj)
                    }
                }
                val bundle=Bundle()
                bundle.putString("BUNDLE_DISEASE_NAMES",getDiseaseStr(diseaseNamesJson))
                bundle.putString("BUNDLE_TEMPLATE_TAG_ID",tagId)
                // ArrayList is Serializable, which lets the whole parsed drug list travel inside
                // the bundle.
                bundle.putSerializable("BUNDLE_DRUG_LIST", list)
                bundle.putSerializable("BUNDLE_DRUG_LIST", list)
                ARouter.getInstance().build("/prescription/TemplateEditActivity").withBundle("router_bundle",bundle).navigation()
            }
        }
    }

    // Joins the disease names with the enumeration comma "、"
    fun getDiseaseStr(disease: JSONArray?=null): String {
        // Example: ["a","b","c"] builds "a、b、c"; the separator follows every element except the
        // last, and an empty array leaves the result as an empty string.
        var str = ""
        if (disease?.length()!= 0) {
            for (i in 0 until disease!!.length()) {
                str = if (i == disease.length() - 1) {
                    "$str${disease.get(i)}"
                } else {
                    "$str${disease.get(i)}、"
                }
            }
        }
        return str

    }

    /**
     * The status is written only when non-null, so a call with no argument opens the page with an
     * empty bundle that carries no status key.
     */
    fun gotoPrescriptionCheckStatusActivity(status: String? = null) {
        val bundle = Bundle()
        if (status != null) {
            bundle.putString("bundle_prescription_check_status", status)
        }
        ARouter.getInstance()
            .build("/prescription/PrescriptionCheckStatusActivity").withBundle("router_bundle", bundle).navigation()
    }
}
