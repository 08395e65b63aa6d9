/*
 * Saves edited text for a useful expression by putting content and id into a map, turning it into
 * JSON and passing it to the repository.
 */
package com.garlelin.consult.net

import com.garlelin.consult.data.UsefulExpressionsItemData
import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

suspend fun editUsefulExpressions(content: String?, id: String?, model: ConsultViewModel): Response<UsefulExpressionsItemData> = model.mRepository.editUsefulExpressions(
    JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
        put("content",content)
        put("id",id)
    }))
