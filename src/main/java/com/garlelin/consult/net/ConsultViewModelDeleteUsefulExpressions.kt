/*
 * Deletes a useful expression by id, sending the id as a one-key JSON object to the repository and
 * returning its response typed as UsefulExpressionsItemData.
 */
package com.garlelin.consult.net

import com.garlelin.consult.data.UsefulExpressionsItemData
import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

// 删除常用语
internal class ConsultViewModelDeleteUsefulExpressions(
    private val id: String, private val viewModel: ConsultViewModel
) {
    suspend operator fun invoke(): Response<UsefulExpressionsItemData> {
        return viewModel.mRepository.deleteUsefulExpressions(JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
            put("id", id)
        }))
    }
}
