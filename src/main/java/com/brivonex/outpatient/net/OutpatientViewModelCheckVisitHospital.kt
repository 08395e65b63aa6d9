package com.brivonex.outpatient.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.hashMap

/**
 * 医院名称和地址校验
 */
internal suspend fun OutpatientViewModel.checkVisitHospital(hospitalName:String,visitHospitalAddress:String):Response<Any>{

  val paramSM = hashMap
  // hospitalName goes out under the key visitHospitalName, paired with visitHospitalAddress; keep
  // both keys as named.
  paramSM["visitHospitalName"] = hospitalName
  paramSM["visitHospitalAddress"] = visitHospitalAddress


  val cmdParams = JsonUtil.parseMapToJson(paramSM)

  return outpatientRepository.checkVisitHospital(cmdParams)
}
