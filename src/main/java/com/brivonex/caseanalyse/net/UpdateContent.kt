/*
 * Saves an article by stamping the device id on it, serializing it and renaming one JSON key
 * before the repository call.
 */
package com.brivonex.caseanalyse.net

import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.basenet.data.Response
import com.brivonex.case_export.data.ArticleResult
import com.brivonex.utils.device.DeviceUtil
import com.brivonex.utils.json.JsonUtil

/**
 * 保存
 */
internal suspend fun updateContent(
    articleModel: ArticleDetailData,
    vm: CaseViewModel
): Response<ArticleResult> {
    // This changes the caller's object, which keeps the device id after the call.
    articleModel.deviceId = DeviceUtil.getUniqueDeviceId()
    // 接口字段名为 isWriteCase，序列化结果中的 writeCase 需替换
    return vm.caseRepository.updateContent(
        JsonUtil.parseObjToJson(articleModel).replace(
            Regex("\"writeCase\"(?=\\s*:)"),
            "\"isWriteCase\""
        )
    )
}
