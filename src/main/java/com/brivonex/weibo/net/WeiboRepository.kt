/*
 * Builds the WeiboApi client against midAuthBaseUrl and forwards bind requests to it, returning
 * the Observable for callers to subscribe to.
 */
package com.brivonex.weibo.net

import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.NewClientInterceptor
import com.brivonex.net.RxHttp
import okhttp3.Interceptor
import com.brivonex.service.app.AppConfig

/**
 * 微博仓库封装的数据
 */
class WeiboRepository{

    /**
     * The lazy block runs once on first access, so every bindWeibo call shares one client with
     * 20-second timeouts, logging off and connection retry on.
     */
    val mApi: WeiboApi by lazy{
        val interceptor = NewClientInterceptor()
        val request = RxHttp.get().request(BaseBuildConfig.midAuthBaseUrl)
        request.setHttpLog(false)
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        request.setInterceptors(arrayOf<Interceptor>(interceptor))
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        request.createApi(WeiboApi::class.java)
    }

    fun bindWeibo(body:String)=mApi.bindWeibo(body)

}
