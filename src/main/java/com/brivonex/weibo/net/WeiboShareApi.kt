package com.brivonex.weibo.net

import com.brivonex.basenet.data.Response
import com.brivonex.weibo.data.UserInfoResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 微博分享
 */
interface WeiboShareApi{
    /**
     * 获取用户详细的信息
     */
    @GET("d/app/v1/third/doctorThirdUserInfo")
    suspend fun doctorThirdUserInfo():Response<UserInfoResult>

    /**
     * 检查微博
     */
    @GET("d/app/v1/third/doctorWeiboCheck")
    suspend fun doctorWeiboCheck():Response<Boolean>

    /**
     * 发布图文微博
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/third/releaseImageTextWeibo")
    suspend fun releaseImageTextWeibo(@Body body:String):Response<Any>
}
