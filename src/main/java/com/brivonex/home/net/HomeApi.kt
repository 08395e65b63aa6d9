/*
 * Declares the Retrofit endpoints the home screen calls to load statistics, menus, banners,
 * announcements, identity checks and message counts. Every method is a POST except the Weibo
 * check, which is a GET. Each reply arrives wrapped in the shared Response type, with the payload
 * type as its generic argument. Methods marked suspend run their request when called from a
 * coroutine, while those returning an RxJava Observable send nothing until something subscribes.
 * Retrofit builds the implementation at runtime, so the interface holds no state and needs no
 * particular order of calls.
 */
package com.brivonex.home.net

import com.brivonex.basenet.data.Response
import com.brivonex.home.data.AuditExpData
import com.brivonex.home.data.BannerItemData
import com.brivonex.home.data.BulletinData
import com.brivonex.home.data.DoctorServiceData
import com.brivonex.home.data.HomeFollowMeInfoData
import com.brivonex.home.data.HomeIdentifyData
import com.brivonex.home.data.HomePageOfficialAccountData
import com.brivonex.home.data.HomePageTopMessage
import com.brivonex.home.data.MenuIdentityData
import com.brivonex.home.data.MenuListData
import com.brivonex.home.data.StatisticData

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface HomeApi {

    /**
     * 获取远程统计配置
     */
    @POST("d/app/v1/home/page/getHomePageData")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun getStatistic(): Response<StatisticData>?

    /**
     * 获取远程统计配置
     */
    @POST("d/app/v1/home/page/getHomePageData")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun getStatisticDialog(): Observable<Response<StatisticData>>

    /**
     * 校验菜单认证身份
     */
    @POST("d/app/v1/account/checkMenuIdentity")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun checkMenuIdentity(@Body body: String): Response<MenuIdentityData>?

    /**
     * 获取认证身份以及接口
     */
    @POST("d/app/v1/account/findUpgradeIdentity")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun getHomeIdentifyData(@Body body: String): Response<HomeIdentifyData>?

    /**
     * 获取用户审核有效期
     */
    @POST("d/app/v1/certification/getAuditExpire")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun getAuditExpire(): Observable<Response<AuditExpData>>

    /**
     * 医生未填写微博验证按钮提醒
     */
    @GET("d/app/v1/third/doctorPageIndexWeiboCheck")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun doctorPageIndexWeiboCheckDialog(): Observable<Response<Any>>

    /**
     * 医生点击未填写微博验证按钮不再提醒
     */
    @POST("d/app/v1/third/beNotInCheckWeiboTips")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun beNotInCheckWeiboTips(): Response<Any>?

    /**
     * 医生公告未读列表接口
     */
    @POST("d/h5/announcement/findUnReadAnnouncementList")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun findUnReadAnnouncementList(): Observable<Response<ArrayList<BulletinData>>>

    /**
     * 获取医生服务数据
     */
    @POST("d/app/v1/account/findDoctorServiceData")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun findDoctorServiceData(@Body body: String): Response<ArrayList<DoctorServiceData>>?

    /**
     * 医生公告 详情已读接口
     */
    @POST("d/h5/announcement/readAnnouncement")
    @Headers("Content-Type:application/json;charset=utf-8")
    fun readAnnouncement(@Body body: String): Observable<Response<Any>>

    /**
     * 获取首页菜单
     */
    @POST("d/app/v1/home/page/getMenuData")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun getMenuList(@Body body: String): Response<ArrayList<MenuListData>>?

    /**
     * 获取首页轮播图
     */
    @POST("d/app/v1/home/page/getBannerData")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun getBanner(@Body body: String): Response<ArrayList<BannerItemData>>?

    /**
     * 医学权威获取新信息发布人信息
     */
    @POST("d/app/v1/home/page/findHomePageOfficialAccountList")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun findHomePageOfficialAccountList(): Response<ArrayList<HomePageOfficialAccountData>>?

    /**
     * 医学权威获取  最新公告 信息
     */
    @POST("d/app/v1/home/page/getHomePageTopMessage")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun getHomePageTopMessage(@Body body: String): Response<ArrayList<HomePageTopMessage>>?

    /**
     * @ 我的信息
     */
    @POST("d/app/v1/home/page/findHomeFollowMeInfo")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun findHomeFollowMeInfo(): Response<HomeFollowMeInfoData>?

    /**
     * 私信未读数
     */
    @POST("d/app/v1/home/page/findPriMessageCount")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun findPriMessageCount(@Body body: String): Response<Any>?
}
