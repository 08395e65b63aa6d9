/*
 * Wraps the home page's HomeApi calls as suspend functions for callers running in coroutines. Each
 * wrapper passes the caller's JSON text straight to the API, and replaces a null result with a
 * newly built Response, so callers never get null. Every wrapper goes through one API client,
 * which is built the first time any of them is called and then reused.
 */
package com.brivonex.home.net

import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.NewClientInterceptor
import com.brivonex.basenet.data.Response
import com.brivonex.home.data.BannerItemData
import com.brivonex.home.data.DoctorServiceData
import com.brivonex.home.data.HomeFollowMeInfoData
import com.brivonex.home.data.HomeIdentifyData
import com.brivonex.home.data.HomePageOfficialAccountData
import com.brivonex.home.data.HomePageTopMessage
import com.brivonex.home.data.MenuIdentityData
import com.brivonex.home.data.MenuListData
import com.brivonex.home.data.StatisticData
import com.brivonex.net.BaseRequest
import com.brivonex.net.RxHttp
import com.brivonex.service.app.AppConfig
import okhttp3.Interceptor

/**
 * 首页接口：都是 "d/app" 路径，走 baseUrl。接口没有返回体时给出空的 Response，
 * 观察者按失败处理。
 */
class HomeRepository {

    /**
     * Built on first access and shared by every wrapper. It turns HTTP logging off, sets connect,
     * read and write timeouts of 20 each, adds NewClientInterceptor to every request and retries
     * when the connection fails.
     */
    val mApi: HomeApi by lazy {
        val request: BaseRequest = RxHttp.get().request(BaseBuildConfig.baseUrl)
        request.setHttpLog(false)
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        request.setInterceptors(arrayOf<Interceptor>(NewClientInterceptor()))
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        request.createApi(HomeApi::class.java)
    }

    /**
     * The request body arrives as ready-made JSON text that the caller builds; the wrappers
     * without a parameter send none.
     */
    suspend fun findPriMessageCount(json: String): Response<Any> = mApi.findPriMessageCount(json) ?: Response()

    suspend fun findDoctorServiceData(json: String): Response<ArrayList<DoctorServiceData>> =
        mApi.findDoctorServiceData(json) ?: Response()

    suspend fun getStatistic(): Response<StatisticData> = mApi.getStatistic() ?: Response()

    suspend fun getMenuList(json: String): Response<ArrayList<MenuListData>> = mApi.getMenuList(json) ?: Response()

    suspend fun getBanner(json: String): Response<ArrayList<BannerItemData>> = mApi.getBanner(json) ?: Response()

    suspend fun getHomePageTopMessage(json: String): Response<ArrayList<HomePageTopMessage>> =
        mApi.getHomePageTopMessage(json) ?: Response()

    suspend fun getHomeIdentifyData(json: String): Response<HomeIdentifyData> =
        mApi.getHomeIdentifyData(json) ?: Response()

    suspend fun checkMenuIdentity(json: String): Response<MenuIdentityData> =
        mApi.checkMenuIdentity(json) ?: Response()

    suspend fun beNotInCheckWeiboTips(): Response<Any> = mApi.beNotInCheckWeiboTips() ?: Response()

    suspend fun findHomePageOfficialAccountList(): Response<ArrayList<HomePageOfficialAccountData>> =
        mApi.findHomePageOfficialAccountList() ?: Response()

    suspend fun findHomeFollowMeInfo(): Response<HomeFollowMeInfoData> = mApi.findHomeFollowMeInfo() ?: Response()
}
