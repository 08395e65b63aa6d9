/*
 * Wraps the article id in a JSON body and asks the case repository to start publishing that
 * article.
 */
package com.brivonex.caseanalyse.net

import com.brivonex.basenet.data.Response
import com.brivonex.caseanalyse.data.InitPublishData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

/**
 * 初始化发布
 */
internal suspend fun initPublish(
    articleId: String?,
    vm: CaseViewModel
): Response<InitPublishData> {
    val map = getHashMap()
    map["articleId"] = articleId
    return vm.caseRepository.initPublish(JsonUtil.parseMapToJson(map))
}
