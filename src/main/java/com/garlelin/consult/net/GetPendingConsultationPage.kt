/*
 * Fetches one page of pending consultations. The page number and pending type go into a map, which
 * is run through JsonUtil.parseMapToJson before the repository call, unlike getInitialDiagnosis.
 */
package com.garlelin.consult.net

import com.garlelin.consult.data.PendingConsultationData
import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

suspend fun ConsultViewModel.getPendingConsultationPage(pageNum: Int, pendingConsultType: String): Response<BaseListData<PendingConsultationData>> {
    return mRepository.getPendingConsultationPage(JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
        this["pageNum"] = pageNum
        this["pendingConsultType"] = pendingConsultType
    }))
}
