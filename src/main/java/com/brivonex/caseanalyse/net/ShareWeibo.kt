/*
 * Sends the article id as JSON to the case repository to share that article to Weibo.
 */
package com.brivonex.caseanalyse.net

import com.brivonex.basenet.data.Response
import com.brivonex.caseanalyse.data.ShareResult
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

/**
 * 分享到微博
 */
internal suspend fun shareWeibo(
    articleId: String?,
    vm: CaseViewModel
): Response<ShareResult> {
    val map = getHashMap()
    map["articleId"] = articleId
    return vm.caseRepository.shareWeibo(JsonUtil.parseMapToJson(map))
}
