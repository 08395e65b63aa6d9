/*
 * Collects the article, activity and three task ids for a Weibo share into one map and hands it,
 * as JSON, to the case repository.
 */
package com.brivonex.caseanalyse.net

import com.brivonex.basenet.data.Response
import com.brivonex.caseanalyse.data.WeiboShareInfoData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

/**
 * 获取微博分享信息
 */
internal suspend fun getWeiboShareInfo(
    articleId: String?,
    activityId: String?,
    brandTaskId: String?,
    topicTaskId: String?,
    activityTaskId: String?,
    vm: CaseViewModel
): Response<WeiboShareInfoData> {
    // Each id keeps its own key, even when null, so the repository receives one JSON string.
    val map = getHashMap()
    map["articleId"] = articleId
    map["activityId"] = activityId
    map["brandTaskId"] = brandTaskId
    map["topicTaskId"] = topicTaskId
    map["activityTaskId"] = activityTaskId
    return vm.caseRepository.getWeiboShareInfo(JsonUtil.parseMapToJson(map))
}
