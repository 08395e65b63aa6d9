package com.brivonex.login.net

import com.brivonex.basenet.data.Response
import com.brivonex.login.data.BindPhoneData
import com.brivonex.login.data.CommLoginData
import com.brivonex.login.data.StepTwoItemData
import com.brivonex.login.data.WeChatLoginData
import com.brivonex.login.data.WeiBoLoginData
import com.brivonex.login_export.data.DoctorAuthInfoData
import com.brivonex.login_export.data.FeldsherBaseInfo
import com.brivonex.login_export.data.FeldsherRightData
import com.brivonex.login_export.data.IdentityPurviewData
import com.brivonex.login_export.data.UserBindInfoData
import com.brivonex.login_export.data.UserInfo

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * @description: 请求接口
 */
interface LoginApi {
    /**
     * 一键登录
     */
    @POST("pubuserInfo/oneClickLogin")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun oneClickLogin(@Body params: String): Response<CommLoginData>

    /**
     * 短信验证码登录
     */
    @POST("pubuserInfo/loginNew")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun smsLogin(@Body params: String): Response<CommLoginData>

    /**
     * 绑定第三方登录
     */
    @POST("pubuserInfo/bindPhone")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun bindPhone(@Body params: String): Response<BindPhoneData>

    /**
     * 微信登录
     */
    @POST("pubuserInfo/loginByWeiXin")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun loginByWeChat(@Body params: String): Response<WeChatLoginData>

    /**
     * 微博登录
     */
    @POST("pubuserInfo/loginByWeiBoApp")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun loginByWeiBo(@Body params: String): Response<WeiBoLoginData>

    /**
     * 重制密码
     */
    @POST("pubuserInfo/resetPassword")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun resetPassword(@Body params: String): Response<Any>

    /**
     * 修改密码
     */
    @POST("userInfo/changePassWord")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun modifyPassword(@Body params: String): Response<Any>

    /**
     * 第一次登录设置密码
     */
    @POST("userInfo/initPassWord")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun firstInSetPassword(@Body params: String): Response<Any>

    /**
     * 发送短信验证码
     */
    @POST("pubuserInfo/v2/sendSmsNew")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun sendSms(@Body params: String): Response<Any>


    /**
     * 获取基本信息接口
     */
    @POST("ass/app/v1/auth/findAssistantUserInfoVO")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun getFeldsherBaseInfo(): Observable<Response<FeldsherBaseInfo>>

    /**
     * 助诊认证
     */
    @POST("ass/app/v1/auth/assistantAuth")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun assistantAuth(@Body params: String): Observable<Response<Any>>

    /**
     * 获取用户最新信息接口
     */
    @POST("d/app/v1/login/getUserInfo")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun getUserInfo(@Body params: String): Observable<Response<UserInfo>>

    /**
     * 查询医生信息审核状态
     */
    @POST("d/app/v1/certification/getDoctorState")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun getDoctorAudiInfo(): Observable<Response<DoctorAuthInfoData>>

    /**
     * 查询医生第三方信息绑定状态
     */
    @GET("d/app/v1/third/doctorThirdUserInfo")
    fun getUserBindingInfo(): Observable<Response<UserBindInfoData>>

    /**
     * 退出登录
     */
    @POST("loginOut")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun loginOut(@Body params: String): Observable<Response<Any>>

    /**
     * 退出登录
     */
    @POST("loginOut")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun toLoginOut(@Body params: String): Response<Any>

    /**
     * 查询处方权限接口
     */
    @GET("d/app/v1/prescription/right/prescriptionRightSetting")
    fun prescriptionRightSetting(
        @Query("phone") phone: String?,
        @Query("internetHospital") internetHospital: String?
    ): Observable<Response<Any>>

    /**
     * 查询工作证、执业证审核状态
     */
    @POST("ass/app/v1/grant/findAssistantGrantApplyDetail")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun getFeldsherRight(@Body params: String): Observable<Response<FeldsherRightData>>

    /**
     * 查询身份及权限信息
     */
    @POST("d/app/v1/account/findIdentityPurview")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun findIdentityPurview(@Body params: String): Observable<Response<IdentityPurviewData>>


    /**
     * 查询活动华佗顾问接口
     */
    @POST("d/app/v1/account/checkActivityDoctor")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun checkActivityDoctor(@Body params: String): Observable<Response<Any>>

    /**
     * 查询处方药权限和付费审核状态接口
     */
    @POST("d/app/v1/account/checkDoctorPrescriptionRightAudit")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun checkDoctorPrescriptionRightAudit(@Body params: String): Observable<Response<Any>>

    /**
     * 查询是否需要补充资料接口
     */
    @POST("userInfo/doctor/need/additional/info")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun checkSupplementaryInfo(): Observable<Response<Any>>

    /**
     * 获取注销失败原因接口
     */
    @GET("d/app/v1/account/getCancelCondition")
    suspend fun getUnregisterReasonOfFailedList(): Response<ArrayList<StepTwoItemData>>

    /**
     * 用户注销入口(发送申请)
     */
    @POST("d/app/v1/account/createCancelApply")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun unregisterRequest(@Body params: String): Response<Any>

    /**
     * 撤销注销
     */
    @POST("d/app/v1/account/withdrawCancelApply")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun withdrawCancelApply(): Response<Any>


}
