package com.brivonex.outpatient.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

class OutpatientViewModel {

    /**
     * Created on first use, then shared by every call on this instance.
     */
    val outpatientRepository by lazy { OutpatientRepository() }

    /** 保存就诊医院信息 */
   suspend fun saveVisitHospital(hospitalName: String, visitHospitalAddress: String): Response<Any> {
        val params = getHashMap()
        // These keys become the JSON field names in the request.
        params["visitHospitalName"] = hospitalName
        params["visitHospitalAddress"] = visitHospitalAddress
        return outpatientRepository.saveVisitHospital(JsonUtil.parseMapToJson(params))
    }


}
