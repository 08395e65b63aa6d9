/*
 * Sends a consultation's id and complimentary flag to the repository as JSON.
 */
package com.garlelin.consult.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

suspend fun ConsultViewModel.handlerConsultComplimentary(
    consultId: String,
    isComplimentary: Boolean?
): Response<Any>{
    return mRepository.handlerConsultComplimentary(JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
        this["consultId"] = consultId
        // A null flag is still stored under its key, so the map always holds both entries.
        this["isComplimentary"] = isComplimentary
    }))
}
