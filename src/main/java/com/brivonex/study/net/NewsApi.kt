/*
 * Declares the Retrofit endpoints for articles, comments, meetings, live subscriptions and tab
 * configuration. Every call is a suspend function that POSTs a JSON string as the request body
 * with a JSON content-type header. Callers must serialize their parameters themselves and invoke
 * the calls from a coroutine. Responses arrive wrapped in Response, and list endpoints further
 * wrap their items in BaseListData. The paths are relative and resolve against the base URL of the
 * Retrofit instance that builds this interface.
 */
package com.brivonex.study.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.study.data.ArticleDetailData
import com.brivonex.study.data.CommentActivity
import com.brivonex.study.data.MeetingListData
import com.brivonex.study.data.NewsConfigListData
import com.brivonex.study.data.NewsData
import com.brivonex.study_export.data.ArticleCommentData
import com.brivonex.study_export.data.CommentReplyData
import com.brivonex.study_export.data.DiscussDetailData
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit implements this interface at runtime and turns each annotated method into an HTTP call.
 * Every method except getMeetingList declares a nullable Response, so callers of those methods
 * have to handle null. Endpoints that only report an outcome, such as likes, favorites,
 * subscription, deletion and share counting, use Response<Any>, so their payload is untyped. The
 * share-count path starts with d/app/v1 instead of v1/api/medic/app, so it resolves to a different
 * prefix under the same base URL.
 */
interface NewsApi {

    /**
     * 资讯列表
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/article/getPageByCondition")
    suspend fun getNewsList(@Body body: String): Response<BaseListData<NewsData>>?

    /**
     * 频道配置
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/tab/config/findHomeTabConfigInfo")
    suspend fun getHomeTabConfigInfo(@Body body: String): Response<NewsConfigListData>?

    /**
     * 会议列表
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/meeting/getPageInfoByComIds")
    suspend fun getMeetingList(@Body body: String): Response<BaseListData<MeetingListData>>

    /**
     * 资讯详情
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/article/getArticleDetail")
    suspend fun getArticleDetail(@Body body: String): Response<ArticleDetailData>?

    /**
     * 预约直播
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/live/subscribe")
    suspend fun subscribeLive(@Body body: String): Response<Any>?

    /**
     * 资讯点赞
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/article/AddArticleLike")
    suspend fun articlePraiseOrCancel(@Body body: String): Response<Any>?

    /**
     * 资讯收藏
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/user/operateUserFavorite")
    suspend fun articleCollectionOrCancel(@Body body: String): Response<Any>?

    /**
     * 资讯评论列表
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/comment/getArticleCommentPage")
    suspend fun getArticleCommentList(@Body body: String): Response<BaseListData<ArticleCommentData>>?

    /**
     * 评论回复列表
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/comment/getDiscussionDetailsPage")
    suspend fun getDiscussDetailReplyList(@Body body: String): Response<DiscussDetailData>?

    /**
     * 添加评论
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/comment/addArticleComment")
    suspend fun commentArticle(@Body body: String): Response<CommentReplyData>?

    /**
     * 回复评论
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/comment/addArticleReplyComment")
    suspend fun replyComment(@Body body: String): Response<CommentReplyData>?

    /**
     * 点赞评论
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/comment/likeComment")
    suspend fun commentPraiseOrCancel(@Body body: String): Response<Any>?

    /**
     * 删除评论
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/comment/deleteComment")
    suspend fun deleteComment(@Body body: String): Response<Any>?

    /**
     * 参加活动评论
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/activity/userJoinActivityComment")
    suspend fun userJoinActivityComment(@Body body: String): Response<CommentActivity>?

    /**
     * 更新文章分享数
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/updateArticleShareNum")
    suspend fun updateArticleShareNum(@Body body: String): Response<Any>?
}
