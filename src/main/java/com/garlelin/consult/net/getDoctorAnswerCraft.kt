/*
 * Fetches a doctor's answer draft for one consultation, passing a map that holds only consultId
 * straight to the repository.
 */
package com.garlelin.consult.net

import com.garlelin.consult.data.DoctorAnswerCraftData
import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.getHashMap

suspend fun getDoctorAnswerCraft(consultId: String?, model: ConsultViewModel): Response<DoctorAnswerCraftData> =
    model.mRepository.getDoctorAnswerCraft(getHashMap<String, Any?>().apply {
        put("consultId",consultId)
    })
