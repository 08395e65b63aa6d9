/*
 * Adds the doctor client's headers to each request: a User-Agent built from the device model and
 * OS version, the version code, the channel, and a doctor Bearer token from
 * LoginService.getToken(). With needEncrypt on, a per-call 16-character random string feeds the
 * Encrypt-Mode header, encrypts any body longer than zero bytes, and decrypts the response bytes.
 * Every response with a body is read completely into a string and rebuilt with the original
 * content type.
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
import okhttp3.ResponseBody.Companion.toResponseBody

class NewClientInterceptor (var needEncrypt: Boolean = false) : Interceptor {

    val TAG = NewClientInterceptor::class.java.simpleName
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        //添加渠道号
        val builder: Request.Builder = chain.request().newBuilder()

        val loginService = ARouter.getInstance().navigation(LoginService::class.java) as LoginService
        var token = loginService.getToken()
        var randomString=""
        // Null becomes empty, so a missing token is only logged and the request proceeds without
        // Authorization.
        if (token == null) {
            token = ""
        }
        builder.addHeader("User-Agent", Build.MODEL + "," + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE)
        builder.addHeader("client", "aiwen_doctor")
        builder.addHeader("versionNo", AndroidUtil.get().getAppVersionCode(AppConfig.application).toString())
        builder.addHeader("channel", AndroidUtil.get().getChannel(AppConfig.application))
        builder.addHeader("source", "android")
        if (token.length == 0){
            XLog.tag(TAG).e("NewClientInterceptor ==== Token 为空")
        }else{
            builder.addHeader("Authorization", "Bearer doctor=$token")
            XLog.tag(TAG).d("NewClientInterceptor ========userid =="+loginService.getUserId()+"")
        }

        if (needEncrypt){
            randomString = RSAUtil.getRandomString(16)!!
            builder.addHeader("Encrypt-Mode", EncryptUtil.get().getAuthorization(randomString))
        }

        var body = chain.request().body
        // A length of 0 or -1 (unknown) keeps the body as it was, unencrypted.
        if (body != null && body.contentLength() > 0) {
            if (needEncrypt) {
                body = EncryptUtil.get().encryptBodyJson(body, randomString)
            }
            if (body != null) {
                // The method is read again from the original request, so a POST or PUT keeps the
                // same verb with the new body; a null encryption result leaves the original body
                // in place.
                builder.method(chain.request().method, body)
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
                content = AESUtil.Decrypt(response.body!!.source().readByteArray(), randomString) //返回体数据解密

            }else{
                content = response.body!!.source().readString(Charset.forName("UTF-8"))
            }



            // Only logging depends on the status code; the rebuilt body is returned for non-200
            // responses too.
            if (response.code != 200){
                XLog.e("request error:$content")
            }
            //创建新的返回值
            val body = content.toResponseBody(response.body!!.contentType())

            //获取新的response对象
            response = response.newBuilder().body(body).build()
        }


        return response


    }
}
