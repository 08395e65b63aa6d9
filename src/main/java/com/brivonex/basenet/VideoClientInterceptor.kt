/*
 * An OkHttp interceptor that stamps each request with device, version, channel and login-token
 * headers and, when needEncrypt is set, encrypts the request body and decrypts the response body
 * with one random key per request. The key goes out in the Encrypt-Mode header and must match the
 * one used later to decrypt the reply. A companion set of in-flight chains lets cancelRequest
 * cancel any pending call whose request carries a non-empty CANCEL_REQUEST header.
 */
package com.brivonex.basenet

import android.os.Build

import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.basenet.utils.AESUtil
import com.brivonex.basenet.utils.EncryptUtil
import com.brivonex.basenet.utils.RSAUtil
import com.brivonex.login_export.service.LoginService
import com.brivonex.service.app.AppConfig
import com.brivonex.utils.os.AndroidUtil

import java.io.IOException
import java.nio.charset.Charset
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Adds the client headers and the token to every request, and encrypts the
 * request body / decrypts the response body when [needEncrypt] is set.
 */
class VideoClientInterceptor(var needEncrypt: Boolean = false) : Interceptor {
    companion object {
        /**
         * Backed by a ConcurrentHashMap, so it can be iterated while other threads add or remove
         * chains.
         */
        private val mChains: MutableSet<Interceptor.Chain> =
                Collections.newSetFromMap(ConcurrentHashMap<Interceptor.Chain, Boolean>())

        fun cancelRequest(needCancel: Boolean) {
            if (needCancel) {
                for (activeChain in mChains) {
                    val request = activeChain.request()
                    // 如果有取消请求标志，进行取消请求
                    if (!request.header("CANCEL_REQUEST").isNullOrEmpty()) {
                        activeChain.call().cancel()

                        XLog.d("已经取消网络请求")
                    }
                }
                XLog.d("已经取消网络请求--取消失败")
            }
        }
    }

    private val TAG: String = VideoClientInterceptor::class.java.simpleName

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Each in-flight chain is tracked in the companion, so cancelRequest can reach every
        // flagged request across all instances.
        val builder = chain.request().newBuilder()
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        // A null token becomes empty, which omits the Authorization header below.
        val token = loginService.getToken() ?: ""

        // Joins model, SDK level and release with commas, for example "Pixel 7,34,14".
        builder.addHeader("User-Agent", "${Build.MODEL}," + "${Build.VERSION.SDK_INT}," +
                "${Build.VERSION.RELEASE}")
        builder.addHeader("client", "aiwen_doctor")
        builder.addHeader("versionNo", AndroidUtil.get().getAppVersionCode(AppConfig.application).toString())
        builder.addHeader("channel", AndroidUtil.get().getChannel(AppConfig.application))
        builder.addHeader("source", "android")


        if (token.isEmpty()) {
            XLog.tag(TAG).e("Token 为空")
        } else {
            builder.addHeader("Authorization", "Bearer doctor=$token")
        }
        // 判断是否需要增加加密认证信息
        var secretKey = ""
        if (needEncrypt) {
            // The same 16-character key is used for the header, body encryption and response
            // decryption, so it is created before either.
            secretKey = RSAUtil.getRandomString(16)
            builder.addHeader("Encrypt-Mode",
                    EncryptUtil.get().getAuthorization(secretKey))
        }
        // 对Json数据进行加密
        var body: RequestBody? = chain.request().body
        // A body of length 0, or -1 when the length is unknown, is sent unchanged.
        if (body != null && body.contentLength() > 0L) {
            if (needEncrypt) {
                body = EncryptUtil.get().encryptBodyJson(body, secretKey)
            }
            // If encryption returns null, the builder keeps the original body copied by
            // newBuilder.
            if (body != null) {
                builder.method(chain.request().method, body)
            }
        }

        val request = builder.build()
        XLog.v(request.toString())
        mChains.add(chain)
        var response = try {
            chain.proceed(request)
        } finally {
            // Runs even when proceed throws, so failed calls do not stay in the set.
            mChains.remove(chain)
        }
        // 解密通信数据
        if (null != response.body) {


            var responseBody = ""
            if (needEncrypt) {
                // Reading the whole source consumes the body, which is why the response is rebuilt
                // below.
                responseBody = AESUtil.Decrypt(response.body!!.source().readByteArray(), secretKey)
            } else {
                responseBody = response.body!!.source().readString(Charset.forName("UTF-8"))
            }
            // Non-200 replies are only logged; they are still returned to the caller.
            if (200 != response.code)
                XLog.e("request error:$responseBody")
            // The original content type is kept so later converters see the same media type.
            val mediaType = response.body!!.contentType()
             response = response.newBuilder()
                    .body(responseBody.toResponseBody(mediaType))
                    .build()


        }
        return response
    }
}
