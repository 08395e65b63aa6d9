/*
 * Sends the business id, patient id and business type to the repository's remindTrueNameVerified
 * call as JSON.
 */
package com.garlelin.consult.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

suspend fun ConsultViewModel.remindTrueNameVerified(businessId: String, patientId: String, businessType: String): Response<Any>{
    return mRepository.remindTrueNameVerified(JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
        this["businessId"] = businessId
        this["patientId"] = patientId
        // businessType goes out under the key "source", not "businessType".
        this["source"] = businessType
    }))
}
