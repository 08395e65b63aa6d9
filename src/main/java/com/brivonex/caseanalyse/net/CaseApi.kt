/*
 * Declares the case and article HTTP endpoints as Retrofit suspend functions, each returning the
 * server's Response wrapper around a typed payload. Every POST call takes its body as a String the
 * caller has already built and sets a JSON Content-Type header itself, so the interface does no
 * field mapping. Paths are relative and resolve against the base URL of whatever Retrofit instance
 * creates the proxy.
 */
package com.brivonex.caseanalyse.net

import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.article_export.data.DiseaseData
import com.brivonex.basenet.data.Response
import com.brivonex.case_export.data.ArticleResult
import com.brivonex.case_export.data.DiseaseItemData
import com.brivonex.caseanalyse.data.AcademicItemData
import com.brivonex.caseanalyse.data.CaseModel
import com.brivonex.caseanalyse.data.DepartmentsDataItem
import com.brivonex.caseanalyse.data.GradeData
import com.brivonex.caseanalyse.data.InitPublishData
import com.brivonex.caseanalyse.data.ShareResult
import com.brivonex.caseanalyse.data.WeiboShareInfoData
import com.brivonex.commlib.data.BaseListData

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface CaseApi {

    /**
     * No parameters, and the payload is typed as Any, so it is not mapped to a model.
     */
    @GET("d/common/idempotent")
    suspend fun idempotent(): Response<Any>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/getDepartmentLabels")
    suspend fun getDepartmentLabels(@Body body: String): Response<BaseListData<DiseaseItemData>>

    /**
     * Unlike the department labels, the result here is a bare list of AcademicItemData rather than
     * a paged BaseListData.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/collect/findCollectTagListByCondition")
    suspend fun getAcademicLabels(@Body body: String): Response<ArrayList<AcademicItemData>>

    /**
     * The list itself is nullable, so callers must handle a null payload as well as an empty one.
     */
    @GET("d/app/v1/article/getDepartments")
    suspend fun getDepartments(): Response<ArrayList<DepartmentsDataItem>?>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/publish")
    suspend fun articlePublish(@Body body: String): Response<ArticleResult>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/updateContent")
    suspend fun updateContent(@Body body: String): Response<ArticleResult>

    /**
     * listConsultPage and listCommonWealPage share a result type and differ only in path.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/listConsultPage")
    suspend fun listConsultPage(@Body body: String): Response<BaseListData<CaseModel>>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/listCommonWealPage")
    suspend fun listCommonWealPage(@Body body: String): Response<BaseListData<CaseModel>>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/shareWeibo")
    suspend fun shareWeibo(@Body body: String): Response<ShareResult>

    /**
     * articleId goes into the query string, and Retrofit leaves a null value out of the URL
     * entirely.
     */
    @GET("d/app/v1/article/detail")
    suspend fun getDetail(@Query("articleId") articleId: String?): Response<ArticleDetailData>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/getQuestion")
    suspend fun getQuestion(@Body body: String): Response<DiseaseData>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/initPublish")
    suspend fun initPublish(@Body body: String): Response<InitPublishData>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/getWeiboShareInfo")
    suspend fun getWeiboShareInfo(@Body body: String): Response<WeiboShareInfoData>

    /**
     * As with getDepartments, the list may be null.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/common/activities/contentLevel")
    suspend fun contentLevel(@Body body: String): Response<ArrayList<GradeData>?>
}
