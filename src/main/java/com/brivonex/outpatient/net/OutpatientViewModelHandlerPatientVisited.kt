package com.brivonex.outpatient.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

/**
 * Takes the id as a String, unlike the Int id of findSingleAppointmentSchedulingInfo.
 */
suspend fun OutpatientViewModel.handlerPatientVisited(id:String): Response<Any> {

    val paramMap = getHashMap()
    paramMap["id"] = id

    val param = JsonUtil.parseMapToJson(paramMap)
    return outpatientRepository.handlerPatientVisited(param)

}
