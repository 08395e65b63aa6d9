/*
 * Wraps MineApi in two lazily built Retrofit clients that differ only in base URL. Each suspend
 * method forwards the JSON body to one client and returns the response unchanged. Account-linking,
 * SMS, phone-binding and logout calls go to the mid-auth client, while wallet, activity, feedback
 * and assistant calls go to the main client. Each repository instance builds its own pair of
 * clients on first use of each property.
 */
package com.brivonex.mine.net

import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.NewClientInterceptor
import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.login_export.data.UserBindInfoData
import com.brivonex.mine.data.AssistantItemData
import com.brivonex.mine.data.CoinStatisticsData
import com.brivonex.mine.data.WeixinResultData
import com.brivonex.net.BaseRequest
import com.brivonex.net.RxHttp
import com.brivonex.service.app.AppConfig
import okhttp3.Interceptor

class MineRepository {

    /**
     * Built once per instance on first access, and AppConfig.application is read at that moment,
     * so it must already be set. HTTP logging is off, connection failures are retried, and
     * NewClientInterceptor is attached to every request.
     */
    val mineApi: MineApi by lazy {
        val request: BaseRequest = RxHttp.get().request(BaseBuildConfig.baseUrl)
        request.setHttpLog(false)
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        request.setInterceptors(arrayOf<Interceptor>(NewClientInterceptor()))
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        request.createApi(MineApi::class.java)
    }

    /**
     * Uses the same settings as mineApi but is rooted at midAuthBaseUrl, so only the paths routed
     * through here resolve against that host.
     */
    val mMidAuthApi: MineApi by lazy {
        val request: BaseRequest = RxHttp.get().request(BaseBuildConfig.midAuthBaseUrl)
        request.setHttpLog(false)
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        request.setInterceptors(arrayOf<Interceptor>(NewClientInterceptor()))
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        request.createApi(MineApi::class.java)
    }

    suspend fun goldStatistics(json: String): Response<CoinStatisticsData> = mineApi.goldStatistics(json)

    suspend fun getUserBindingInfo(): Response<UserBindInfoData> = mineApi.getUserBindingInfo()

    suspend fun bindWeiXin(json: String): Response<WeixinResultData> = mMidAuthApi.bindWeiXin(json)

    suspend fun unBindWeibo(json: String) = mMidAuthApi.unBindWeibo(json)

    suspend fun unBindWeixin(json: String) = mMidAuthApi.unBindWeixin(json)

    suspend fun sendSms(json: String) = mMidAuthApi.sendSms(json)

    suspend fun checkByPwd(json: String) = mMidAuthApi.checkByPwd(json)

    suspend fun checkoutNum(json: String) = mMidAuthApi.checkoutNum(json)

    suspend fun bindPhoneRequest(json: String) = mMidAuthApi.bindPhoneRequest(json)

    /**
     * The API may yield null here, so an empty Response is substituted and callers never receive
     * null.
     */
    suspend fun awardRecommendActivity(json: String): Response<Any> = mineApi.awardRecommendActivity(json) ?: Response()

    suspend fun findPriMessageCount(json: String) = mineApi.findPriMessageCount(json)

    suspend fun feedback(json: String) = mineApi.feedback(json)

    suspend fun sendAssistantMsg(json: String) = mineApi.sendAssistantMsg(json)

    suspend fun getAssistantList(): Response<BaseListData<AssistantItemData>> = mineApi.getAssistantList()

    suspend fun clearAssistantList() = mineApi.clearAssistantList()

    suspend fun toLoginOut(body: String) = mMidAuthApi.loginOut(body)

}
