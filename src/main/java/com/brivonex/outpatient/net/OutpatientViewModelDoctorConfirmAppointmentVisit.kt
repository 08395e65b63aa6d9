package com.brivonex.outpatient.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.hashMap

/**
 * 医生确认到院 id
 */
internal suspend fun OutpatientViewModel.doctorConfirmAppointmentVisit(id:String):Response<Any>{

  val paramSM = hashMap
  // Same id-only body as doctorConfirmAppointment; only the repository call tells them apart.
  paramSM["id"] = id


  val cmdParams = JsonUtil.parseMapToJson(paramSM)

  return outpatientRepository.doctorConfirmAppointmentVisit(cmdParams)
}
