/*
 * Declares the Retrofit endpoints for the mine module as suspend functions, each returning the
 * shared Response wrapper typed by its expected payload. POST methods take a body that callers
 * build as a JSON string and send under an explicit JSON content-type header. GET methods take no
 * arguments. Paths have no leading slash, so Retrofit resolves them under whichever base URL the
 * creating client was given. MineRepository builds two clients from this one interface and calls
 * each method through only one of them.
 */
package com.brivonex.mine.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.login_export.data.UserBindInfoData
import com.brivonex.mine.data.AssistantItemData
import com.brivonex.mine.data.CoinStatisticsData
import com.brivonex.mine.data.WeixinResultData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Every method is suspend, so calls must come from a coroutine, and Retrofit returns the parsed
 * wrapper directly rather than a Call. awardRecommendActivity alone declares a nullable Response,
 * which MineRepository replaces with an empty one. The two unbind calls allow a null payload
 * inside the wrapper. Because both clients share this interface, calling an endpoint on the other
 * client sends its path to the wrong base URL.
 */
interface MineApi {
    /**
     * 推荐有奖场列表
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/awardRecommendActivity/column/config")
    suspend fun awardRecommendActivity(@Body body: String): Response<Any>?

    /**
     * 获取用户绑定信息
     */
    @GET("d/app/v1/third/doctorThirdUserInfo")
    suspend fun getUserBindingInfo(): Response<UserBindInfoData>

    /**
     * 微信绑定
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("thirdUser/user/bindWeiXin")
    suspend fun bindWeiXin(@Body body: String): Response<WeixinResultData>

    /**
     * 微博解绑
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("thirdUser/unBind/weibo")
    suspend fun unBindWeibo(@Body body: String): Response<Any?>

    /**
     * 微信解绑
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("thirdUser/unBind/weixin")
    suspend fun unBindWeixin(@Body body: String): Response<Any?>

    /**
     * 退出登录
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("loginOut")
    suspend fun loginOut(@Body body: String): Response<Any>

    /**
     * 发送短信
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("pubuserInfo/v2/sendSmsNew")
    suspend fun sendSms(@Body body: String): Response<Any>

    /**
     * 发送短信后，检查验证码
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("userInfo/checkPwd")
    suspend fun checkByPwd(@Body body: String): Response<Any>

    /**
     * 填验证码，验证新手机号
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("checkoutNum")
    suspend fun checkoutNum(@Body body: String): Response<Any>

    /**
     * 绑定手机号
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("pubuserInfo/doctor/bindPhone")
    suspend fun bindPhoneRequest(@Body body: String): Response<Any>

    /**
     * 我的钱包 -- 金币统计
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/wallet/goldStatistics")
    suspend fun goldStatistics(@Body body: String): Response<CoinStatisticsData>

    /**
     * 问药小助手 - 未读消息
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/home/page/findPriMessageCount")
    suspend fun findPriMessageCount(@Body body: String): Response<Any>

    /**
     * 意见反馈
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/feedBack/saveDoctorFeedback")
    suspend fun feedback(@Body body: String): Response<Any>

    /**
     * 问药小助手 - 发送消息
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/aid/sendDoctorAid")
    suspend fun sendAssistantMsg(@Body body: String): Response<Any>

    /**
     * 问药小助手 - 列表
     */
    @GET("d/app/v1/aid/findDoctorAidList")
    suspend fun getAssistantList(): Response<BaseListData<AssistantItemData>>

    /**
     * 问药小助手 - 清空
     */
    @GET("d/app/v1/aid/delDoctorAid")
    suspend fun clearAssistantList(): Response<Any>
}
