/*
 * Fetches one electronic prescription's detail by its id, handing the repository a one-entry map
 * rather than a JSON string.
 */
package doctor.electronic.prescription.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.getHashMap

import doctor.electronic.prescription.data.PrescriptionDetail

/**
 * 根据处方id查询电子处方
 */
suspend fun PrescriptionViewModel.getPrescriptionDetail(id: String): Response<PrescriptionDetail> {
    val map = getHashMap()
    map["id"] = id
    return mRepository.getPrescriptionDetail(map)
}
