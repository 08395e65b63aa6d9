package com.brivonex.commlib.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.AddressData
import com.brivonex.commlib.data.SplashConfigData
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 *
 * 全局通用请求
 *
 **/

interface CommlibApi {

    /**
     * 敏感词检测
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/sensitive/safe/check")
    fun checkSensitive(@Body body: String): Observable<Response<Any>>
    /**
     * 服务协议列表
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("login/config/findLoginConfigByBusinessCenter")
    fun splashConfig(@Body body: String): Observable<Response<SplashConfigData>>


    /**
     * 获取所有地区数据
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("basic/dict/getDictionaryTree")
    fun getAllAreaData(@Body body: String): Observable<Response<ArrayList<AddressData>>>



    /**
     * 用户客服分配
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/customer/getCustomerUrl")
    fun getCustomerUrl(@Body body: String): Observable<Response<Any>>


    /**
     * 心跳逻辑操作
     */
    @GET("d/heartbeatLogicalOperate")
    fun heartbeatLogicalOperate(): Observable<Response<Any>>


}
