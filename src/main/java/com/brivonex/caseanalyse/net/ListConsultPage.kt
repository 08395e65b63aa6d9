/*
 * Requests one page of the consultation case list from the case repository, with the page number
 * from the caller.
 */
package com.brivonex.caseanalyse.net

import com.brivonex.basenet.data.Response
import com.brivonex.caseanalyse.data.CaseModel
import com.brivonex.commlib.data.BaseListData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

/**
 * 源列表 - 会诊
 */
internal suspend fun listConsultPage(
    pageNum: Int?,
    vm: CaseViewModel
): Response<BaseListData<CaseModel>> {
    val map = getHashMap()
    map["pageNum"] = pageNum
    // Page size is fixed at 10 here, so callers can choose only which page to fetch.
    map["pageSize"] = 10
    return vm.caseRepository.listConsultPage(JsonUtil.parseMapToJson(map))
}
