/*
 * Fetches the initial diagnosis for a business by sending businessId and source to the repository
 * as a plain map, not JSON.
 */
package doctor.electronic.prescription.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.getHashMap

import doctor.electronic.prescription.data.DiagnoseData

//诊疗中初诊断
suspend fun PrescriptionViewModel.getInitialDiagnosis(
    businessId: String,
    source: String
): Response<DiagnoseData> {
    val map = getHashMap()
    map["businessId"] = businessId
    map["source"] = source
    return mRepository.getInitialDiagnosis(map)
}
