package com.brivonex.patient.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.request
import com.brivonex.commlib.data.BaseListData
import com.brivonex.patient.data.FilterItemData
import com.brivonex.patient.data.PatientListData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap
import java.util.ArrayList

/**
 * 我的患者. patientCount and screenListData send a new request on every read, so the tab reloads
 * them each time it refreshes from page one.
 */
class PatientViewModel : ViewModel() {

    val mRepository: PatientRepository by lazy { PatientRepository() }

    /** 患者总数：data 是 {"patientCount": n} */
    @Suppress("UNCHECKED_CAST")
    val patientCount: MutableLiveData<Response<Map<String, Any?>>>
        get() = request {
            mRepository.getPatientCount(JsonUtil.parseMapToJson(getHashMap<String, Any>())) as Response<Map<String, Any?>>
        }

    /** 筛选项 */
    val screenListData: MutableLiveData<Response<ArrayList<FilterItemData>>>
        get() = request {
            mRepository.getScreenListData(JsonUtil.parseMapToJson(getHashMap<String, Any>()))
        }

    /**
     * 患者列表. Filters left null are not sent, so the server lists every patient for them.
     */
    fun getPatientList(
        pageNum: Int,
        timeId: String?,
        customTagId: String?,
        drServiceTypeEnum: String?,
        patientName: String?
    ): MutableLiveData<Response<BaseListData<PatientListData>>> = request {
        mRepository.getPatientList(JsonUtil.parseMapToJson(getHashMap<String, Any>().apply {
            put("pageNum", pageNum)
            put("pageSize", 20)
            timeId?.let { put("timeId", it) }
            customTagId?.let { put("customTagId", it) }
            drServiceTypeEnum?.let { put("drServiceTypeEnum", it) }
            patientName?.let { put("patientName", it) }
        }))
    }

    /** 未读私信数 */
    fun findPriMessageCount(): MutableLiveData<Response<Any>> = request {
        mRepository.findPriMessageCount(JsonUtil.parseMapToJson(getHashMap<String, Any>()))
    }
}
