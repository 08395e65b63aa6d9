/*
 * Decorates each request passing through this OkHttp interceptor with device, client, version,
 * channel and source headers, plus a feldsher Bearer token from LoginService. It then forwards the
 * request and replaces the response body with a fully read string. When needEncrypt is set, one
 * 16-character random string per call drives three steps in order: the Encrypt-Mode header,
 * encryption of a non-empty body, and decryption of the response bytes, so the same value must
 * reach all three. A missing token only logs an error, and the request still goes out without
 * Authorization.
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

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class FeldsherInterceptor (var needEncrypt: Boolean = false) : Interceptor {
    /**
     * The tag is taken from NewClientInterceptor's class name, so these log lines appear under
     * that tag.
     */
    val TAG = NewClientInterceptor::class.java.simpleName
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val regularRequest = chain.request()
        val builder: Request.Builder = regularRequest.newBuilder()
        val loginService = ARouter.getInstance().navigation(LoginService::class.java) as LoginService
        var token = loginService.getFeldsherToken()
        var randomString=""
        // A null token becomes an empty string, so the single length check below decides whether
        // Authorization is sent.
        if (token == null) {
            token = ""
        }
        //添加渠道号
        builder.addHeader("User-Agent", Build.MODEL + "," + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE)
        builder.addHeader("client", "aiwen_assistant")
        builder.addHeader("versionNo", AndroidUtil.get().getAppVersionCode(AppConfig.application).toString())
        builder.addHeader("channel", AndroidUtil.get().getChannel(AppConfig.application))
        builder.addHeader("source", "android")
        if (token.length == 0){
            XLog.tag(TAG).e("Token 为空")
        }else{
            builder.addHeader("Authorization", "Bearer assistant=$token")
            XLog.tag(TAG).d("userid == ${loginService.getUserId()}")
        }

        if (needEncrypt){
            randomString = RSAUtil.getRandomString(16)!!
            builder.addHeader("Encrypt-Mode", EncryptUtil.get().getAuthorization(randomString))
        }
        var body = chain.request().body
        // Bodies reporting a length of 0 or -1 (unknown) are forwarded untouched and never
        // encrypted, even with needEncrypt on.
        if (body != null && body.contentLength() > 0) {
            if (needEncrypt) {
                body = EncryptUtil.get().encryptBodyJson(body, randomString)
            }
            // If encryption yields null, method() is skipped and the builder still carries the
            // original body from newBuilder().
            if (body != null) {
                // The request keeps its original method with the new body.
                builder.method(regularRequest.method, body)
            }
        }

        //重新生成request
        val request = builder.build()
        //打印请求日志
        XLog.v("request: $request")
        //创建新的response 对象 为了解决ReponseBody 流拷贝 以解密问题
        var response = chain.proceed(request) //获取response对象

        if (response.body != null) { //如果返回体不为空

            val content:String
            if (needEncrypt){
                // Reading the source consumes the body stream, which is why a new ResponseBody is
                // built below; decryption uses the same random string that encrypted the request.
                content = AESUtil.Decrypt(response.body!!.source().readByteArray(), randomString) //返回体数据解密

            }else{
                content = response.body!!.source().readString(Charset.forName("UTF-8"))
            }



            if (response.code != 200){
                XLog.e("request error:$content")
            }
            //创建新的返回值
            val body = ResponseBody.create(response.body!!.contentType(), content)

            //获取新的response对象
            response = response.newBuilder().body(body).build()
        }


        return response

    }
}
