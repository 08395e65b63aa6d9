package com.brivonex.outpatient.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.hashMap

/**
 * 医生确认接诊 id
 */
internal suspend fun OutpatientViewModel.doctorConfirmAppointment(id:String):Response<Any>{

    val paramSM = hashMap
    // Same id-only body as the cancel call; only the repository method differs.
    paramSM["id"] = id


    val cmdParams = JsonUtil.parseMapToJson(paramSM)

    return outpatientRepository.doctorConfirmAppointment(cmdParams)
}
