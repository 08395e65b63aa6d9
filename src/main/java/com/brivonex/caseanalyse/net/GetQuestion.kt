/*
 * Puts the question id and type into a map, turns it into JSON and sends it through the view
 * model's case repository, returning that response as is.
 */
package com.brivonex.caseanalyse.net

import com.brivonex.article_export.data.DiseaseData
import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

/**
 * 获取问题
 */
internal suspend fun getQuestion(
    questionId: String?,
    questionType: String?,
    vm: CaseViewModel
): Response<DiseaseData> {
    val map = getHashMap()
    map["questionId"] = questionId
    map["questionType"] = questionType
    return vm.caseRepository.getQuestion(JsonUtil.parseMapToJson(map))
}
