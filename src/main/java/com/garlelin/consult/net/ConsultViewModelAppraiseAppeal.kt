/*
 * Files an appraisal appeal by serializing the appraisal and consult ids into a two-key JSON
 * object and passing it to the repository's appraiseAppeal call.
 */
package com.garlelin.consult.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

internal class ConsultViewModelAppraiseAppeal(
    private val appraiseId: String,
    private val consultId: String,
    private val viewModel: ConsultViewModel
) {
    suspend operator fun invoke(): Response<Any> {
        return viewModel.mRepository.appraiseAppeal(JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
            put("appraiseId", appraiseId)
            put("consultId", consultId)
        }))
    }
}
