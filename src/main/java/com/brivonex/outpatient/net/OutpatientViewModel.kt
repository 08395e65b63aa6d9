/*
 * Exposes the outpatient features to the UI as ViewModel methods: add-on scheduling, visit
 * hospitals, temporary closures, visit time ranges, appointment settings and the doctor's handling
 * of appointments. Each method wraps an OutpatientRepository call in request and returns a
 * MutableLiveData holding a Response of that call's result. Simple arguments are put into a map
 * from getHashMap and turned into a JSON string with JsonUtil.parseMapToJson. Whole data objects
 * are serialized with JsonUtil.parseObjToJson instead. That string is the only argument passed to
 * the repository. The class keeps no state of its own beyond the shared repository.
 */
package com.brivonex.outpatient.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.request
import com.brivonex.commlib.data.BaseListData
import com.brivonex.outpatient.data.AppointmentData
import com.brivonex.outpatient.data.AppointmentSchedulingData
import com.brivonex.outpatient.data.AppointmentSettingData
import com.brivonex.outpatient.data.CloseDateAndWeekdaysData
import com.brivonex.outpatient.data.CloseSettingRequestListData
import com.brivonex.outpatient.data.HospitalData
import com.brivonex.outpatient.data.SingleSchedulingInfo
import com.brivonex.outpatient.data.TemporaryCloseData
import com.brivonex.outpatient.data.VisitTimeData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

class OutpatientViewModel : ViewModel() {
    /**
     * Created on first access and then shared by every method of this ViewModel instance; it is
     * public, so code outside the class reaches the same repository object.
     */
    val outpatientRepository: OutpatientRepository by lazy { OutpatientRepository() }

    //    加号预约
    //获取预约中列表
    fun findAppointmentSchedulingList() = request {
        // No parameters are sent from here; the repository method takes no JSON body.
        outpatientRepository.findAppointmentSchedulingList()
    }

    //获取推荐医院列表
    fun findRecommendHospitalPage() = request {
        // The page number is fixed to 1, so this asks only for the first page; no keyword or page
        // size is added.
        val map = getHashMap()
        map["pageNum"] = 1
        val json = JsonUtil.parseMapToJson(map)
        outpatientRepository.findRecommendHospitalPage(json)
    }

    //获取历史预约列表
    fun findHistoryAppointmentPage() = request {
        // Parameterless overload; the paged variant further down takes a pageNum and sends it as
        // JSON under the same method name.
        outpatientRepository.findHistoryAppointmentPage()
    }

    //获取就诊医院列表
    fun findHospitalPage(keyword: String, pageNum: Int): MutableLiveData<Response<BaseListData<HospitalData>>> =
        request {
            // keyword goes under hospitalName and pageNum is passed unchanged, so the caller
            // decides where page counting starts.
            val paramMap = getHashMap()
        paramMap["hospitalName"] = keyword
        paramMap["pageNum"] = pageNum
        outpatientRepository.findHospitalPage(JsonUtil.parseMapToJson(paramMap))
        }

    //添加加号就诊医院信息
    fun saveVisitHospital(hospitalName: String, visitHospitalAddress: String): MutableLiveData<Response<Any>> =
        request {
            // Uses the same visitHospitalName and visitHospitalAddress keys as checkVisitHospital,
            // so both calls describe a hospital in the same shape.
            val paramMap = getHashMap()
        paramMap["visitHospitalName"] = hospitalName
        paramMap["visitHospitalAddress"] = visitHospitalAddress
        outpatientRepository.saveVisitHospital(JsonUtil.parseMapToJson(paramMap))
        }

    //我要加号，添加加号信息
    fun saveAppointmentScheduling(appointmentSchedulingData: AppointmentSchedulingData) = request {
        // The whole object is serialized as it is; which fields reach the repository depends on
        // AppointmentSchedulingData and JsonUtil.
        outpatientRepository.saveAppointmentScheduling(JsonUtil.parseObjToJson(appointmentSchedulingData))
    }

    //保存预约设置信息
    fun saveAppointmentSetting(appointmentSettingData: AppointmentSettingData) = request {
        outpatientRepository.saveAppointmentSetting(JsonUtil.parseObjToJson(appointmentSettingData))
    }

    //获取单个门诊加号设置信息
    fun findSingleAppointmentSchedulingInfo(id: Int): MutableLiveData<Response<SingleSchedulingInfo>> = request {
        val paramMap = getHashMap()
        paramMap["id"] = id
        outpatientRepository.findSingleAppointmentSchedulingInfo(JsonUtil.parseMapToJson(paramMap))
    }

    //查询临时关闭数据列表
    fun findTemporaryCloseSettingPage(
        flag: Boolean,
        pageNum: Int? = null
    ): MutableLiveData<Response<BaseListData<TemporaryCloseData>>> = request {
        val paramMap = getHashMap()
        paramMap["isHistory"] = flag
        // Paging keys are added only when pageNum is given. With pageNum = 3 the body holds
        // isHistory, pageNum 3 and pageSize 20; with null only isHistory is sent.
        pageNum?.run {
            paramMap["pageNum"] = this
            paramMap["pageSize"] = 20
        }
        outpatientRepository.findTemporaryCloseSettingPage(JsonUtil.parseMapToJson(paramMap))
    }

    //查询临时休诊设置的时间段信息
    fun findCloseTimeInfo(closeSettingRequestListData: CloseDateAndWeekdaysData) = request {
        outpatientRepository.findCloseTimeInfo(JsonUtil.parseObjToJson(closeSettingRequestListData))
    }

