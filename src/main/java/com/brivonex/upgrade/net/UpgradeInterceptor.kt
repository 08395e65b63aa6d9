/*
 * Passes each request on with its method and body kept, then reads the whole response body as
 * UTF-8 text. It logs that text through XLog when the status is not 200. It returns a copy of the
 * response whose body is rebuilt from the text with the original content type. The rebuild is
 * needed because reading the source consumes it, so later readers would otherwise get an empty
 * body.
 */
package com.brivonex.upgrade.net

import com.elvishew.xlog.XLog
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.nio.charset.Charset

class UpgradeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val body = chain.request().body
        // A request with a non-empty body keeps its own method.
        if (null != body && body.contentLength() > 0) {
            builder.method(chain.request().method, body)
        }
        var response = chain.proceed(builder.build())
        if (null != response.body) {
            val source = response.body!!.source()
            val UTF8 = Charset.forName("UTF-8")
            val bodyText = source.readString(UTF8)
            if (response.code != AppUpgradeNetHelper.RESPONSE_SUC) {
                XLog.e("request error:$bodyText")
            }
            response = response.newBuilder().body(
                ResponseBody.create(
                    response.body!!.contentType(),
                    bodyText
                )
            ).build()
        }
        return response
    }
}
