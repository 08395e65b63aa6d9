/*
 * Prepares requests for the medic client by attaching headers in order: an Encrypt-Mode header
 * when needEncrypt is set, a medic Bearer token from LoginService.getToken(), and a group of
 * Medic-prefixed headers that includes a millisecond timestamp, the channel and the app version. A
 * body longer than zero bytes is optionally encrypted with a per-call 16-character random string,
 * and that same string later decrypts the response bytes. The response body is always read to a
 * string and rebuilt so later code can read it again, and non-200 responses log that string.
 */
package com.brivonex.basenet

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

class MedicClientInterceptor (var needEncrypt: Boolean = false) : Interceptor {

    val TAG = MedicClientInterceptor::class.java.simpleName

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val application = AppConfig.application
        val regularRequest = chain.request()

        //添加渠道号
        val builder: Request.Builder = regularRequest.newBuilder()
        var token = (ARouter.getInstance().navigation(LoginService::class.java) as LoginService).getToken()
        var randomString=""
        if (token == null) {
            token = ""
        }


        if (needEncrypt){
            // The !! throws if RSAUtil returns null; the value lives only for this call, so each
            // request gets its own string, shared by request encryption and response decryption.
            randomString = RSAUtil.getRandomString(16)!!
            builder.addHeader("Encrypt-Mode", EncryptUtil.get().getAuthorization(randomString))
        }

        if (token.length == 0){
            XLog.tag(TAG).e("Token 为空")
        }else{
            builder.addHeader("Authorization", "Bearer medic=$token")
        }

        builder
                .addHeader("client", "aiwen_doctor")
                .addHeader("Medic-App-Id", "")
                .addHeader("Medic-Timestamp", System.currentTimeMillis().toString())
                .addHeader("Medic-Channel", AndroidUtil.get().getChannel(AppConfig.application))
                .addHeader("Medic-Os", "android")
                .addHeader("Medic-Device-Id", "")
                .addHeader("Medic-Version-Code", AndroidUtil.get().getAppVersionCode(application).toString())
                .addHeader("Medic-Client-Name", AndroidUtil.get().getAppVersionName(application))
                .addHeader("Medic-Sign", "")


        var body = chain.request().body
        // Bodies that report a length of 0 or -1 (unknown) keep the original body. Every other
        // request with a body keeps its own method.
        if (body != null && body.contentLength() > 0) {
            if (needEncrypt) {
                body = EncryptUtil.get().encryptBodyJson(body, randomString)
            }
            // A null result from encryptBodyJson leaves the builder holding the original body from
            // newBuilder().
            if (body != null) {
                builder.method(regularRequest.method, body)
            }
        }

        //重新生成request
        val request1 = builder.build()
        //打印请求日志
        XLog.v(request1.toString())
        //创建新的response 对象 为了解决ReponseBody 流拷贝 以解密问题
        var response = chain.proceed(request1) //获取response对象

        if (response.body != null) { //如果返回体不为空

                val content:String
            if (needEncrypt){
                // When needEncrypt is false, the body is read as UTF-8 instead; either way the
                // stream is consumed here, so the original body cannot be passed on.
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
