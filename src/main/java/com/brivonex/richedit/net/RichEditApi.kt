/*
 * Declares Retrofit suspend calls that list, publish, update and look up articles. The four POST
 * calls each take a JSON string that the caller has already built and send it with a UTF-8 JSON
 * content type. The detail GET sends its id as a query parameter. Every call returns its data
 * inside the Response wrapper.
 */
package com.brivonex.richedit.net

import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.article_export.data.ArticleListNewData
import com.brivonex.basenet.data.Response
import com.brivonex.case_export.data.ArticleResult
import com.brivonex.commlib.data.BaseListData

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The paperId argument of getArticleDetail goes out under the query key articleId, and Retrofit
 * leaves that parameter out when the argument is null.
 */
interface RichEditApi {

    /**
     * 获取图文列表
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/getArticles")
    suspend fun getArticleList(@Body param: String): Response<BaseListData<ArticleListNewData>>;

    /**
     * 发布文章
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/publish")
    suspend fun articlePublish(@Body param: String): Response<ArticleResult>;

    /**
     * 修改后发布文章
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/updateContent")
    suspend fun articleModifyPublish(@Body param: String): Response<ArticleResult>;

    /**
     * 获取图文详情
     * paperId 文章ID
     * @return Response<ArticleDetailData>
     */
    @GET("d/app/v1/article/detail")
    suspend fun getArticleDetail(@Query("articleId") paperId: String?): Response<ArticleDetailData>

    /**
     * 后态根据品牌或活动 查询文章存在
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/getDetailByRelation")
    suspend fun getDetailByRelation(@Body param: String): Response<ArticleDetailData>;

}
