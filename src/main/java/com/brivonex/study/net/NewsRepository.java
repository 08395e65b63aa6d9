package com.brivonex.study.net;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.basenet.MedicClientInterceptor;
import com.brivonex.basenet.data.Response;
import com.brivonex.commlib.data.BaseListData;
import com.brivonex.net.BaseRequest;
import com.brivonex.net.RxHttp;
import com.brivonex.service.app.AppConfig;
import com.brivonex.study.data.ArticleDetailData;
import com.brivonex.study.data.CommentActivity;
import com.brivonex.study.data.MeetingListData;
import com.brivonex.study.data.NewsConfigListData;
import com.brivonex.study.data.NewsData;
import com.brivonex.study_export.data.ArticleCommentData;
import com.brivonex.study_export.data.CommentReplyData;
import com.brivonex.study_export.data.DiscussDetailData;

import kotlin.coroutines.Continuation;

import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds a single API client for the news, comment and meeting endpoints, all served from the medic
 * base URL. Every method passes its string argument and Continuation to the API unchanged. The
 * Object return follows the Kotlin suspend-function calling convention as seen from Java.
 */
public final class NewsRepository {

    @NotNull
    public final NewsApi mNewsApi;

    /**
     * The client configuration is fixed once, here. Changing a setting affects every call in this
     * repository.
     */
    public NewsRepository(){
        String medicBaseUrl = BaseBuildConfig.INSTANCE.getMedicBaseUrl();
        MedicClientInterceptor interceptor = new MedicClientInterceptor();
        BaseRequest request = RxHttp.get().request(medicBaseUrl);
        // HTTP logging is off for this client.
        request.setHttpLog(false);
        // Connect, read and write timeouts all use the same value, 20.
        request.setConnectTimeout(20);
        request.setReadTimeout(20);
        request.setWriteTimeout(20);
        // MedicClientInterceptor is the only interceptor given. ImRepository uses
        // NewClientInterceptor with the general base URL instead, so the two clients are
        // configured differently.
        request.setInterceptors(new Interceptor[]{interceptor});
        // Takes the Application context, so no Activity is held by this long-lived client.
        request.context(AppConfig.INSTANCE.getApplication());
        // Requests are retried when the connection fails.
        request.setRetryOnConnectionFailure(true);
        // createApi is called last, after every setting above is in place.
        mNewsApi = request.createApi(NewsApi.class);
    }


    /**
     * 订阅/预约直播
     */
    // The suspend result is the Response (or the suspension marker), never null.
    public final Object subscribeLive(@NotNull String map, @NotNull Continuation<? super Response<Object>> continuation) {
        // Despite its name, map is a String. It is passed through as is.
        return mNewsApi.subscribeLive(map, continuation);
    }

    /**
     * 获取首页资讯主题列表配置
     */
    // The suspend result is the Response (or the suspension marker), never null.
    public final Object getHomeTabConfigInfo(@NotNull String map, @NotNull Continuation<? super Response<NewsConfigListData>> continuation) {
        return mNewsApi.getHomeTabConfigInfo(map, continuation);
    }

    /**
     * 获取文章列表
     */
    // The suspend result is the Response (or the suspension marker), never null.
    public final Object getNewsList(@NotNull String map, @NotNull Continuation<? super Response<BaseListData<NewsData>>> continuation) {
        return mNewsApi.getNewsList(map, continuation);
    }

    /**
     * 文章点赞操作
     */
    // The suspend result is the Response (or the suspension marker), never null.
    public final Object articlePraiseOrCancel(@NotNull String map, @NotNull Continuation<? super Response<Object>> continuation) {
        return mNewsApi.articlePraiseOrCancel(map, continuation);
    }

    /**
     * 文章收藏操作
     */
    // The suspend result is the Response (or the suspension marker), never null.
    public final Object articleCollectionOrCancel(@NotNull String map, @NotNull Continuation<? super Response<Object>> continuation) {
        return mNewsApi.articleCollectionOrCancel(map, continuation);
    }

    /**
     * 获取文章详情信息
     */
    // The suspend result is the Response (or the suspension marker), never null.
    public final Object getArticleDetail(@NotNull String map, @NotNull Continuation<? super Response<ArticleDetailData>> continuation) {
        return mNewsApi.getArticleDetail(map, continuation);
    }

    /**
     * 获取文章及投票评论列表
     */
    // The suspend result is the Response (or the suspension marker), never null.
    public final Object getArticleCommentList(@NotNull String map, @NotNull Continuation<? super Response<BaseListData<ArticleCommentData>>> continuation) {
        return mNewsApi.getArticleCommentList(map, continuation);
    }

    /**
     * 获取文章评论详情及回复列表
     */
    // The suspend result is the Response (or the suspension marker), never null.
    public final Object getDiscussDetailReplyList(@NotNull String map, @NotNull Continuation<? super Response<DiscussDetailData>> continuation) {
        return mNewsApi.getDiscussDetailReplyList(map, continuation);
    }

    /**
     * 发表文章评论
     */
    // The suspend result is the Response (or the suspension marker), never null.
    public final Object commentArticle(@NotNull String map, @NotNull Continuation<? super Response<CommentReplyData>> continuation) {
        return mNewsApi.commentArticle(map, continuation);
    }

    /**
     * 回复评论
     */
    // The suspend result is the Response (or the suspension marker), never null.
    public final Object replyComment(@NotNull String map, @NotNull Continuation<? super Response<CommentReplyData>> continuation) {
        return mNewsApi.replyComment(map, continuation);
    }

    /**
     * 评论/文章点赞或取消
     */
    // The suspend result is the Response (or the suspension marker), never null.
    public final Object commentPraiseOrCancel(@NotNull String map, @NotNull Continuation<? super Response<Object>> continuation) {
        return mNewsApi.commentPraiseOrCancel(map, continuation);
    }

    /**
     * 删除评论/回复
     */

    // The suspend result is the Response (or the suspension marker), never null.
    public final Object deleteComment(@NotNull String map, @NotNull Continuation<? super Response<Object>> continuation) {
        return mNewsApi.deleteComment(map, continuation);
    }

    /**
     * 更新文章分享次数
     */
    // The suspend result is the Response (or the suspension marker), never null.
    public final Object updateArticleShareNum(@NotNull String map, @NotNull Continuation<? super Response<Object>> continuation) {
        return mNewsApi.updateArticleShareNum(map, continuation);
    }

    /**
     * 用户刷报名码报名会议
     */
    // The suspend result is the Response (or the suspension marker), never null.
    public final Object userJoinActivityComment(@NotNull String map, @NotNull Continuation<? super Response<CommentActivity>> continuation) {
        return mNewsApi.userJoinActivityComment(map, continuation);
    }

    /**
     * 获取会议列表
     */
    // The suspend result is the Response (or the suspension marker), never null.
    public final Object getMeetingList(@NotNull String map, @NotNull Continuation<? super Response<BaseListData<MeetingListData>>> continuation) {
        return mNewsApi.getMeetingList(map, continuation);
    }
}
