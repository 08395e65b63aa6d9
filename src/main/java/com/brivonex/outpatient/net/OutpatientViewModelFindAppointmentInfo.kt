package com.brivonex.outpatient.net

import com.brivonex.basenet.data.Response
import com.brivonex.outpatient.data.AppointmentData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.hashMap

/**
 * 获取门诊信息 id
 */
internal suspend fun OutpatientViewModel.findAppointmentInfo(id: String): Response<AppointmentData>{

    val paramSM = hashMap
    paramSM["id"] = id

    val cmdParams = JsonUtil.parseMapToJson(paramSM)

    // Unlike the other calls here, the response is typed as AppointmentData rather than Any.
    return outpatientRepository.findAppointmentInfo(cmdParams)

}
