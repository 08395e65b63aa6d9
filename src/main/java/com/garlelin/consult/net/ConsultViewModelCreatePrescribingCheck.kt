/*
 * Requests a prescribing check for a business record and a patient, handing the repository a plain
 * map of three fields.
 */
package com.garlelin.consult.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.getHashMap

internal class ConsultViewModelCreatePrescribingCheck(
    private val businessId: String,
    private val patientId: String,
    private val businessType: String,
    private val viewModel: ConsultViewModel
) {
    suspend operator fun invoke(): Response<Any> {
        // The map is passed as-is, not serialized to JSON
        return viewModel.mRepository.createPrescribingCheck(getHashMap<String, Any?>().apply {
            put("businessId", businessId)
            put("patientId", patientId)
            // The businessType argument is sent under the key source, not under businessType.
            put("source", businessType)
        })
    }
}
