/*
 * Serves the module's shared network calls as RxJava observables, each delegating to one of three
 * lazily built CommlibApi clients that differ only in base URL and interceptor. The init block
 * picks mInterceptor by app type before any client exists, and mMidApi reads it on first use. All
 * three clients pass through buildApi, so they share disabled HTTP logging, timeouts of 20, retry
 * on connection failure and the application context.
 */
package com.brivonex.commlib.net

import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.ClientInterceptor
import com.brivonex.basenet.FeldsherInterceptor
import com.brivonex.basenet.NewClientInterceptor
import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.AddressData
import com.brivonex.commlib.data.SplashConfigData
import com.brivonex.net.BaseRequest
import com.brivonex.net.RxHttp
import com.brivonex.service.app.AppConfig
import io.reactivex.Observable
import okhttp3.Interceptor

/**
 * 功能描述:app 对外数据提供仓库类
 */
class CommlibRepository {

    /**
     * Assigned once in init: NewClientInterceptor in the doctor app, FeldsherInterceptor
     * otherwise; only mMidApi uses it.
     */
    private val mInterceptor: Interceptor

    private val mApi: CommlibApi by lazy {
        buildApi(BaseBuildConfig.baseUrl, ClientInterceptor())
    }
    /**
     * The base URL also follows app type: midAuthBaseUrl for the doctor app, feldsherLoginUrl
     * otherwise, always paired with mInterceptor.
     */
    private val mMidApi: CommlibApi by lazy {
        //正式域名 医生端 模式
        if (BaseBuildConfig.isDoctorApp(AppConfig.application))
            buildApi(BaseBuildConfig.midAuthBaseUrl, mInterceptor)
        else
            buildApi(BaseBuildConfig.feldsherLoginUrl, mInterceptor)
    }
    private val mMidOpenApi: CommlibApi by lazy {
        buildApi(BaseBuildConfig.getMidCommAuthBaseUrl(), NewClientInterceptor())
    }

    /**
     * Lazy blocks run only on first access, so mInterceptor is set here before mMidApi can read
     * it.
     */
    init {
        //正式域名 医生端 模式
        mInterceptor = if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
            NewClientInterceptor()
        } else {
            FeldsherInterceptor()
        }
    }

    /**
     * 按基础地址和拦截器构建接口实例
     */
    private fun buildApi(baseUrl: String, interceptor: Interceptor?): CommlibApi {
        val request: BaseRequest = RxHttp.get().request(baseUrl)
        request.setHttpLog(false)
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        // A null interceptor leaves setInterceptors uncalled; every caller in this class passes a
        // non-null one.
        if (interceptor != null) {
            request.setInterceptors(arrayOf(interceptor))
        }
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        return request.createApi(CommlibApi::class.java)
    }

    /**
     * @description:全国地址-联动展示
     */

    fun getAllAreaData(body: String): Observable<Response<ArrayList<AddressData>>> = mMidOpenApi.getAllAreaData(body)

    /**
     * 获取全局闪屏页配置
     */
    fun getSplashConfig(body: String): Observable<Response<SplashConfigData>> = mMidApi.splashConfig(body)


    /**
     * 校验词句正确性
     */
    fun checkSensitive(body: String): Observable<Response<Any>> = mApi.checkSensitive(body)

    /**
     * 团队运营配置心跳接口
     */
    fun heartbeatLogicalOperate(): Observable<Response<Any>> = mApi.heartbeatLogicalOperate()

    fun getCustomerUrl(body: String): Observable<Response<Any>> = mApi.getCustomerUrl(body)

}
