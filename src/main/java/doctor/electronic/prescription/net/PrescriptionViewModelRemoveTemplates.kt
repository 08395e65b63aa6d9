/*
 * Asks the repository to remove several templates in one call, sending the whole id list under key
 * ids as JSON.
 */
package doctor.electronic.prescription.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

suspend fun PrescriptionViewModel.removeTemplates(ids:  ArrayList<String>): Response<Any> {
    return  mRepository.removeTemplates(JsonUtil.parseMapToJson(getHashMap().apply {
        put("ids", ids)
    }))
}
