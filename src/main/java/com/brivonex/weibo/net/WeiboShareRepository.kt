/*
 * Wraps WeiboShareApi for coroutine callers: each suspend method forwards straight to a lazily
 * built client on the main baseUrl, returning the raw Response wrapper without unwrapping or
 * handling errors.
 */
package com.brivonex.weibo.net

import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.NewClientInterceptor
import com.brivonex.net.RxHttp
import okhttp3.Interceptor
import com.brivonex.service.app.AppConfig

class WeiboShareRepository{
    /**
     * Set up like WeiboRepository's client except for the base URL, and built once on first use.
     */
    val mWeiboShareApi: WeiboShareApi by lazy{
        val interceptor = NewClientInterceptor()
        val request = RxHttp.get().request(BaseBuildConfig.baseUrl)
        request.setHttpLog(false)
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        request.setInterceptors(arrayOf<Interceptor>(interceptor))
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        request.createApi(WeiboShareApi::class.java)
    }

    suspend fun doctorThirdUserInfo()=mWeiboShareApi.doctorThirdUserInfo()

    suspend fun doctorWeiboCheck()=mWeiboShareApi.doctorWeiboCheck()

    /**
     * The body is sent as given, as JSON.
     */
    suspend fun releaseImageTextWeibo(body:String)=mWeiboShareApi.releaseImageTextWeibo(body)
}
