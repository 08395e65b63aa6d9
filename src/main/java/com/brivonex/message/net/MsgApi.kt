/*
 * Declares the message-center HTTP endpoints as a Retrofit interface whose suspend methods each
 * return the server's Response wrapper around a typed payload. The paths fall into two groups,
 * d/app/v1 and v1/api/medic/app, and each group is served by a different host. MsgRepository
 * builds one client per host from this same interface and forwards each call to the client that
 * matches its path. Callers build the JSON request body themselves and pass it in as a String.
 */
package com.brivonex.message.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.message.data.BindWeiXinInfoData
import com.brivonex.message.data.CommMsgItemData
import com.brivonex.message.data.InteractMessageData
import com.brivonex.message.data.MsgKindItemData
import com.brivonex.message.data.MsgSettingData
import com.brivonex.message.data.SystemMessageData
import com.brivonex.message_export.data.UnreadMessageData
import com.brivonex.study_export.data.CommentReplyData
import com.brivonex.study_export.data.DiscussDetailData

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

@Suppress("UNCHECKED_CAST")
interface MsgApi {

    /**
     * The only GET endpoint; it sends no body, while every other method posts a JSON string. Its
     * path, like all the others, has no leading slash, so Retrofit resolves it against the base
     * URL's path instead of replacing that path.
     */
    @GET("d/app/v1/message/service/getServiceMessageDetails")
    suspend fun getMsgSetting(): Response<MsgSettingData>

    /**
     * Endpoints typed Response<Any> are used only for success or failure, because their payload is
     * not mapped to any model class.
     */
    @Suppress("UNCHECKED_CAST")
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/message/service/saveServiceMessage")
    suspend fun saveMsgSetting(@Body json: String): Response<Any>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/messageCenter/updateMessageReadStatus")
    suspend fun updateMessageReadStatus(@Body json: String): Response<Any>

    @Suppress("UNCHECKED_CAST")
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/message/service/authBindWeiXin")
    suspend fun getBindWeiXinInfo(@Body json: String): Response<BindWeiXinInfoData>

    /**
     * Returns the message categories as a plain list, not inside the paged BaseListData wrapper
     * that getCommMsgList and the medic list endpoints use.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/messageCenter/findMessageDirectory")
    suspend fun getMsgKindList(@Body json: String): Response<ArrayList<MsgKindItemData>>

    /**
     * The response is a paged BaseListData of CommMsgItemData, so the request JSON has to carry
     * whatever paging fields the server expects.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/messageCenter/findMessagePage")
    suspend fun getCommMsgList(@Body json: String): Response<BaseListData<CommMsgItemData>>

    // 获取系统消息
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/message/getPriMessageNoticePage")
    suspend fun getSystemMessage(@Body json: String): Response<BaseListData<SystemMessageData>>

    // 获取互动消息
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/interactive/findInteractivePage")
    suspend fun getInteractMessage(@Body json: String): Response<BaseListData<InteractMessageData>>

    // 获取智道消息总数
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/message/getMessageNumber")
    suspend fun getUnreadMessageNum(@Body json: String): Response<UnreadMessageData>

    /*
     * 获取讨论详情回复列表
     * */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/comment/getDiscussionDetailsPage")
    suspend fun getDiscussDetailReplyList(@Body json: String): Response<DiscussDetailData>

    /**
     * 回复
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/comment/addArticleReplyComment")
    suspend fun replyComment(@Body json: String): Response<CommentReplyData>


    /**
     * 评论点赞、取消点赞
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/comment/likeComment")
    suspend fun commentPraiseOrCancel(@Body params: String): Response<Any>

    /*
   * 删除评论
   * */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/comment/deleteComment")
    suspend fun deleteComment(@Body params: String): Response<Any>

    /*
    * 修改已阅消息状态接口
    * */
    @Suppress("UNCHECKED_CAST")
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/message/updatePriMessageNotice")
    suspend fun updateMessageStatus(@Body json: String): Response<Any>
}
