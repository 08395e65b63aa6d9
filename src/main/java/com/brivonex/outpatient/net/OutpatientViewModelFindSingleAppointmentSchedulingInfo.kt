package com.brivonex.outpatient.net

import com.brivonex.basenet.data.Response
import com.brivonex.outpatient.data.SingleSchedulingInfo
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

/**
 * The id goes out wrapped in a JSON object as {"id": id}, not as a bare value.
 */
suspend fun OutpatientViewModel.findSingleAppointmentSchedulingInfo(id: Int): Response<SingleSchedulingInfo> {
    val paramMap = getHashMap()
    paramMap["id"] = id
    val param = JsonUtil.parseMapToJson(paramMap)
    return outpatientRepository.findSingleAppointmentSchedulingInfo(param)
}
