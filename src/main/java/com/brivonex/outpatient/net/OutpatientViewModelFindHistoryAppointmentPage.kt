package com.brivonex.outpatient.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.outpatient.data.AppointmentData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

/**
 * Sends the page number inside a JSON object under the key "pageNum".
 */
suspend fun OutpatientViewModel.findHistoryAppointmentPage(pageNum: Int?): Response<BaseListData<AppointmentData>> {
    val paramMap = getHashMap()
    // A null pageNum is still put into the map, whereas findTemporaryCloseSettingPage leaves the
    // key out.
    paramMap["pageNum"] = pageNum
    val param = JsonUtil.parseMapToJson(paramMap)
    return outpatientRepository.findHistoryAppointmentPage(param)
}
