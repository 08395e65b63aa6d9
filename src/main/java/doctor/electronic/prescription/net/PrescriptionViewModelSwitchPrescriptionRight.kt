/*
 * Sends the prescription-right switch state as JSON under the key switchStatus through
 * mRepository, returning the Response unchanged.
 */
package doctor.electronic.prescription.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

/**
 * 切换处方权限
 */
suspend fun PrescriptionViewModel.switchPrescriptionRight(switchStatus: Boolean): Response<Any> {
    val params = getHashMap()
    params["switchStatus"] = switchStatus
    return mRepository.switchPrescriptionRight(JsonUtil.parseMapToJson(params))
}
