/*
 * Declares the Retrofit endpoints of the video module: video articles (list, detail, save, update,
 * publish, draft, cancel, delete), video series, comments, share content, reward levels and Weibo
 * binding. Each method is a suspend function, so a call suspends the coroutine until the response
 * body is parsed into the basenet Response wrapper. It throws instead of returning on a network
 * failure or a non-2xx status. Paths are relative and are resolved against the base URL of the
 * instance built in VideoRepository.videoApi.
 */
package com.brivonex.video.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.video.data.ActivityGradeData
import com.brivonex.video.data.CheckBindWeiboData
import com.brivonex.video.data.CommentData
import com.brivonex.video.data.CommentItemData
import com.brivonex.video.data.VideoCollectorDetailData
import com.brivonex.video.data.VideoDetailData
import com.brivonex.video.data.VideoResultData
import com.brivonex.video.data.VideoShareData
import com.brivonex.weibo.data.UserInfoResult

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface VideoApi {

    /**
     * 获取视频列表
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/videoArticle/articles")
    suspend fun getVideoListData(@Body body: String): Response<BaseListData<VideoDetailData>>

    /**
     * 删除视频
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/videoArticle/delete")
    suspend fun deleteVideoRequest(@Body body: String): Response<VideoResultData>

    /**
     * 保存视频文章
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/videoArticle/saveContent")
    suspend fun saveVideoArticle(@Body body: String): Response<VideoResultData>

    /**
     * 更新视频文章
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/videoArticle/update")
    suspend fun updateVideoArticle(@Body body: String): Response<VideoResultData>

    /**
     * 获取视频详情
     */
    @GET("d/app/v1/videoArticle/detail")
    suspend fun getVideoDetail(@Query("articleId") articleId: String): Response<VideoDetailData>

    /**
     * 查询奖励信息
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/common/activities/contentLevel")
    suspend fun getContentLevelListData(@Body body: String): Response<ArrayList<ActivityGradeData>>

    /**
     * 发表视频
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/videoArticle/publish")
    suspend fun publishVideoArticle(@Body body: String): Response<VideoResultData>

    /**
     * 保存草稿
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/videoArticle/publishDraft")
    suspend fun saveDraftOfVideoArticle(@Body body: String): Response<VideoResultData>

    /**
     * 撤回视频
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/videoArticle/cancel")
    suspend fun cancelPublishOfVideo(@Body body: String): Response<VideoResultData>

    /**
     * 创建视频合集
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/videoArticle/series/saveOrUpdate")
    suspend fun createVideoCollectorRequest(@Body body: String): Response<Any>

    /**
     * 获取合集列表
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/videoArticle/series/pageList")
    suspend fun getVideoCollectorList(@Body body: String): Response<BaseListData<VideoCollectorDetailData>>

    /**
     * 获取合集详情列表
     */
    @GET("d/app/v1/videoArticle/series/detail")
    suspend fun getVideoCollectorDetail(@Query("seriesId") seriesId: String?): Response<VideoCollectorDetailData>

    /**
     * 视频移动合集
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/videoArticle/moveSeries")
    suspend fun moveVideoCollectorRequest(@Body body: String): Response<Any>

    /**
     * 删除合集
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/videoArticle/series/delete")
    suspend fun deleteVideoCollectorRequest(@Body body: String): Response<Any>

    /**
     * 同步视频到微博
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/videoArticle/syncWeibo")
    suspend fun syncWeiboRequest(@Body body: String): Response<Any>

    /**
     * 获取分享信息
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/videoArticle/getShareContent")
    suspend fun getShareContent(@Body body: String): Response<VideoShareData>

    /**
     * 判断绑定微博
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/doctorBindInfo/checkBindStatus")
    suspend fun checkBindInfo(@Body body: String): Response<CheckBindWeiboData>

    /**
     * 获取评论列表
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/videoArticleComment/listArticleCommentPage")
    suspend fun getCommentList(@Body body: String): Response<BaseListData<CommentItemData>>

    /**
     * 删除评论
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/videoArticleComment/delComment")
    suspend fun deleteComment(@Body body: String): Response<Any>

    /**
     * 回复评论
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/videoArticleComment/replyComment")
    suspend fun replyComment(@Body body: String): Response<CommentData>

    /**
     * 举报
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/videoArticleComment/reportComment")
    suspend fun reportComment(@Body body: String): Response<Any>

    /**
     * 评论
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/videoArticleComment/saveComment")
    suspend fun saveComment(@Body body: String): Response<CommentData>

    /**
     * 判断是否绑定微博
     */
    @GET("d/app/v1/third/doctorWeiboCheck")
    suspend fun doctorWeiboCheck(): Response<Boolean>

    /**
     * 查看微博用户信息
     */
    @GET("d/app/v1/third/doctorThirdUserInfo")
    suspend fun doctorThirdUserInfo(): Response<UserInfoResult>

}
