/*
 * Adds a useful expression by sending its text to the repository as a JSON object with a single
 * content key.
 */
package com.garlelin.consult.net

import com.garlelin.consult.data.UsefulExpressionsItemData
import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

// 添加常用语
internal class ConsultViewModelAddUsefulExpressions(
    private val content: String, private val viewModel: ConsultViewModel
) {
    /**
     * Suspending operator, so an instance is called like a function from a coroutine; the response
     * is returned as received.
     */
    suspend operator fun invoke(): Response<UsefulExpressionsItemData> {
        return viewModel.mRepository.addUsefulExpressions(JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
            put("content", content)
        }))
    }
}
