/*
 * Loads the chat entries for a consultation as a list, passing the map straight to the repository
 * without JSON conversion.
 */
package com.garlelin.consult.net

import com.garlelin.consult.data.ConsultChatData
import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.getHashMap

suspend fun getConsultChatData(businessId: String?, consultType: String?, model: ConsultViewModel):Response<ArrayList<ConsultChatData>> = model.mRepository.getConsultChatData(
    getHashMap<String, Any?>().apply{
        put("businessId",businessId)
        // Here too, consultType is sent under the key businessType.
        put("businessType",consultType)
    })
