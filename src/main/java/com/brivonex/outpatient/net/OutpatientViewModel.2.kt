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
     * The repository is built on first use and then shared by every request from this ViewModel.
     */
    val outpatientRepository: OutpatientRepository by lazy { OutpatientRepository() }

    //    加号预约
    //获取预约中列表
    fun findAppointmentSchedulingList() = request {
        outpatientRepository.findAppointmentSchedulingList()
    }

    //获取推荐医院列表
    fun findRecommendHospitalPage() = request {
        // Only the first page is ever requested here, since pageNum is fixed at 1 and no page
        // argument is taken. The map is turned into a JSON string before it reaches the
        // repository.
        val map = getHashMap()
        map["pageNum"] = 1
        val json = JsonUtil.parseMapToJson(map)
        outpatientRepository.findRecommendHospitalPage(json)
    }

    //获取历史预约列表
    fun findHistoryAppointmentPage() = request {
        // This no-argument overload is separate from findHistoryAppointmentPage(pageNum) below,
        // which passes a page number. A call with no arguments resolves here.
        outpatientRepository.findHistoryAppointmentPage()
    }

    //获取就诊医院列表
    fun findHospitalPage(keyword: String, pageNum: Int): MutableLiveData<Response<BaseListData<HospitalData>>> =
        request {
            outpatientRepository.findHospitalPage(keyword, pageNum)
        }

    //添加加号就诊医院信息
    fun saveVisitHospital(hospitalName: String, visitHospitalAddress: String): MutableLiveData<Response<Any>> =
        request {
            outpatientRepository.saveVisitHospital(hospitalName, visitHospitalAddress)
        }

    //我要加号，添加加号信息
    fun saveAppointmentScheduling(appointmentSchedulingData: AppointmentSchedulingData) = request {
        // The repository receives the serialized JSON string, so field names in
        // AppointmentSchedulingData set the request keys.
        outpatientRepository.saveAppointmentScheduling(JsonUtil.parseObjToJson(appointmentSchedulingData))
    }

    //保存预约设置信息
    fun saveAppointmentSetting(appointmentSettingData: AppointmentSettingData) = request {
        outpatientRepository.saveAppointmentSetting(JsonUtil.parseObjToJson(appointmentSettingData))
    }

    //获取单个门诊加号设置信息
    fun findSingleAppointmentSchedulingInfo(id: Int): MutableLiveData<Response<SingleSchedulingInfo>> = request {
        outpatientRepository.findSingleAppointmentSchedulingInfo(id)
    }

    //查询临时关闭数据列表
    fun findTemporaryCloseSettingPage(
        flag: Boolean,
        pageNum: Int? = null
    ): MutableLiveData<Response<BaseListData<TemporaryCloseData>>> = request {
        // When pageNum is left out, null is passed through unchanged rather than being replaced by
        // a default page.
        outpatientRepository.findTemporaryCloseSettingPage(flag, pageNum)
    }

    //查询临时休诊设置的时间段信息
    fun findCloseTimeInfo(closeSettingRequestListData: CloseDateAndWeekdaysData) = request {
        // The CloseDateAndWeekdaysData object is sent as a JSON string, not as the object itself.
        outpatientRepository.findCloseTimeInfo(JsonUtil.parseObjToJson(closeSettingRequestListData))
    }

    //添加临时休诊数据
    fun batchSaveTemporaryCloseSetting(closeSettingRequestListData: CloseSettingRequestListData) = request {
        outpatientRepository.batchSaveTemporaryCloseSetting(JsonUtil.parseObjToJson(closeSettingRequestListData))
    }

    //查询指定日期可设置的出诊时间段
    fun findVisitTimeRangeInfo(visitDate: String?): MutableLiveData<Response<VisitTimeData>> = request {
        outpatientRepository.findVisitTimeRangeInfo(visitDate)
    }

    //获取预约设置信息
    fun findAppointmentSetting() = request {
        outpatientRepository.findAppointmentSetting()
    }

    //删除预约中的数据
    fun deleteAppointmentScheduling(id: Int): MutableLiveData<Response<Any>> = request {
        outpatientRepository.deleteAppointmentScheduling(id)
    }

    //控制是否能加号
    fun checkVisitHospital(hospitalName: String, visitHospitalAddress: String): MutableLiveData<Response<Any>> =
        request {
            outpatientRepository.checkVisitHospital(hospitalName, visitHospitalAddress)
        }

    //    待接诊
    fun findPendingAppointmentPage(pageNum: Int?): MutableLiveData<Response<BaseListData<AppointmentData>>> =
        request {
            outpatientRepository.findPendingAppointmentPage(pageNum)
        }

    //    历史就诊信息
    fun findHistoryAppointmentPage(pageNum: Int?): MutableLiveData<Response<BaseListData<AppointmentData>>> =
        request {
            outpatientRepository.findHistoryAppointmentPage(pageNum)
        }

    //    统计
    fun findAppointmentStatistics() = request {
        outpatientRepository.findAppointmentStatistics()
    }

    //确认接诊
    fun doctorConfirmAppointment(appointmentId: String?): MutableLiveData<Response<Any>> = request {
        // A null appointmentId is not rejected here and goes straight to the repository. The same
        // holds for the other appointment actions below.
        outpatientRepository.doctorConfirmAppointment(appointmentId)
    }

    //     确认患者已到
    fun doctorConfirmAppointmentVisit(appointmentId: String?): MutableLiveData<Response<Any>> = request {
        outpatientRepository.doctorConfirmAppointmentVisit(appointmentId)
    }

    //    拒绝就诊
    fun doctorCancelAppointment(appointmentId: String?): MutableLiveData<Response<Any>> = request {
        outpatientRepository.doctorCancelAppointment(appointmentId)
    }

    //    医生接诊前拒绝预约
    fun refuseAppointment(appointmentId: String?): MutableLiveData<Response<Any>> = request {
        outpatientRepository.refuseAppointment(appointmentId)
    }

    //    结束就诊
    fun handlerPatientVisited(appointmentId: String?): MutableLiveData<Response<Any>> = request {
        outpatientRepository.handlerPatientVisited(appointmentId)
    }

    //医生处理超时预约列表申诉原因
    fun appointmentOverTimeHandler(
        appointmentId: String?,
        flag: Boolean?,
        remark: String?
    ): MutableLiveData<Response<Any>> = request {
        // flag and remark may be null and are forwarded as given. No check is made here.
        outpatientRepository.appointmentOverTimeHandler(appointmentId, flag, remark)
    }

    //获取预约信息
    fun findAppointmentInfo(id: String): MutableLiveData<Response<AppointmentData>> = request {
        outpatientRepository.findAppointmentInfo(id)
    }

    //发起申诉
    fun appraiseAppeal(appointmentId: String?): MutableLiveData<Response<Any>> = request {
        outpatientRepository.appraiseAppeal(appointmentId)
    }
}
