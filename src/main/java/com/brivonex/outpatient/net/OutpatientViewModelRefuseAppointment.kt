package com.brivonex.outpatient.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

/**
 * The id is sent as a String inside a JSON object under "id".
 */
suspend fun OutpatientViewModel.refuseAppointment(id:String): Response<Any> {

    val paramMap = getHashMap()
    paramMap["id"] = id

    val param = JsonUtil.parseMapToJson(paramMap)
    return outpatientRepository.refuseAppointment(param)

}
