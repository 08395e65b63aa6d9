/*
 * Collects the prescription fields into one map, turns that map into JSON and passes it to the
 * repository's createPrescription, returning the server's Response unchanged.
 */
package doctor.electronic.prescription.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

import doctor.electronic.prescription.data.CreatePrescriptionData
import doctor.electronic.prescription_export.data.DrugDetailData

//生成电子处方
suspend fun PrescriptionViewModel.createPrescription(
    businessId: String,
    patientComplaint: String,// 病情描述
    termOfValidity: Int,// 有效期
    patientId: String,
    businessType: String, // 业务类型
    medicalAdvice: String, // 医嘱
    diseaseNames: ArrayList<String>,// 病症列表
    prescriptionDrugs: List<DrugDetailData>
): Response<CreatePrescriptionData> {
    val map = getHashMap()
    map["businessId"] = businessId
    map["patientComplaint"] = patientComplaint
    map["termOfValidity"] = termOfValidity
    map["patientId"] = patientId
    // The business type is sent under the key source, not businessType.
    map["source"] = businessType
    map["medicalAdvice"] = medicalAdvice
    map["diseaseNames"] = diseaseNames
    map["prescriptionDrugs"] = prescriptionDrugs
    // The type is always the literal WESTERN, and callers cannot choose it.
    map["type"] = "WESTERN"
    return mRepository.createPrescription(
        JsonUtil.parseMapToJson(
            map
        )
    )
}
