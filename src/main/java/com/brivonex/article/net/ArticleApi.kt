/*
 * Declares the HTTP endpoints for articles, their comments, Weibo sharing and doctor configuration
 * as suspend methods that a Retrofit client turns into network calls. Most calls are POSTs that
 * take an already serialized JSON string as the body, so callers build the payload and this
 * interface fixes only the path, the method and the reply type. A few lookups are GETs that take
 * an article id query or no argument. Every reply comes back in the shared Response wrapper, whose
 * payload type differs per call.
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
import com.brivonex.basenet.data.Response
import com.brivonex.caseanalyse.data.WeiboShareInfoData
import com.brivonex.commlib.data.BaseListData
import com.brivonex.weibo.data.UserInfoResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL and keeps any
 * path segment that URL already carries.
 */
interface ArticleApi {

    /**
     * The header labels the raw string body as UTF-8 JSON, but nothing here checks the string, so
     * callers must pass JSON in the shape the server expects.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/newHomePageCount")
    suspend fun getArticleStatistics(@Body body: String): Response<ArticleStatisticsData>

    /**
     * Any paging or filter fields have to travel inside the JSON body, since this call takes no
     * query parameters, and the page comes back wrapped in BaseListData.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/getArticles")
    suspend fun getArticleList(@Body body: String): Response<BaseListData<ArticleListNewData>>

    /**
     * Response<Any> leaves the payload untyped, so callers of this and similar calls can rely only
     * on the wrapper's own fields.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/publish")
    suspend fun publishArticle(@Body body: String): Response<Any>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/updateReShareStatus")
    suspend fun updateReShareStatus(@Body body: String): Response<Any>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/updateArticleShareNum")
    suspend fun updateArticleShareNum(@Body body: String): Response<Any>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/cancelPublish")
    suspend fun cancelArticlePublish(@Body body: String): Response<Any>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/deleteArticle")
    suspend fun deleteArticle(@Body body: String): Response<Any>

    /**
     * articleId is nullable, and Retrofit skips a query parameter whose value is null, so a null
     * id sends the request with no articleId at all.
     */
    @GET("d/app/v1/article/detail")
    suspend fun getDetail(@Query("articleId") articleId: String?): Response<ArticleDetailData>

    /**
     * Uses the same nullable articleId query as getDetail, so a null id is also omitted here.
     */
    @GET("d/app/v1/article/dataAnlay")
    suspend fun getDataAnlay(@Query("articleId") articleId: String?): Response<ArticleAnalysisData>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/comment/listArticleCommentPage")
    suspend fun listArticleCommentPage(@Body body: String): Response<BaseListData<ArticleCommentDataItem>>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/comment/getDiscussionDetailsPage")
    suspend fun getDiscussionDetailsPage(@Body body: String): Response<ArticleDiscussData>

    /**
     * saveComment, replyComment and delComment all reply with CommentResult, so one result type
     * serves creating, replying and deleting.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/comment/saveComment")
    suspend fun saveComment(@Body body: String): Response<CommentResult>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/comment/replyComment")
    suspend fun replyComment(@Body body: String): Response<CommentResult>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/comment/delComment")
    suspend fun delComment(@Body body: String): Response<CommentResult>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/comment/reportComment")
    suspend fun reportComment(@Body body: String): Response<Any>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/checkBindInfo")
    suspend fun checkBindInfo(@Body body: String): Response<CheckBindData>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/getWeiboShareInfo")
    suspend fun getWeiboShareInfo(@Body body: String): Response<WeiboShareInfoData>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/share2wb")
    suspend fun share2wb(@Body body: String): Response<Any>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/configure/getDoctorConfigure")
    suspend fun getDoctorConfigure(): Response<DoctorConfigeData>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/configure/getDoctorConfigureTips")
    suspend fun getDoctorConfigureTips(): Response<DoctorConfigeTipsData>

    /**
     * The payload is a bare Boolean inside Response.
     */
    @GET("d/app/v1/third/doctorWeiboCheck")
    suspend fun doctorWeiboCheck(): Response<Boolean>

    @GET("d/app/v1/third/doctorThirdUserInfo")
    suspend fun doctorThirdUserInfo(): Response<UserInfoResult>
}
