/*
 * Sends each login-module call through one of four `LoginApi` clients, which differ in base URL
 * and interceptor. `mInterceptor` is picked once per repository from whether the running app is
 * the doctor app, and three clients share it. `mDoctorApi` always uses its own
 * `NewClientInterceptor` instead. Each client is built by `newRequest` on first use, so a
 * repository that only handles login never builds the doctor or feldsher clients. Every public
 * method forwards its arguments and returns the API's `Observable` or suspend result unchanged.
 */
package com.brivonex.login.net

import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.FeldsherInterceptor
import com.brivonex.basenet.NewClientInterceptor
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
import com.brivonex.net.BaseRequest
import com.brivonex.net.RxHttp
import com.brivonex.service.app.AppConfig

import io.reactivex.Observable

import okhttp3.Interceptor

class LoginRepository {

    /**
     * Evaluated when the repository is constructed, so `AppConfig.application` must already be set
     * by then; the same interceptor instance is shared by `mNewApi`, `mFeldsherApi` and `mMidApi`.
     */
    private val mInterceptor: Interceptor =
        if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
            NewClientInterceptor()
        } else {
            FeldsherInterceptor()
        }

    /**
     * Same base URL as `mDoctorApi` but with the app-dependent interceptor, so in the feldsher app
     * these calls go through `FeldsherInterceptor`; only the account cancellation calls at the end
     * of the class use it.
     */
    private val mNewApi by lazy {
        newRequest(mInterceptor, BaseBuildConfig.baseUrl).createApi(
            LoginApi::class.java
        )
    }

    /**
     * Pins `NewClientInterceptor` on `baseUrl` whatever the app type, so doctor-side queries take
     * the same path in both apps.
     */
    private val mDoctorApi by lazy {
        newRequest(NewClientInterceptor(), BaseBuildConfig.baseUrl).createApi(
            LoginApi::class.java
        )
    }

    /**
     * Feldsher host with the app-dependent interceptor; serves the assistant profile, assistant
     * auth and grant-status queries.
     */
    private val mFeldsherApi by lazy {
        newRequest(mInterceptor, BaseBuildConfig.feldsherBaseUrl).createApi(
            LoginApi::class.java
        )
    }

    /**
     * Host follows app type: `midAuthBaseUrl` in the doctor app, `feldsherLoginUrl` otherwise.
     * Login, password, SMS, logout and supplementary-info calls all go here.
     */
    private val mMidApi by lazy {
        if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
            newRequest(
                mInterceptor,
                BaseBuildConfig.midAuthBaseUrl
            ).createApi(LoginApi::class.java)
        } else {
            newRequest(
                mInterceptor,
                BaseBuildConfig.feldsherLoginUrl
            ).createApi(LoginApi::class.java)
        }
    }

    /**
     * 创建请求：20秒超时，不输出日志，连接失败时重试
     */
    private fun newRequest(interceptor: Interceptor?, baseUrl: String): BaseRequest {
        val request = RxHttp.get().request(baseUrl)
        request.setHttpLog(false)
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        // A null interceptor skips `setInterceptors` entirely; every caller in this class passes a
        // non-null one.
        if (interceptor != null) {
            request.setInterceptors(arrayOf(interceptor))
        }
        request.context(AppConfig.application)
        // Retrying on connection failure can make the server see a POST such as `sendSms` more
        // than once if the first attempt reached it.
        request.setRetryOnConnectionFailure(true)
        return request
    }

    /**
     * 查询个人基本信息
     */
    fun getFeldsherBaseInfo(): Observable<Response<FeldsherBaseInfo>> {
        // The result is returned without subscribing, so no request is made until the caller
        // subscribes.
        return mFeldsherApi.getFeldsherBaseInfo()
    }

    /**
     * 助诊认证
     */
    fun assistantAuth(params: String): Observable<Response<Any>> {
        return mFeldsherApi.assistantAuth(params)
    }

    /**
     * 查询用户信息
     */
    fun getUserInfo(params: String): Observable<Response<UserInfo>> {
        // `getUserInfo` through `prescriptionRightSetting` all use `mDoctorApi`, so they carry
        // `NewClientInterceptor` even in the feldsher app.
        return mDoctorApi.getUserInfo(params)
    }

    /**
     * 查询医生信息审核状态
     */
    fun getDoctorAudiInfo(): Observable<Response<DoctorAuthInfoData>> {
        return mDoctorApi.getDoctorAudiInfo()
    }

    /**
     * 查询医生第三方信息绑定状态
     */
    fun getUserBindingInfo(): Observable<Response<UserBindInfoData>> {
        return mDoctorApi.getUserBindingInfo()
    }

    /**
     * 查询执业证等证件审核状态
     */
    fun getFeldsherRight(params: String): Observable<Response<FeldsherRightData>> {
        return mFeldsherApi.getFeldsherRight(params)
    }

    /**
     * 查询身份及权限状态
     */
    fun findIdentityPurview(params: String): Observable<Response<IdentityPurviewData>> {
        return mDoctorApi.findIdentityPurview(params)
    }

    /**
     * 查询活动华佗顾问接口
     */
    fun checkActivityDoctor(params: String): Observable<Response<Any>> {
        return mDoctorApi.checkActivityDoctor(params)
    }

    /**
     * 查询处方药权限和付费审核状态接口
     */
    fun checkDoctorPrescriptionRightAudit(params: String): Observable<Response<Any>> {
        return mDoctorApi.checkDoctorPrescriptionRightAudit(params)
    }

    /**
     * 查询处方权限接口
     */
    fun prescriptionRightSetting(phone: String?, internetHospital: String?):
            Observable<Response<Any>> {
        // Both values become query parameters; Retrofit leaves out a query parameter whose value
        // is null, so passing null drops it from the URL.
        return mDoctorApi.prescriptionRightSetting(phone, internetHospital)
    }

    /**
     * 用户登出
     */
    fun loginOut(params: String): Observable<Response<Any>> {
        // `loginOut` and `toLoginOut` hit the same `loginOut` endpoint on `mMidApi`; this one
        // returns an `Observable` for Rx callers, while `toLoginOut` suspends and returns the
        // `Response` directly.
        return mMidApi.loginOut(params)
    }

    /**
     * 用户登出
     */
    suspend fun toLoginOut(params: String): Response<Any> {
        return mMidApi.toLoginOut(params)
    }

    /**
     * 一键登录
     */
    suspend fun oneClickLogin(params: String): Response<CommLoginData> {
        // The login, password and SMS methods from here on take `params` as a pre-serialised JSON
        // string; the API sends it as the request body with a JSON content type.
        return mMidApi.oneClickLogin(params)
    }

    /**
     * 短信验证码登录
     */
    suspend fun smsLogin(params: String): Response<CommLoginData> {
        return mMidApi.smsLogin(params)
    }

    /**
     * 绑定手机号登录
     */
    suspend fun bindPhone(params: String): Response<BindPhoneData> {
        return mMidApi.bindPhone(params)
    }

    /**
     * 微信登录
     */
    suspend fun loginByWeChat(params: String): Response<WeChatLoginData> {
        return mMidApi.loginByWeChat(params)
    }

    /**
     * 微博登录
     */
    suspend fun loginByWeiBo(params: String): Response<WeiBoLoginData> {
        return mMidApi.loginByWeiBo(params)
    }

    /**
     * 重制密码
     */
    suspend fun resetPassword(params: String): Response<Any> {
        return mMidApi.resetPassword(params)
    }

    /**
     * 修改密码
     */
    suspend fun modifyPassword(params: String): Response<Any> {
        return mMidApi.modifyPassword(params)
    }

    /**
     * 第一次登陆设置密码
     */
    suspend fun firstInSetPassword(params: String): Response<Any> {
        return mMidApi.firstInSetPassword(params)
    }

    /**
     * 发送验证码
     */
    suspend fun sendSms(params: String): Response<Any> {
        return mMidApi.sendSms(params)
    }


    /**
     * 查询是否需要补充资料接口
     */
    fun checkSupplementaryInfo(): Observable<Response<Any>> {
        // Goes through `mMidApi`, so its host changes with app type, unlike the other query
        // methods above.
        return mMidApi.checkSupplementaryInfo()
    }


    /**
     * 获取注销失败原因接口
     */
    suspend fun getUnregisterReasonOfFailedList(): Response<ArrayList<StepTwoItemData>> {
        // The cancellation calls use `mNewApi`, meaning `baseUrl` combined with the interceptor
        // chosen from app type.
        return mNewApi.getUnregisterReasonOfFailedList()
    }

    /**
     * 用户注销入口(发送申请)
     */
    suspend fun unregisterRequest(params: String): Response<Any> {
        return mNewApi.unregisterRequest(params)
    }

    /**
     * 撤销注销
     */
    suspend fun withdrawCancelApply(): Response<Any> {
        // Takes no body, so the server can only tell which cancel request to withdraw from what
        // the interceptor attaches to the call.
        return mNewApi.withdrawCancelApply()
    }

}
