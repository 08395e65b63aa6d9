/*
 * Cancels a consult order by sending its id, an optional reason and an optional block-patient flag
 * to the repository as one JSON object.
 */
package com.garlelin.consult.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

internal class ConsultViewModelCancelOrder(
    private val consultId: String,
    private val reason: String?,
    private val blockPatient: Boolean?,
    private val viewModel: ConsultViewModel
) {
    suspend operator fun invoke(): Response<Any> {
        return viewModel.mRepository.cancelOrder(JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
            put("consultId", consultId)
            // reason and blockPatient may be null and are put into the map without a null check.
            put("reason", reason)
            put("blockPatient", blockPatient)
        }))
    }
}
