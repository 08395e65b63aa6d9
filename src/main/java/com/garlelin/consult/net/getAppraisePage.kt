/*
 * Asks the repository for one page of appraisals by sending only pageNum as JSON; the result comes
 * back wrapped in BaseListData.
 */
package com.garlelin.consult.net

import com.garlelin.consult.data.AppraisePageData
import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

suspend fun getAppraisePage(pageNum: Int?, model: ConsultViewModel): Response<BaseListData<AppraisePageData>> = model.mRepository.getAppraisePage(
    JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
        put("pageNum",pageNum)
    }))