    //添加临时休诊数据
    fun batchSaveTemporaryCloseSetting(closeSettingRequestListData: CloseSettingRequestListData) = request {
        // The whole list object becomes one JSON body and is sent in a single repository call.
        outpatientRepository.batchSaveTemporaryCloseSetting(JsonUtil.parseObjToJson(closeSettingRequestListData))
    }

    //查询指定日期可设置的出诊时间段
    fun findVisitTimeRangeInfo(visitDate: String?): MutableLiveData<Response<VisitTimeData>> = request {
        // The date string is sent under the key visitShift; a null visitDate is still put into the
        // map as null.
        val paramMap = getHashMap()
        paramMap["visitShift"] = visitDate
        outpatientRepository.findVisitTimeRangeInfo(JsonUtil.parseMapToJson(paramMap))
    }

    //获取预约设置信息
    fun findAppointmentSetting() = request {
        outpatientRepository.findAppointmentSetting()
    }

    //删除预约中的数据
    fun deleteAppointmentScheduling(id: Int): MutableLiveData<Response<Any>> = request {
        val paramMap = getHashMap()
        paramMap["id"] = id
        outpatientRepository.deleteAppointmentScheduling(JsonUtil.parseMapToJson(paramMap))
    }

    //控制是否能加号
    fun checkVisitHospital(hospitalName: String, visitHospitalAddress: String): MutableLiveData<Response<Any>> =
        request {
            val paramMap = getHashMap()
        paramMap["visitHospitalName"] = hospitalName
        paramMap["visitHospitalAddress"] = visitHospitalAddress
        outpatientRepository.checkVisitHospital(JsonUtil.parseMapToJson(paramMap))
        }

    //    待接诊
    fun findPendingAppointmentPage(pageNum: Int?): MutableLiveData<Response<BaseListData<AppointmentData>>> =
        request {
            // pageNum may be null and is put into the map as it is; unlike
            // findTemporaryCloseSettingPage, no pageSize is ever sent.
            val paramMap = getHashMap()
        paramMap["pageNum"] = pageNum
        outpatientRepository.findPendingAppointmentPage(JsonUtil.parseMapToJson(paramMap))
        }

    //    历史就诊信息
    fun findHistoryAppointmentPage(pageNum: Int?): MutableLiveData<Response<BaseListData<AppointmentData>>> =
        request {
            // Same body shape as findPendingAppointmentPage; only the repository call differs.
            val paramMap = getHashMap()
        paramMap["pageNum"] = pageNum
        outpatientRepository.findHistoryAppointmentPage(JsonUtil.parseMapToJson(paramMap))
        }

    //    统计
    fun findAppointmentStatistics() = request {
        outpatientRepository.findAppointmentStatistics()
    }

    //确认接诊
    fun doctorConfirmAppointment(appointmentId: String?): MutableLiveData<Response<Any>> = request {
        // The confirm, arrived, cancel, refuse and finish methods all send a body with the single
        // key id set to appointmentId and differ only in which repository method they call.
        val paramMap = getHashMap()
        paramMap["id"] = appointmentId
        outpatientRepository.doctorConfirmAppointment(JsonUtil.parseMapToJson(paramMap))
    }

    //     确认患者已到
    fun doctorConfirmAppointmentVisit(appointmentId: String?): MutableLiveData<Response<Any>> = request {
        val paramMap = getHashMap()
        paramMap["id"] = appointmentId
        outpatientRepository.doctorConfirmAppointmentVisit(JsonUtil.parseMapToJson(paramMap))
    }

    //    拒绝就诊
    fun doctorCancelAppointment(appointmentId: String?): MutableLiveData<Response<Any>> = request {
        val paramMap = getHashMap()
        paramMap["id"] = appointmentId
        outpatientRepository.doctorCancelAppointment(JsonUtil.parseMapToJson(paramMap))
    }

    //    医生接诊前拒绝预约
    fun refuseAppointment(appointmentId: String?): MutableLiveData<Response<Any>> = request {
        val paramMap = getHashMap()
        paramMap["id"] = appointmentId
        outpatientRepository.refuseAppointment(JsonUtil.parseMapToJson(paramMap))
    }

    //    结束就诊
    fun handlerPatientVisited(appointmentId: String?): MutableLiveData<Response<Any>> = request {
        val paramMap = getHashMap()
        paramMap["id"] = appointmentId
        outpatientRepository.handlerPatientVisited(JsonUtil.parseMapToJson(paramMap))
    }

    //医生处理超时预约列表申诉原因
    fun appointmentOverTimeHandler(
        appointmentId: String?,
        flag: Boolean?,
        remark: String?
    ): MutableLiveData<Response<Any>> = request {
        // Three keys are sent: id, operateType taken from flag, and reason taken from remark; any
        // of them may be null, since all three parameters are nullable.
        val paramMap = getHashMap()
        paramMap["id"] = appointmentId
        paramMap["operateType"] = flag
        paramMap["reason"] = remark
        outpatientRepository.appointmentOverTimeHandler(JsonUtil.parseMapToJson(paramMap))
    }

    //获取预约信息
    fun findAppointmentInfo(id: String): MutableLiveData<Response<AppointmentData>> = request {
        // Unlike the action methods, id is non-null here and the result is typed as
        // AppointmentData rather than Any.
        val paramMap = getHashMap()
        paramMap["id"] = id
        outpatientRepository.findAppointmentInfo(JsonUtil.parseMapToJson(paramMap))
    }

    //发起申诉
    fun appraiseAppeal(appointmentId: String?): MutableLiveData<Response<Any>> = request {
        // The id goes under appraiseId rather than id, unlike the other appointment calls in this
        // class.
        val paramMap = getHashMap()
        paramMap["appraiseId"] = appointmentId
        outpatientRepository.appraiseAppeal(JsonUtil.parseMapToJson(paramMap))
    }
}
