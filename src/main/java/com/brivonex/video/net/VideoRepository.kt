/*
 * Wraps VideoApi for the doctor video screens: each suspend method forwards its argument unchanged
 * to the endpoint of the same name and returns that endpoint's Response. It adds no caching,
 * mapping or error handling, so exceptions from the call reach the caller directly. The only state
 * is the lazily built videoApi, which is created on the first method call of an instance and
 * reused by all later calls. Separate VideoRepository instances each build their own client.
 * Callers must pass request bodies already serialized as JSON text.
 */
package com.brivonex.video.net

import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.NewClientInterceptor
import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.net.RxHttp
import com.brivonex.service.app.AppConfig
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

import okhttp3.Interceptor

/**
 * 医生视频模块
 */
class VideoRepository {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build the client only
     * once per repository. The block runs on whichever thread first touches videoApi.
     */
    val videoApi: VideoApi by lazy {
        // This is the only interceptor attached to requests of this client.
        val interceptor = NewClientInterceptor()
        // Starts from BaseBuildConfig.baseUrl, against which the relative paths in VideoApi are
        // resolved.
        val request = RxHttp.get().request(BaseBuildConfig.baseUrl)
        // HTTP logging is turned off for this client.
        request.setHttpLog(false)
        // The connect, read and write timeouts below all use the same value of 20.
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        // Passes an array holding only the client interceptor, so this setup adds no other
        // interceptor.
        request.setInterceptors(arrayOf<Interceptor>(interceptor))
        // Binds the request to the application context rather than a screen's context, since the
        // lazily built client lives as long as the repository.
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        // Called last so the API is created from the fully configured request; its return value is
        // what the lazy property keeps.
        request.createApi(VideoApi::class.java)
    }

    /**
     * 获取医生视频列表
     */
    suspend fun getVideoListData(body: String): Response<BaseListData<VideoDetailData>> {
        // Like every method below, this only delegates to the endpoint of the same name. The first
        // call on an instance triggers building videoApi.
        return videoApi.getVideoListData(body)
    }

    /**
     * 删除视频
     */
    suspend fun deleteVideoRequest(body: String): Response<VideoResultData> {
        return videoApi.deleteVideoRequest(body)
    }

    /**
     * 保存视频文章
     */
    suspend fun saveVideoArticle(body: String): Response<VideoResultData> {
        return videoApi.saveVideoArticle(body)
    }

    /**
     * 获取视频详情
     */
    suspend fun getVideoDetail(articleId: String): Response<VideoDetailData> {
        return videoApi.getVideoDetail(articleId)
    }

    /**
     * 查询奖励信息
     */
    suspend fun getContentLevelListData(body: String): Response<ArrayList<ActivityGradeData>> {
        return videoApi.getContentLevelListData(body)
    }

    /**
     * 发表视频
     */
    suspend fun publishVideoArticle(body: String): Response<VideoResultData> {
        return videoApi.publishVideoArticle(body)
    }

    /**
     * 保存草稿
     */
    suspend fun saveDraftOfVideoArticle(body: String): Response<VideoResultData> {
        return videoApi.saveDraftOfVideoArticle(body)
    }

    /**
     * 撤回视频
     */
    suspend fun cancelPublishOfVideo(body: String): Response<VideoResultData> {
        return videoApi.cancelPublishOfVideo(body)
    }

    /**
     * 更新视频文章
     */
    suspend fun updateVideoArticle(body: String): Response<VideoResultData> {
        return videoApi.updateVideoArticle(body)
    }

    /**
     * 创建视频合集
     */
    suspend fun createVideoCollectorRequest(body: String): Response<Any> {
        return videoApi.createVideoCollectorRequest(body)
    }

    /**
     * 获取合集列表
     */
    suspend fun getVideoCollectorList(body: String): Response<BaseListData<VideoCollectorDetailData>> {
        return videoApi.getVideoCollectorList(body)
    }

    /**
     * 获取合集详情列表
     */
    suspend fun getVideoCollectorDetail(seriesId: String?): Response<VideoCollectorDetailData> {
        // A null seriesId is passed on as is, and the GET request is then sent without the
        // seriesId query parameter.
        return videoApi.getVideoCollectorDetail(seriesId)
    }

    /**
     * 视频移动合集
     */
    suspend fun moveVideoCollectorRequest(body: String): Response<Any> {
        return videoApi.moveVideoCollectorRequest(body)
    }

    /**
     * 删除合集
     */
    suspend fun deleteVideoCollectorRequest(body: String): Response<Any> {
        return videoApi.deleteVideoCollectorRequest(body)
    }

    /**
     * 同步微博
     */
    suspend fun syncWeiboRequest(body: String): Response<Any> {
        return videoApi.syncWeiboRequest(body)
    }

    /**
     * 获取分享信息
     */
    suspend fun getShareContent(body: String): Response<VideoShareData> {
        return videoApi.getShareContent(body)
    }

    /**
     * 判断绑定微博
     */
    suspend fun checkBindInfo(body: String): Response<CheckBindWeiboData> {
        return videoApi.checkBindInfo(body)
    }

    /**
     * 获取评论列表
     */
    suspend fun getCommentList(body: String): Response<BaseListData<CommentItemData>> {
        return videoApi.getCommentList(body)
    }

    /**
     * 删除评论
     */
    suspend fun deleteComment(body: String): Response<Any> {
        return videoApi.deleteComment(body)
    }

    /**
     * 回复评论
     */
    suspend fun replyComment(body: String): Response<CommentData> {
        return videoApi.replyComment(body)
    }

    /**
     * 举报
     */
    suspend fun reportComment(body: String): Response<Any> {
        return videoApi.reportComment(body)
    }

    /**
     * 评论
     */
    suspend fun saveComment(body: String): Response<CommentData> {
        return videoApi.saveComment(body)
    }

    /**
     * 判断是否绑定微博
     */
    suspend fun doctorWeiboCheck(): Response<Boolean> {
        // Takes no arguments, so the request sends no parameters of its own.
        return videoApi.doctorWeiboCheck()
    }

    /**
     * 查看微博用户信息
     */
    suspend fun doctorThirdUserInfo(): Response<UserInfoResult> {
        return videoApi.doctorThirdUserInfo()
    }

}
