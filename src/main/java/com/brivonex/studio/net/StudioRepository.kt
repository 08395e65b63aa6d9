/*
 * Gives suspend access to the studio endpoints. Each method passes its JSON string body unchanged
 * to the matching StudioApi call and returns that call's Response. The Retrofit-style API instance
 * is built lazily on first use with fixed timeouts, a single interceptor and retry on connection
 * failure.
 */
package com.brivonex.studio.net

import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.NewClientInterceptor
import com.brivonex.net.BaseRequest
import com.brivonex.net.RxHttp
import com.brivonex.service.app.AppConfig
import okhttp3.Interceptor

/**
 * 名片被详情相关
 */
class StudioRepository {

    /**
     * By default, lazy initializes under a lock, so concurrent first calls build only one API
     * instance per repository object.
     */
    private val mApi: StudioApi by lazy {
        val request: BaseRequest = RxHttp.get().request(BaseBuildConfig.baseUrl)
        request.setHttpLog(false)
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        // Replaces the request's interceptor list with an array holding only NewClientInterceptor.
        request.setInterceptors(arrayOf<Interceptor>(NewClientInterceptor()))
        // AppConfig.application is read at first use rather than at construction, so it must be
        // set before the first request.
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        request.createApi(StudioApi::class.java)
    }

    /**
     * 获取名片页设置编辑信息
     */
    suspend fun getStudioData(body: String) = mApi.getStudioData(body)

    /**
     * 更新积累病例选择
     */
    suspend fun saveCase(body: String) = mApi.saveCase(body)

    /**
     * 搁置/显示 多点执业名人名片
     */
    suspend fun updateStudioState(body: String) = mApi.updateStudioState(body)

    /**
     * 单个/批量 选择 多点执业名人名片
     */
    suspend fun updateModeCheck(body: String) = mApi.updateModeCheck(body)

    /**
     * 模块移动
     */
    suspend fun updateModelMove(body: String) = mApi.updateModelMove(body)

    /**
     * 获取 多点执业名人名片  模块布局信息
     */
    suspend fun getModelSetting(body: String) = mApi.getModelSetting(body)

    /**
     * 保存文字（个人简介，预约理念）
     */
    suspend fun saveStudioData(body: String) = mApi.saveStudioData(body)

    /**
     * 编辑病例图集
     */
    suspend fun getConsultPages(body: String) = mApi.getConsultPages(body)

    /**
     * 信息提交审核
     */
    suspend fun commitStudio(body: String) = mApi.commitStudio(body)
}
