package com.brivonex.outpatient.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.hashMap

/**
 * 医生取消预约 id
 */
internal suspend fun OutpatientViewModel.doctorCancelAppointment(id:String):Response<Any>{

    val paramSM = hashMap
    // The appointment id is sent as a String under the key id.
    paramSM["id"] = id


    val cmdParams = JsonUtil.parseMapToJson(paramSM)

    return outpatientRepository.doctorCancelAppointment(cmdParams)
}
