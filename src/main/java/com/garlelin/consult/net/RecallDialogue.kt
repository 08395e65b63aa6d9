/*
 * Sends the consult id, business type and message id to the repository's recallDialogue call as
 * JSON.
 */
package com.garlelin.consult.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

suspend fun ConsultViewModel.recallDialogue(consultId: String, businessType: String, chatId: String): Response<Any> {
    return mRepository.recallDialogue(JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
        this["consultId"] = consultId
        this["businessType"] = businessType
        // The message id is sent under the key "id", not "chatId".
        this["id"] = chatId
    }))
}
