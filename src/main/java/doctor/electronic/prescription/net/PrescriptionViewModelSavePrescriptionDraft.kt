/*
 * Builds a request map for saving a prescription draft, serializes it with JsonUtil.parseMapToJson
 * and passes the JSON to mRepository, returning its Response. Arguments are copied into the map
 * one key at a time, and the type is always fixed to WESTERN.
 */
package doctor.electronic.prescription.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

import doctor.electronic.prescription_export.data.DrugDetailData

/**
 * @description 保存处方草稿
 */
suspend fun PrescriptionViewModel.savePrescriptionDraft(
    continuationId: String?,
    businessId: String,
    patientComplaint: String,
    termOfValidity: Int,
    patientId: String,
    businessType: String,
    medicalAdvice: String,
    diseaseNames: ArrayList<String>,
    prescriptionDrugs: List<DrugDetailData>
): Response<Any> {
    val params = getHashMap()
    // continuationId is sent only when it is non-null and non-empty; otherwise the key is left out
    // entirely.
    if (!continuationId.isNullOrEmpty()) {
        params["continuationId"] = continuationId
    }
    params["businessId"] = businessId
    params["patientComplaint"] = patientComplaint
    params["termOfValidity"] = termOfValidity
    params["patientId"] = patientId
    // businessType travels under the key source, not businessType.
    params["source"] = businessType
    params["medicalAdvice"] = medicalAdvice
    params["diseaseNames"] = diseaseNames
    params["prescriptionDrugs"] = prescriptionDrugs
    params["type"] = "WESTERN"
    return mRepository.savePrescriptionDraft(JsonUtil.parseMapToJson(params))
}
