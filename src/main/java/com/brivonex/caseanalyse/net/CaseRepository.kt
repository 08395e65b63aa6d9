/*
 * Holds one lazily created CaseApi client and exposes each endpoint as a suspend method that
 * forwards its argument unchanged and returns the server Response as is. No method catches errors,
 * so network and parsing exceptions reach the calling coroutine. The client is configured on first
 * use of caseApi, so every call path goes through the same lazy initializer.
 */
package com.brivonex.caseanalyse.net

import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.article_export.data.DiseaseData
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.NewClientInterceptor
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
import com.brivonex.net.RxHttp
import com.brivonex.service.app.AppConfig
import okhttp3.Interceptor

internal class CaseRepository  {

    /**
     * lazy in its default mode is synchronized, so concurrent first callers still build the client
     * only once. AppConfig.application and BaseBuildConfig.baseUrl are read at that moment, so
     * both must be ready before the first request.
     */
    val caseApi: CaseApi by lazy {
        val interceptor = NewClientInterceptor()
        val request = RxHttp.get().request(BaseBuildConfig.baseUrl)
        request.setHttpLog(false)
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        // NewClientInterceptor is the sole entry of the array handed over here.
        request.setInterceptors(arrayOf<Interceptor>(interceptor))
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        request.createApi(CaseApi::class.java)
    }

    /**
     * Each wrapper below must be called from a coroutine or another suspend function, because the
     * CaseApi methods it forwards to are suspending.
     */
    suspend fun getDepartmentLabels(params:String): Response<BaseListData<DiseaseItemData>> {
        return caseApi.getDepartmentLabels(params)
    }

    suspend fun getAcademicLabels(params:String): Response<ArrayList<AcademicItemData>> {
        return caseApi.getAcademicLabels(params)
    }

    suspend fun idempotent(): Response<Any> {
        return caseApi.idempotent()
    }

    suspend fun getDepartments(): Response<ArrayList<DepartmentsDataItem>?> {
        return caseApi.getDepartments()
    }

    suspend fun articlePublish(params:String): Response<ArticleResult> {
        return caseApi.articlePublish(params)
    }

    suspend fun updateContent(params:String): Response<ArticleResult> {
        return caseApi.updateContent(params)
    }

    suspend fun listConsultPage(params:String): Response<BaseListData<CaseModel>> {
        return caseApi.listConsultPage(params)
    }

    suspend fun listCommonWealPage(params:String): Response<BaseListData<CaseModel>> {
        return caseApi.listCommonWealPage(params)
    }

    suspend fun shareWeibo(params:String): Response<ShareResult> {
        return caseApi.shareWeibo(params)
    }

    /**
     * A null articleId is passed through to the query parameter rather than rejected here.
     */
    suspend fun getDetail(articleId:String?): Response<ArticleDetailData> {
        return caseApi.getDetail(articleId)
    }

    suspend fun getQuestion(params:String): Response<DiseaseData> {
        return caseApi.getQuestion(params)
    }

    suspend fun initPublish(params:String): Response<InitPublishData> {
        return caseApi.initPublish(params)
    }

    suspend fun getWeiboShareInfo(params:String): Response<WeiboShareInfoData> {
        return caseApi.getWeiboShareInfo(params)
    }

    /**
     * The payload list may be null, as CaseApi.contentLevel declares.
     */
    suspend fun contentLevel(params:String): Response<ArrayList<GradeData>?> {
        return caseApi.contentLevel(params)
    }
}
