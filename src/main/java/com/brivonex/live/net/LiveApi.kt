/*
 * Declares the Retrofit endpoints that the live module calls: live lists, favorites, detail,
 * subscription, likes, poster and share configuration, and kick-out checks. Every method is a
 * suspend function, so it must run inside a coroutine, and each one POSTs with a fixed JSON UTF-8
 * Content-Type header. All but one take the request as an already serialized JSON string, so the
 * caller builds and encodes that body. Results come back wrapped in Response, typed per endpoint.
 * Calls typed Response<Any> return an untyped payload, which callers can only inspect generically.
 */
package com.brivonex.live.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.live.data.LiveBannerData
import com.brivonex.live.data.LiveDetailData
import com.brivonex.live.data.PosterData
import com.brivonex.live.data.QueryKickOutData
import com.brivonex.live_export.data.LiveListItemData
import com.brivonex.wechat_export.data.ShareDialogData

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime from these annotations. The paths have no leading
 * slash, so they resolve against the base URL path set on the Retrofit instance, not against the
 * host root.
 */
interface LiveApi {
    //    获取直播列表
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/live/getPageByLive")
    suspend fun getLiveList(@Body body: String): Response<BaseListData<LiveListItemData>>

    //    获取收藏的直播列表
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/live/getUserFavoriteLivePage")
    suspend fun getCollectionLiveList(@Body body: String): Response<BaseListData<LiveListItemData>>

    //    直播视频详情
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/live/getLiveDetail")
    suspend fun getLiveDetail(@Body body: String): Response<LiveDetailData>

    //    直播预约按钮接口
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/live/subscribe")
    suspend fun subscribeLive(@Body body: String): Response<Any>

    //    添加直播点赞
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/userLike/addUserLike")
    suspend fun addUserLike(@Body body: String): Response<Any>

    //    取消直播点赞
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/userLike/cancelUserLike")
    suspend fun cancelUserLike(@Body body: String): Response<Any>

    //获取海报链接
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/live/livePosterShare")
    suspend fun getPosterUrl(@Body body: String): Response<PosterData>

    //获取直播分享配置
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/live/LiveShareConfig")
    suspend fun getShareData(@Body body: String): Response<ArrayList<ShareDialogData>>

    //获取直播列表分享配置
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/live/liveListShareConfig")
    suspend fun getShareListData(@Body body: String): Response<ArrayList<ShareDialogData>>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/live/getPlayLiveList")
    suspend fun getPlayingLiveList(): Response<ArrayList<LiveBannerData>>

    //收藏表态
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/user/operateUserFavorite")
    suspend fun articleCollectionOrCancel(@Body body: String): Response<Any>

    //    查询是否被踢出接口
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/live/findKickOutFlag")
    suspend fun findKickOutFlag(@Body body: String): Response<QueryKickOutData>

    //    踢出记录接口
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/live/addKickOutRecord")
    suspend fun addKickOutRecord(@Body body: String): Response<Any>

    //   userJoinActivityLiveComment活动进入聊天室接口
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/live/userJoinActivityLiveComment")
    suspend fun userJoinActivityLiveComment(@Body body: String): Response<Any>
}
