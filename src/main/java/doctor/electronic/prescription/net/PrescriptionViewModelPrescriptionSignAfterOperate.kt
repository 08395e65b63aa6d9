/*
 * Sends one prescription's id, as a JSON map with key id, to the repository's after-sign operation
 * and returns an untyped Response.
 */
package doctor.electronic.prescription.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

suspend fun PrescriptionViewModel.prescriptionSignAfterOperate(prescriptionId: String): Response<Any> {
    return mRepository.prescriptionSignAfterOperate(
        JsonUtil.parseMapToJson(
            getHashMap().apply {
                put("id", prescriptionId)
            }
        )
    )
}
