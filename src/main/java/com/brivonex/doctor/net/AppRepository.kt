/*
 * Forwards each request method to a lazily built AppApi and returns its Observable of wrapped
 * responses unchanged. That client gets the base URL, a value of 20 for connect, read and write
 * timeouts, a single ClientInterceptor, the application context and retry on connection failure.
 */
package com.brivonex.doctor.net

import com.garlelin.consult.data.DiseaseData
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.ClientInterceptor
import com.brivonex.basenet.data.Response
import com.brivonex.net.RxHttp
import com.brivonex.service.app.AppConfig
import io.reactivex.Observable
import okhttp3.Interceptor

class AppRepository {

    /**
     * Built on first access only, so every later call reuses the same configured client.
     */
    val mAppApi: AppApi by lazy {
        val interceptor = ClientInterceptor()
        val request = RxHttp.get().request(BaseBuildConfig.baseUrl)
        request.setHttpLog(false)
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        // Certificates are checked by the platform's default trust store
        request.setInterceptors(arrayOf<Interceptor>(interceptor))
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        request.createApi(AppApi::class.java)
    }

    /**
     * 检测疾病是否绑定
     */
    fun checkDiseaseBind(body: String): Observable<Response<DiseaseData>> {
        return mAppApi.checkDiseaseBind(body)
    }

    /**
     * 微博审核验证接口
     */
    fun doctorWeiboCheck(): Observable<Response<Boolean>> {
        return mAppApi.doctorWeiboCheck()
    }

}
