/*
 * Declares the Retrofit endpoints for doctor-side appointment work: hospital lookup, visit
 * information, scheduling, temporary closures, appointment settings, the pending and history
 * lists, statistics, confirming, cancelling and refusing appointments, marking visits, and
 * appraisal appeals. Every method is a suspend POST with the same JSON Content-Type header, and
 * every method that takes a body accepts it as a ready-built String. Results come wrapped in
 * Response, with paged lists inside BaseListData, and actions whose payload is not used are typed
 * Response<Any>. OutpatientRepository creates the proxy from this interface and forwards each call
 * to it.
 */
package com.brivonex.outpatient.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.outpatient.data.AppointmentData
import com.brivonex.outpatient.data.AppointmentSettingResponsesData
import com.brivonex.outpatient.data.AppointmentStatisticsData
import com.brivonex.outpatient.data.CloseTimeInfoData
import com.brivonex.outpatient.data.HospitalData
import com.brivonex.outpatient.data.SchedulingData
import com.brivonex.outpatient.data.SingleSchedulingInfo
import com.brivonex.outpatient.data.TemporaryCloseData
import com.brivonex.outpatient.data.VisitTimeData

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Paths are relative, so they resolve against the base URL of the request that creates the proxy;
 * all sit under d/app/v1/appointment except appraiseAppeal, which is under d/app/v1/consult. Four
 * methods send no body: findAppointmentSetting, findAppointmentSchedulingList,
 * findAppointmentStatistics and the second findHistoryAppointmentPage. That overload shares its
 * path with the first and differs only by parameter list, receiving items typed as Any instead of
 * AppointmentData. A new endpoint needs the header and annotations repeated here, and callers
 * going through OutpatientRepository also need a forwarding method there.
 */
interface OutpatientApi {

    //查询所在城市的医院列表
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/findHospitalPage")
    suspend fun findHospitalPage(@Body body:String): Response<BaseListData<HospitalData>>

    //查询推荐医院列表
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/findRecommendHospitalPage")
    suspend fun findRecommendHospitalPage(@Body body:String): Response<BaseListData<HospitalData>>

    //保存就诊信息
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/saveVisitHospital")
    suspend fun saveVisitHospital(@Body body:String):Response<Any>

    //保存预约排班
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/saveAppointmentScheduling")
    suspend fun saveAppointmentScheduling(@Body body:String): Response<Any>

    //查询单个预约排班信息
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/findSingleAppointmentSchedulingInfo")
    suspend fun findSingleAppointmentSchedulingInfo(@Body body:String): Response<SingleSchedulingInfo>

    //分页查询临时停诊信息
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/findTemporaryCloseSettingPage")
    suspend fun findTemporaryCloseSettingPage(@Body body:String):Response<BaseListData<TemporaryCloseData>>

    //查询预约停诊时间信息
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/findCloseTimeInfo")
    suspend fun findCloseTimeInfo(@Body body:String):Response<CloseTimeInfoData>

    //批量保存临时停诊信息
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/batchSaveTemporaryCloseSetting")
    suspend fun batchSaveTemporaryCloseSetting(@Body body:String):Response<Any>

    //查询预约就诊时间范围信息
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/findVisitTimeRangeInfo")
    suspend fun findVisitTimeRangeInfo(@Body body:String):Response<VisitTimeData>

    //保存预约时间范围信息
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/saveAppointmentSetting")
    suspend fun saveAppointmentSetting(@Body body:String):Response<Any>

    //查询预约时间范围信息
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/findAppointmentSetting")
    suspend fun findAppointmentSetting():Response<AppointmentSettingResponsesData>

    //删除预约排班接口
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/deleteAppointmentScheduling")
    suspend fun deleteAppointmentScheduling(@Body body:String):Response<Any>

    //查询当前医生是否需要补充就诊信息
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/checkVisitHospital")
    suspend fun checkVisitHospital(@Body body:String):Response<Any>

    //查询预约排班列表
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/findAppointmentSchedulingList")
    suspend fun findAppointmentSchedulingList():Response<ArrayList<SchedulingData>>

    //分页查询待处理预约
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/findPendingAppointmentPage")
    suspend fun findPendingAppointmentPage(@Body body:String):Response<BaseListData<AppointmentData>>

    //查询历史预约
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/findHistoryAppointmentPage")
    suspend fun findHistoryAppointmentPage(@Body body:String):Response<BaseListData<AppointmentData>>

    //查询历史预约
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/findHistoryAppointmentPage")
    suspend fun findHistoryAppointmentPage():Response<BaseListData<Any>>

    //查询预约统计信息
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/findAppointmentStatistics")
    suspend fun findAppointmentStatistics():Response<AppointmentStatisticsData>

    //医生确认预约(续方用)
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/doctorConfirmAppointment")
    suspend fun doctorConfirmAppointment(@Body body:String):Response<Any>

    //医生确认预约(就诊用)
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/doctorConfirmAppointmentVisit")
    suspend fun doctorConfirmAppointmentVisit(@Body body:String):Response<Any>

    //医生取消预约
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/doctorCancelAppointment")
    suspend fun doctorCancelAppointment(@Body body:String):Response<Any>

    //医生主动拒绝预约
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/refuseAppointment")
    suspend fun refuseAppointment(@Body body:String):Response<Any>

    //确认患者到诊
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/handlerPatientVisited")
    suspend fun handlerPatientVisited(@Body body:String):Response<Any>

    //异常订单处理
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/appointmentOverTimeHandler")
    suspend fun appointmentOverTimeHandler(@Body body:String):Response<Any>

    //预约详情点击此处显示 患者信息
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/findAppointmentInfo")
    suspend fun findAppointmentInfo(@Body body:String):Response<AppointmentData>

    //评价申诉
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/consult/appraiseAppeal")
    suspend fun appraiseAppeal(@Body body:String):Response<Any>

}
