/*
 * Calls the repository's createDoctorAnswerCraft with the answer content and consult id serialized
 * as one JSON object, and returns its untyped response.
 */
package com.garlelin.consult.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

internal class ConsultViewModelCreateDoctorAnswerCraft(
    private val content: String,
    private val consultId: String,
    private val viewModel: ConsultViewModel
) {
    suspend operator fun invoke(): Response<Any> {
        return viewModel.mRepository.createDoctorAnswerCraft(JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
            put("content", content)
            put("consultId", consultId)
        }))
    }
}
