/*
 * Sends the quick-prescription enabled flag as a one-key JSON map through mRepository and returns
 * its Response.
 */
package doctor.electronic.prescription.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

suspend fun PrescriptionViewModel.setQuickPrescription(isEnabled: Boolean): Response<Any> {
    val params = getHashMap()
    params["isEnabled"] = isEnabled
    return mRepository.setQuickPrescription(JsonUtil.parseMapToJson(params))
}
