/*
 * Sends the same fields as createPrescription, plus an optional continuationId, to the
 * repository's drugValidationReq as JSON and returns an untyped Response.
 */
package doctor.electronic.prescription.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

import doctor.electronic.prescription_export.data.DrugDetailData

//验证处方的可以
suspend fun PrescriptionViewModel.drugValidationReq(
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
    val map = getHashMap()
    // A null or empty continuationId leaves the key out of the body entirely rather than sending
    // an empty value.
    if (!continuationId.isNullOrEmpty()) map["continuationId"] = continuationId
    map["businessId"] = businessId
    map["patientComplaint"] = patientComplaint
    map["termOfValidity"] = termOfValidity
    map["patientId"] = patientId
    map["source"] = businessType
    map["medicalAdvice"] = medicalAdvice
    map["diseaseNames"] = diseaseNames
    map["prescriptionDrugs"] = prescriptionDrugs
    // As in createPrescription, type is fixed to WESTERN and businessType goes under source.
    map["type"] = "WESTERN"
    return mRepository.drugValidationReq(
        JsonUtil.parseMapToJson(
            map
        )
    )
}
