/*
 * Gives the outpatient screens one entry point for the appointment endpoints. The first use of any
 * method reads outpatientApi, whose lazy block builds a BaseRequest against
 * BaseBuildConfig.baseUrl, sets logging, timeouts, the interceptor, the application context and
 * connection retry, and then creates the OutpatientApi proxy; later calls reuse that proxy. Each
 * suspend method forwards its arguments to the same-named OutpatientApi method and returns its
 * Response untouched, so parsing results and handling errors are left to the caller.
 */
package com.brivonex.outpatient.net

import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.NewClientInterceptor
import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.net.BaseRequest
import com.brivonex.net.RxHttp
import com.brivonex.outpatient.data.AppointmentData
import com.brivonex.outpatient.data.AppointmentSettingResponsesData
import com.brivonex.outpatient.data.AppointmentStatisticsData
import com.brivonex.outpatient.data.CloseTimeInfoData
import com.brivonex.outpatient.data.HospitalData
import com.brivonex.outpatient.data.SchedulingData
import com.brivonex.outpatient.data.SingleSchedulingInfo
import com.brivonex.outpatient.data.TemporaryCloseData
import com.brivonex.outpatient.data.VisitTimeData
import com.brivonex.service.app.AppConfig

import java.util.ArrayList

import okhttp3.Interceptor

/**
 * The only state is the lazily built proxy, so each instance builds and keeps its own client
 * configuration on first use.
 */
class OutpatientRepository {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still run this block once
     * per repository instance.
     */
    val outpatientApi:OutpatientApi by lazy {
        val interceptor = NewClientInterceptor()
        // Relative paths on OutpatientApi, such as d/app/v1/appointment/findHospitalPage, are
        // resolved against this base URL.
        val request: BaseRequest = RxHttp.get().request(BaseBuildConfig.baseUrl)
        // HTTP logging is switched off for this client.
        request.setHttpLog(false)
        // Connect, read and write timeouts all get the same value of 20.
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        // platform default certificate validation is used
        request.setInterceptors(arrayOf<Interceptor>(interceptor))
        request.context(AppConfig.application)
        // This asks the client to retry when a connection fails, before an error reaches the
        // suspend callers.
        request.setRetryOnConnectionFailure(true)
        // createApi is the block's last expression, so the proxy it returns is the value lazy
        // caches and every wrapper below calls.
        request.createApi(OutpatientApi::class.java)
    }

    //查询所在城市的医院列表
    suspend fun findHospitalPage(body:String):Response<BaseListData<HospitalData>>{
        // The JSON string is forwarded unchanged; nothing here catches exceptions, so network or
        // parsing failures thrown by the call reach the caller.
        return outpatientApi.findHospitalPage(body)
    }

    //查询推荐医院列表
    suspend fun findRecommendHospitalPage(body:String):Response<BaseListData<HospitalData>>{
        return outpatientApi.findRecommendHospitalPage(body)
    }

    //保存就诊信息
    suspend fun saveVisitHospital(body:String):Response<Any>{
        return outpatientApi.saveVisitHospital(body)
    }

    //保存预约排班
    suspend fun saveAppointmentScheduling(body:String):Response<Any>{
        return outpatientApi.saveAppointmentScheduling(body)
    }

    //保存预约时间范围信息
    suspend fun saveAppointmentSetting(body:String):Response<Any>{
        return outpatientApi.saveAppointmentSetting(body)
    }

    //查询单个预约排班信息
    suspend fun findSingleAppointmentSchedulingInfo(body:String):Response<SingleSchedulingInfo>{
        return outpatientApi.findSingleAppointmentSchedulingInfo(body)
    }

    //分页查询临时停诊信息
    suspend fun findTemporaryCloseSettingPage(body:String):Response<BaseListData<TemporaryCloseData>>{
        return outpatientApi.findTemporaryCloseSettingPage(body)
    }

