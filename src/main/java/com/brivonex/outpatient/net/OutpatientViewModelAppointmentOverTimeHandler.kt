package com.brivonex.outpatient.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.hashMap

/**
 * 处理超时预约 id、operateType、reason
 */
internal suspend fun OutpatientViewModel.appointmentOverTimeHandler(id:String,operateType: Boolean?,reason: String):Response<Any>{

  val paramSM = hashMap
  paramSM["id"] = id
  // Nullable operateType is put in the map unchanged, and these keys are the request field names.
  paramSM["operateType"] = operateType
  paramSM["reason"] = reason


  val cmdParams = JsonUtil.parseMapToJson(paramSM)

  return outpatientRepository.appointmentOverTimeHandler(cmdParams)
}
