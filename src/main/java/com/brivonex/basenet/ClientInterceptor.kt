/*
 * Adds identifying client headers to every request and, when a login token exists, an
 * Authorization header, then passes the rebuilt request down the chain.
 */
package com.brivonex.basenet

import android.os.Build
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.login_export.service.LoginService
import com.brivonex.service.app.AppConfig
import com.brivonex.utils.os.AndroidUtil
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Plain client headers and the doctor token ("Bearer doctor=...") for the older APIs; the body is
 * sent and received as it is, never encrypted.
 */
class ClientInterceptor : Interceptor {

    val TAG: String = ClientInterceptor::class.java.simpleName

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // Looked up per request, so a token saved after login applies to the next call; a missing
        // service or null token gives an empty string.
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        val token = loginService?.getToken() ?: ""
        builder.addHeader("User-Agent", Build.MODEL + "," + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE)
        builder.addHeader("client", "aiwen_doctor")
        builder.addHeader("versionNo", AndroidUtil.get().getAppVersionCode(AppConfig.application).toString())
        builder.addHeader("channel", AndroidUtil.get().getChannel(AppConfig.application))
        builder.addHeader("source", "android")
        // An empty token does not stop the request: it is still sent, only without the
        // Authorization header, and an error is logged.
        if (token.isEmpty()) {
            XLog.tag(TAG).e("Token 为空")
        } else {
            builder.addHeader("Authorization", "Bearer doctor=$token")
        }
        val request = builder.build()
        XLog.v("request: $request")
        return chain.proceed(request)
    }
}
