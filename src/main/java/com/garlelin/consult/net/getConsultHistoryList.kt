/*
 * Requests one page of consultation history by sending pageNum as JSON; pageNum is a non-null Int
 * here, unlike in getAppraisePage.
 */
package com.garlelin.consult.net

import com.garlelin.consult.data.ConsultItemData
import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

suspend fun getConsultHistoryList(pageNum: Int, model: ConsultViewModel): Response<BaseListData<ConsultItemData>> =
    model.mRepository.getConsultHistoryList(
    JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
        put("pageNum",pageNum)
    }))
