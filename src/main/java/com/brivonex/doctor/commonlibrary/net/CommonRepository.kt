/*
 * Lazily builds a CommonApi client from shared RxHttp request settings and forwards its single
 * call to it.
 */
package com.brivonex.doctor.commonlibrary.net

import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.ClientInterceptor
import com.brivonex.basenet.data.Response
import com.brivonex.net.RxHttp
import com.brivonex.service.app.AppConfig

import io.reactivex.Observable

import okhttp3.Interceptor

class CommonRepository {

    /**
     * Built on first access and reused after that. Every setting is applied to the request before
     * createApi: timeouts of 20, HTTP logging off, and retry on connection failure.
     */
    val mApi: CommonApi by lazy {
        val baseUrl = BaseBuildConfig.baseUrl
        val interceptor = ClientInterceptor()
        val request = RxHttp.get().request(baseUrl)
        request.setHttpLog(false)
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        request.setInterceptors(arrayOf<Interceptor>(interceptor))
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        request.createApi(CommonApi::class.java)
    }

    fun doctorWeiboCheck(): Observable<Response<Boolean>> {
        return mApi.doctorWeiboCheck()
    }
}
