/*
 * Loads a single consultation chat by passing a map straight to the repository, with no JSON
 * conversion.
 */
package com.garlelin.consult.net

import com.garlelin.consult.data.ConsultChatData
import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.getHashMap

suspend fun getCommConsult(businessId: String?, consultType: String?, model: ConsultViewModel):Response<ConsultChatData> = model.mRepository.getCommConsult(getHashMap<String, Any?>().apply {
    put("businessId",businessId)
    // The consultType argument is sent under the key businessType.
    put("businessType",consultType)
})
