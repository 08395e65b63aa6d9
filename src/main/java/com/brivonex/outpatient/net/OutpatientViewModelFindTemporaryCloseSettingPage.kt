package com.brivonex.outpatient.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.outpatient.data.TemporaryCloseData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

suspend fun OutpatientViewModel.findTemporaryCloseSettingPage(isHistory: Boolean, pageNum: Int?): Response<BaseListData<TemporaryCloseData>> {
    val paramMap = getHashMap()
    paramMap["isHistory"] = isHistory
    // With a null pageNum, neither pageNum nor pageSize is sent. Otherwise each page is fixed at
    // 20 rows.
    pageNum?.run {
        paramMap["pageNum"] = this
        paramMap["pageSize"] = 20
    }

    val param = JsonUtil.parseMapToJson(paramMap)
    return outpatientRepository.findTemporaryCloseSettingPage(param)
}
