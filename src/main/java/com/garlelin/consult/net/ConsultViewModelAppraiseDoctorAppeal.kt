/*
 * Files an appraisal appeal with only the appraisal id, serialized as a one-key JSON object for
 * the repository's appraiseDoctorAppeal call; the response comes back unchanged.
 */
package com.garlelin.consult.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

internal class ConsultViewModelAppraiseDoctorAppeal(
    private val appraiseId: String,
    private val viewModel: ConsultViewModel
) {
    suspend operator fun invoke(): Response<Any> {
        return viewModel.mRepository.appraiseDoctorAppeal(JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
            put("appraiseId", appraiseId)
        }))
    }
}
