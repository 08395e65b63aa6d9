/*
 * Retrofit interface with one suspend POST that sends a raw JSON string body and returns a
 * Response wrapping nullable signature data.
 */
package com.brivonex.tencentim.net

import com.brivonex.basenet.data.Response
import com.brivonex.tencentim.data.TencentSigData
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ImApi {
    /**
     * 获取签名
     */
    @POST("d/app/v1/im/getUserSig")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun getUserSig(@Body body: String): Response<TencentSigData?>
}
