/*
 * Forwards each rich-text editor request to an api object that RxHttp builds once, then returns
 * its response unchanged. Most methods take a body the caller has already serialized to a string;
 * getArticleDetail takes an article id.
 */
package com.brivonex.richedit.net

import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.article_export.data.ArticleListNewData
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.NewClientInterceptor
import com.brivonex.basenet.data.Response
import com.brivonex.case_export.data.ArticleResult
import com.brivonex.commlib.data.BaseListData
import com.brivonex.net.RxHttp
import com.brivonex.service.app.AppConfig
import okhttp3.Interceptor

/**
 * The rich-text editor's requests, forwarded to RichEditApi (built like the other parts'
 * repositories: base url, client interceptor, 20 s timeouts).
 */
class RichEditRepository {

    /**
     * Created on the first call to any method and reused after that. The builder is fully
     * configured before createApi, so its settings reach every call this repository makes: logging
     * off, the NewClientInterceptor, the application context and retry on connection failure.
     */
    val richEditApi: RichEditApi by lazy {
        val request = RxHttp.get().request(BaseBuildConfig.baseUrl)
        request.setHttpLog(false)
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        request.setInterceptors(arrayOf<Interceptor>(NewClientInterceptor()))
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        request.createApi(RichEditApi::class.java)
    }

    suspend fun getArticleList(params: String): Response<BaseListData<ArticleListNewData>> {
        return richEditApi.getArticleList(params)
    }

    suspend fun articlePublish(params: String): Response<ArticleResult> {
        return richEditApi.articlePublish(params)
    }

    suspend fun articleModifyPublish(params: String): Response<ArticleResult> {
        return richEditApi.articleModifyPublish(params)
    }

    /**
     * articleId is passed through as given, null included.
     */
    suspend fun getArticleDetail(articleId: String?): Response<ArticleDetailData> {
        return richEditApi.getArticleDetail(articleId)
    }

    suspend fun getDetailByRelation(params: String): Response<ArticleDetailData> {
        return richEditApi.getDetailByRelation(params)
    }
}