    //查询预约停诊时间信息
    suspend fun findCloseTimeInfo(body:String):Response<CloseTimeInfoData>{
        return outpatientApi.findCloseTimeInfo(body)
    }

    //批量保存临时停诊信息
    suspend fun batchSaveTemporaryCloseSetting(body:String):Response<Any>{
        return outpatientApi.batchSaveTemporaryCloseSetting(body)
    }

    //查询预约就诊时间范围信息
    suspend fun findVisitTimeRangeInfo(body:String):Response<VisitTimeData>{
        return outpatientApi.findVisitTimeRangeInfo(body)
    }

    //查询预约时间范围信息
    suspend fun findAppointmentSetting():Response<AppointmentSettingResponsesData>{
        // This takes no body because the matching OutpatientApi method declares none, so the POST
        // goes out with only the JSON Content-Type header.
        return outpatientApi.findAppointmentSetting()
    }

    //删除预约排班接口
    suspend fun deleteAppointmentScheduling(body:String):Response<Any>{
        return outpatientApi.deleteAppointmentScheduling(body)
    }

    //查询当前医生是否需要补充就诊信息
    suspend fun checkVisitHospital(body:String):Response<Any>{
        return outpatientApi.checkVisitHospital(body)
    }

    //查询预约排班列表
    suspend fun findAppointmentSchedulingList():Response<ArrayList<SchedulingData>>{
        return outpatientApi.findAppointmentSchedulingList()
    }

    //分页查询待处理预约
    suspend fun findPendingAppointmentPage(body:String):Response<BaseListData<AppointmentData>>{
        return outpatientApi.findPendingAppointmentPage(body)
    }

    //查询历史预约
    suspend fun findHistoryAppointmentPage(body:String):Response<BaseListData<AppointmentData>>{
        // This overload and the no-argument one below post to the same findHistoryAppointmentPage
        // path; Kotlin picks by parameter list, and only this one sends a body and types the
        // records as AppointmentData.
        return outpatientApi.findHistoryAppointmentPage(body)
    }

    //查询历史预约
    suspend fun findHistoryAppointmentPage():Response<BaseListData<Any>>{
        // Without a body the records come back typed as Any, so callers must cast or inspect each
        // item themselves.
        return outpatientApi.findHistoryAppointmentPage()
    }

    //查询预约统计信息
    suspend fun findAppointmentStatistics():Response<AppointmentStatisticsData>{
        return outpatientApi.findAppointmentStatistics()
    }

    //医生确认预约(续方用)
    suspend fun doctorConfirmAppointment(body:String):Response<Any>{
        return outpatientApi.doctorConfirmAppointment(body)
    }

    //医生确认预约(就诊用)
    suspend fun doctorConfirmAppointmentVisit(body:String):Response<Any>{
        return outpatientApi.doctorConfirmAppointmentVisit(body)
    }

    //医生取消预约
    suspend fun doctorCancelAppointment(body:String):Response<Any>{
        return outpatientApi.doctorCancelAppointment(body)
    }

    //医生主动拒绝预约
    suspend fun refuseAppointment(body:String):Response<Any>{
        return outpatientApi.refuseAppointment(body)
    }

    //确认患者到诊
    suspend fun handlerPatientVisited(body:String):Response<Any>{
        return outpatientApi.handlerPatientVisited(body)
    }

    //异常订单处理
    suspend fun appointmentOverTimeHandler(body:String):Response<Any>{
        return outpatientApi.appointmentOverTimeHandler(body)
    }

    //预约详情点击此处显示 患者信息
    suspend fun findAppointmentInfo(body:String):Response<AppointmentData>{
        return outpatientApi.findAppointmentInfo(body)
    }

    //评价申诉
    suspend fun appraiseAppeal(body:String):Response<Any>{
        // This is the only wrapper whose endpoint sits under d/app/v1/consult instead of
        // d/app/v1/appointment, though it uses the same proxy and base URL.
        return outpatientApi.appraiseAppeal(body)
    }

}
