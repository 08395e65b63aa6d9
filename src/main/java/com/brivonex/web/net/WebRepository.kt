/*
 * Builds one WebApi client against the medic base URL on first use and forwards both share-data
 * requests to it. Each suspend method passes the caller's JSON string through unchanged, and both
 * use the same client, so its setup runs only once per WebRepository instance.
 */
package com.brivonex.web.net

import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.MedicClientInterceptor
import com.brivonex.basenet.data.Response
import com.brivonex.net.RxHttp
import com.brivonex.service.app.AppConfig
import com.brivonex.wechat_export.data.ShareDialogData
import okhttp3.Interceptor

class WebRepository {
    /**
     * The lazy block runs on first access. Its last expression, the createApi result, becomes the
     * stored client.
     */
    val medicApi: WebApi by lazy {
        val interceptor = MedicClientInterceptor()
        val request = RxHttp.get().request(BaseBuildConfig.medicBaseUrl)
        request.setHttpLog(false)
        // Connect, read and write timeouts all use the same value of 20.
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        // Platform default certificate validation is used
        request.setInterceptors(arrayOf<Interceptor>(interceptor))
        request.context(AppConfig.application)
        // Failed connections are retried rather than failing on the first attempt.
        request.setRetryOnConnectionFailure(true)
        request.createApi(WebApi::class.java)
    }


    suspend fun getShareData(paramsJson: String): Response<ArrayList<ShareDialogData>> {
        return medicApi.getShareData(paramsJson)
    }


    suspend fun getPrefectureShareData(paramsJson: String): Response<ArrayList<ShareDialogData>> {
        return medicApi.getPrefectureShareData(paramsJson)
    }


}
