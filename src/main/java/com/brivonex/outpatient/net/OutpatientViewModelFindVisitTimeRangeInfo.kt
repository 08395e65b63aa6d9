package com.brivonex.outpatient.net

import com.brivonex.basenet.data.Response
import com.brivonex.outpatient.data.VisitTimeData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

/**
 * visitShift is passed through unchanged under "visitShift", with no validation here.
 */
suspend fun OutpatientViewModel.findVisitTimeRangeInfo(visitShift: String): Response<VisitTimeData> {
    val paramMap = getHashMap()
    paramMap["visitShift"] = visitShift
    val param = JsonUtil.parseMapToJson(paramMap)
    return outpatientRepository.findVisitTimeRangeInfo(param)
}
