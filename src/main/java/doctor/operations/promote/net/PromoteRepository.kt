/*
 * Builds two clients for PromoteApi: one on BaseBuildConfig.domain with ClientInterceptor, and one
 * on BaseBuildConfig.baseUrl with NewClientInterceptor. Both have logging off, timeouts of 20 and
 * retry on connection failure. Each public method forwards its argument unchanged to one of them,
 * so the field it uses decides the host and the interceptor. Every bizc path goes through mApi and
 * every d/app path goes through mPromoteApi. Both fields are set once in init and never
 * reassigned.
 */
package doctor.operations.promote.net

import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.ClientInterceptor
import com.brivonex.basenet.NewClientInterceptor
import com.brivonex.net.RxHttp
import com.brivonex.service.app.AppConfig

import okhttp3.Interceptor

class PromoteRepository {

    @JvmField
    val mApi: PromoteApi

    /**
     * Client on the baseUrl host. A new d/app endpoint should be forwarded through this field to
     * keep the host split consistent.
     */
    @JvmField
    val mPromoteApi: PromoteApi

    init {
        // client for the domain host
        val request = RxHttp.get().request(BaseBuildConfig.domain)
        request.setHttpLog(false)
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        request.setInterceptors(arrayOf<Interceptor>(ClientInterceptor()))
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        // Created only after every setting above has been applied to the request.
        mApi = request.createApi(PromoteApi::class.java)

        // client for the base url host
        val promoteRequest = RxHttp.get().request(BaseBuildConfig.baseUrl)
        promoteRequest.setHttpLog(false)
        promoteRequest.setConnectTimeout(20)
        promoteRequest.setReadTimeout(20)
        promoteRequest.setWriteTimeout(20)
        // The only setting that differs between the two clients apart from the host:
        // NewClientInterceptor here replaces ClientInterceptor.
        promoteRequest.setInterceptors(arrayOf<Interceptor>(NewClientInterceptor()))
        promoteRequest.context(AppConfig.application)
        promoteRequest.setRetryOnConnectionFailure(true)
        mPromoteApi = promoteRequest.createApi(PromoteApi::class.java)
    }


    /**
     * Suspend forwards run the request inside the calling coroutine and hand back its Response as
     * is.
     */
    suspend fun checkNewReconfirmation(body: String) = mApi.checkNewReconfirmation(body)
    suspend fun checkReconfirmation(body: String) = mApi.checkReconfirmation(body)
    suspend fun sureNewReconfirmation(body: String) = mApi.sureNewReconfirmation(body)
    suspend fun sureReconfirmation(body: String) = mApi.sureReconfirmation(body)
    suspend fun getNewCommunityDetails(body: String) = mApi.getNewCommunityDetails(body)
    suspend fun checkSmsSendRecord(body: String) = mApi.checkSmsSendRecord(body)
    suspend fun smsSendRecord(body: String) = mApi.smsSendRecord(body)

    suspend fun getCommunityTaskList(body: String) = mApi.getCommunityTaskList(body)

    suspend fun findH5TaskDetailById(body: String) = mApi.findH5TaskDetailById(body)

    suspend fun doctorCommunityActivityList(body: String) = mApi.doctorCommunityActivityList(body)

    suspend fun communityDetails(body: String) = mApi.communityDetails(body)


    /**
     * Non-suspend forwards return the Observable without subscribing, so no request is sent until
     * the caller subscribes.
     */
    fun contentLevel(body: String) = mPromoteApi.contentLevel(body)

    fun brandTaskContributeVideoArticle(body: String) =
        mPromoteApi.brandTaskContributeVideoArticle(body)

    fun brandTaskPublishArticle(body: String) = mPromoteApi.brandTaskPublishArticle(body)

    fun getVideoShareContent(body: String) = mPromoteApi.getVideoShareContent(body)

    fun getArticleShareContent(body: String) = mPromoteApi.getArticleShareContent(body)

    /**
     * 提交往期文章
     */
    fun submitHistoryArticle(body: String) = mApi.submitHistoryArticle(body)

    /**
     * Returns an Observable. getUpdateDoctorActivitySign below reaches the same path as a suspend
     * call.
     */
    fun updateDoctorActivitySign(body: String) = mApi.updateDoctorActivitySign(body)

    suspend fun getFindDoctorActivitySign(body: String) = mApi.getFindDoctorActivitySign(body)

    suspend fun getUpdateDoctorActivitySign(body: String) = mApi.getUpdateDoctorActivitySign(body)

    fun noviceTaskAll() = mPromoteApi.noviceTaskAll()

    /**
     * Here the String is sent as the taskId query parameter, not as a JSON body, even though it is
     * named body.
     */
    suspend fun taskDetail(body: String) = mPromoteApi.taskDetail(body)

    fun pageDoctorCommunity(body: String) = mPromoteApi.pageDoctorCommunity(body)

    /**
     * 获取粉丝列表
     */
    suspend fun getFansListRequest(body: String) = mPromoteApi.getFansListRequest(body)


}
