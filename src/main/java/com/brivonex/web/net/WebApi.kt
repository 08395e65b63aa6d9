/*
 * Declares Retrofit suspend POST endpoints that send a raw JSON string body and return a wrapped
 * list of share channel configurations, one endpoint for courses and one for prefectures.
 */
package com.brivonex.web.net

import com.brivonex.basenet.data.Response
import com.brivonex.wechat_export.data.ShareDialogData
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface WebApi {


    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/courses/courseShareConfig")
    suspend fun getShareData(@Body body: String): Response<ArrayList<ShareDialogData>>


    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("v1/api/medic/app/prefecture/prefectureShareConfig")
    suspend fun getPrefectureShareData(@Body body: String): Response<ArrayList<ShareDialogData>>

}
