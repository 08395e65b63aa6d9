/*
 * Builds two lazily created MsgApi clients: one for the base host using NewClientInterceptor, and
 * one for the medic host using MedicClientInterceptor. It then exposes one suspend forwarder per
 * endpoint. Each forwarder picks its client by endpoint path, sending d/app/v1 endpoints to mApi
 * and v1/api/medic/app endpoints to mMedicApi.
 */
package com.brivonex.message.net

import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.MedicClientInterceptor
import com.brivonex.basenet.NewClientInterceptor
import com.brivonex.net.BaseRequest
import com.brivonex.net.RxHttp
import com.brivonex.service.app.AppConfig

import okhttp3.Interceptor

@Suppress("UNCHECKED_CAST")
class MsgRepository {

    /**
     * Built only on first use, and Kotlin's default lazy synchronizes that first initialization,
     * so concurrent first calls share one client. Each MsgRepository instance builds its own
     * client.
     */
    val mApi: MsgApi by lazy {
        val interceptor = NewClientInterceptor()
        val request: BaseRequest = RxHttp.get().request(BaseBuildConfig.baseUrl)
        request.setHttpLog(false)
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        request.setInterceptors(arrayOf<Interceptor>(interceptor))
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        request.createApi(MsgApi::class.java)
    }

    /**
     * Uses the same timeout and retry settings as mApi but a different base URL and interceptor. A
     * new medic endpoint must be forwarded through this client, or it would be sent to the wrong
     * host.
     */
    val mMedicApi: MsgApi by lazy {
        val interceptor = MedicClientInterceptor()
        val request: BaseRequest = RxHttp.get().request(BaseBuildConfig.medicBaseUrl)
        request.setHttpLog(false)
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        request.setInterceptors(arrayOf<Interceptor>(interceptor))
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        request.createApi(MsgApi::class.java)
    }

    suspend fun getMsgSetting() = mApi.getMsgSetting()

    suspend fun saveMsgSetting(json: String) = mApi.saveMsgSetting(json)

    suspend fun updateMessageReadStatus(json: String) =
        mApi.updateMessageReadStatus(json)

    suspend fun getBindWeiXinInfo(json: String) = mApi.getBindWeiXinInfo(json)

    suspend fun getMsgKindList(json: String) = mApi.getMsgKindList(json)

    suspend fun getCommMsgList(json: String) = mApi.getCommMsgList(json)

    /**
     * From here on every forwarder uses mMedicApi, matching the v1/api/medic/app paths in MsgApi.
     */
    suspend fun getSystemMessage(json: String) = mMedicApi.getSystemMessage(json)

    suspend fun getInteractMessage(json: String) = mMedicApi.getInteractMessage(json)

    suspend fun getUnreadMessageNum(json: String) = mMedicApi.getUnreadMessageNum(json)

    suspend fun getDiscussDetailReplyList(json: String) =
        mMedicApi.getDiscussDetailReplyList(json)

    suspend fun replyComment(json: String) = mMedicApi.replyComment(json)

    suspend fun commentPraiseOrCancel(params: String) =
        mMedicApi.commentPraiseOrCancel(params)

    suspend fun deleteComment(params: String) = mMedicApi.deleteComment(params)

    suspend fun updateMessageStatus(json: String) = mMedicApi.updateMessageStatus(json)
}
