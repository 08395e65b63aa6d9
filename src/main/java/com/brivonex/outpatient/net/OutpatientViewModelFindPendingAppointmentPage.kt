package com.brivonex.outpatient.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.outpatient.data.AppointmentData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

/**
 * A null pageNum is still put into the map under "pageNum" before serialization.
 */
suspend fun OutpatientViewModel.findPendingAppointmentPage(pageNum: Int?): Response<BaseListData<AppointmentData>> {
    val paramMap = getHashMap()
    paramMap["pageNum"] = pageNum
    val param = JsonUtil.parseMapToJson(paramMap)
    return outpatientRepository.findPendingAppointmentPage(param)
}
