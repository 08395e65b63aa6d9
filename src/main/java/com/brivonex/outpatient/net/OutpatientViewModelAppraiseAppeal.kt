package com.brivonex.outpatient.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.hashMap

/**
 * 医生申诉 appraiseId
 */
internal suspend fun OutpatientViewModel.appraiseAppeal(appraiseId: String):Response<Any>{
      val paramSM = hashMap
      // The key must stay appraiseId, the field name the request carries.
      paramSM["appraiseId"] = appraiseId

      val cmdParams = JsonUtil.parseMapToJson(paramSM)

      return outpatientRepository.appraiseAppeal(cmdParams)

}
