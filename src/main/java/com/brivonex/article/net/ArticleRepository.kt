/*
 * Holds one lazily built API client and forwards every article, comment, sharing and configuration
 * call to it unchanged. The client is configured on first access to articleApi, using the base URL
 * from BaseBuildConfig, a NewClientInterceptor and the application context from AppConfig, and
 * later calls reuse that instance. Each suspend method passes its JSON body or article id straight
 * through and returns the server's Response as is, so callers handle decoding results and errors.
 */
package com.brivonex.article.net

import com.brivonex.article.data.ArticleAnalysisData
import com.brivonex.article.data.ArticleCommentDataItem
import com.brivonex.article.data.ArticleDiscussData
import com.brivonex.article.data.ArticleStatisticsData
import com.brivonex.article.data.CheckBindData
import com.brivonex.article.data.CommentResult
import com.brivonex.article.data.DoctorConfigeData
import com.brivonex.article.data.DoctorConfigeTipsData
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.article_export.data.ArticleListNewData
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.NewClientInterceptor
import com.brivonex.basenet.data.Response
import com.brivonex.caseanalyse.data.WeiboShareInfoData
import com.brivonex.commlib.data.BaseListData
import com.brivonex.net.BaseRequest
import com.brivonex.net.RxHttp
import com.brivonex.service.app.AppConfig
import com.brivonex.weibo.data.UserInfoResult
import okhttp3.Interceptor

/**
 * The lazy property belongs to each instance, so every new ArticleRepository builds its own client
 * on first use, and sharing one repository avoids rebuilding it.
 */
class ArticleRepository {
    // Retrofit client against the base URL: 20s timeouts, no HTTP logging, retry on connection failure
    val articleApi: ArticleApi by lazy {
        // A fresh interceptor is created for each client built, and it is passed to the request as
        // a one-element array.
        val interceptor = NewClientInterceptor()
        // baseUrl is read only once, at first access, so a later change to BaseBuildConfig.baseUrl
        // does not reach a client that is already built.
        val request: BaseRequest = RxHttp.get().request(BaseBuildConfig.baseUrl)
        request.setHttpLog(false)
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        request.setInterceptors(arrayOf<Interceptor>(interceptor))
        // The application context is read when articleApi is first accessed, so
        // AppConfig.application has to be initialised before any repository call.
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        // The lazy block yields whatever createApi returns, and because by lazy is synchronized by
        // default, callers racing on first access all get the same instance.
        request.createApi(ArticleApi::class.java)
    }

    /**
     * This wrapper and those below add no logic, so any exception thrown by the client during a
     * call propagates to the caller and must be caught there.
     */
    suspend fun getArticleStatistics(body: String): Response<ArticleStatisticsData> {
        return articleApi.getArticleStatistics(body)
    }

    suspend fun getArticleList(body: String): Response<BaseListData<ArticleListNewData>> {
        return articleApi.getArticleList(body)
    }

    suspend fun publishArticle(body: String): Response<Any> {
        return articleApi.publishArticle(body)
    }

    suspend fun updateReShareStatus(body: String): Response<Any> {
        return articleApi.updateReShareStatus(body)
    }

    suspend fun updateArticleShareNum(body: String): Response<Any> {
        return articleApi.updateArticleShareNum(body)
    }

    suspend fun cancelArticlePublish(body: String): Response<Any> {
        return articleApi.cancelArticlePublish(body)
    }

    suspend fun deleteArticle(body: String): Response<Any> {
        return articleApi.deleteArticle(body)
    }

    /**
     * A null articleId is forwarded unchanged, and the API layer then sends the GET without the
     * articleId query.
     */
    suspend fun getDetail(articleId: String?): Response<ArticleDetailData> {
        return articleApi.getDetail(articleId)
    }

    suspend fun getDataAnlay(articleId: String?): Response<ArticleAnalysisData> {
        return articleApi.getDataAnlay(articleId)
    }

    suspend fun listArticleCommentPage(body: String): Response<BaseListData<ArticleCommentDataItem>> {
        return articleApi.listArticleCommentPage(body)
    }

    suspend fun getDiscussionDetailsPage(body: String): Response<ArticleDiscussData> {
        return articleApi.getDiscussionDetailsPage(body)
    }

    suspend fun saveComment(body: String): Response<CommentResult> {
        return articleApi.saveComment(body)
    }

    suspend fun replyComment(body: String): Response<CommentResult> {
        return articleApi.replyComment(body)
    }

    suspend fun delComment(body: String): Response<CommentResult> {
        return articleApi.delComment(body)
    }

    suspend fun reportComment(body: String): Response<Any> {
        return articleApi.reportComment(body)
    }

    suspend fun checkBindInfo(body: String): Response<CheckBindData> {
        return articleApi.checkBindInfo(body)
    }

    suspend fun getWeiboShareInfo(body: String): Response<WeiboShareInfoData> {
        return articleApi.getWeiboShareInfo(body)
    }

    suspend fun share2wb(body: String): Response<Any> {
        return articleApi.share2wb(body)
    }

    /**
     * Takes no argument, so the request carries no data from the caller.
     */
    suspend fun getDoctorConfigure(): Response<DoctorConfigeData> {
        return articleApi.getDoctorConfigure()
    }

    suspend fun getDoctorConfigureTips(): Response<DoctorConfigeTipsData> {
        return articleApi.getDoctorConfigureTips()
    }

    suspend fun doctorWeiboCheck(): Response<Boolean> {
        return articleApi.doctorWeiboCheck()
    }

    suspend fun doctorThirdUserInfo(): Response<UserInfoResult> {
        return articleApi.doctorThirdUserInfo()
    }

}
