package com.brivonex.outpatient.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.hashMap

/**
 * 删除门诊号源 id
 */
internal suspend fun OutpatientViewModel.deleteAppointmentScheduling(id:Int):Response<Any>{

    val paramSM = hashMap
    // Unlike the other calls in this package, id here is an Int rather than a String.
    paramSM["id"] = id


    val cmdParams = JsonUtil.parseMapToJson(paramSM)

    return outpatientRepository.deleteAppointmentScheduling(cmdParams)
}
