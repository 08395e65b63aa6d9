/*
 * Builds two lazily created PushApi clients through RxHttp, one on the main base URL and one on
 * the feldsher base URL, and exposes one token-upload call on each. Both use timeouts of 20, retry
 * on connection failure and disabled HTTP logging, and differ only in base URL and interceptor.
 * Each client is built on first access and then reused by this repository instance.
 */
package com.brivonex.push.net

import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.FeldsherInterceptor
import com.brivonex.basenet.NewClientInterceptor
import com.brivonex.basenet.data.Response
import com.brivonex.net.RxHttp
import com.brivonex.service.app.AppConfig

import io.reactivex.Observable
import okhttp3.Interceptor

class PushRepository {
    val mApi: PushApi by lazy {
        val request = RxHttp.get().request(BaseBuildConfig.baseUrl)
        request.setHttpLog(false)
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        // This interceptor is the only one set on the main client; the feldsher client below uses
        // FeldsherInterceptor instead.
        request.setInterceptors(arrayOf<Interceptor>(NewClientInterceptor()))
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        request.createApi(PushApi::class.java)
    }
    val mFeldsherApi: PushApi by lazy {
        val request = RxHttp.get().request(BaseBuildConfig.feldsherBaseUrl)
        request.setHttpLog(false)
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        request.setInterceptors(arrayOf<Interceptor>(FeldsherInterceptor()))
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        request.createApi(PushApi::class.java)
    }

    fun savePushToken(body: String): Observable<Response<Any>> {
        return mApi.savePushToken(body)
    }

    fun saveFeldsherPushToken(body: String): Observable<Response<Any>> {
        return mFeldsherApi.saveFeldsherPushToken(body)
    }
}
