/*
 * Calls the repository's checkDiseaseBind with the question id and type serialized as one JSON
 * object, and returns a response typed as DiseaseData.
 */
package com.garlelin.consult.net

import com.garlelin.consult.data.DiseaseData
import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

internal class ConsultViewModelCheckDiseaseBind(
    private val questionId: String,
    private val questionType: String,
    private val viewModel: ConsultViewModel
) {
    /**
     * Because invoke is a suspending operator, an instance is called like a function from within a
     * coroutine.
     */
    suspend operator fun invoke(): Response<DiseaseData> {
        return viewModel.mRepository.checkDiseaseBind(JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
            put("questionId", questionId)
            put("questionType", questionType)
        }))
    }
}
