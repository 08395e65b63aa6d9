package com.brivonex.outpatient.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.outpatient.data.HospitalData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

/**
 * The search keyword is sent under "hospitalName", alongside the requested page number.
 */
suspend fun OutpatientViewModel.findHospitalPage(keyword:String,pageNum: Int): Response<BaseListData<HospitalData>> {
    val paramMap = getHashMap()
    paramMap["hospitalName"] = keyword
    paramMap["pageNum"] = pageNum
    val param = JsonUtil.parseMapToJson(paramMap)
    return outpatientRepository.findHospitalPage(param)
}
