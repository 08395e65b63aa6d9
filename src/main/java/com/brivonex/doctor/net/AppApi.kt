/*
 * Retrofit interface with two calls: a parameterless GET returning a boolean, and a JSON POST that
 * sends a caller-built string body and returns DiseaseData.
 */
package com.brivonex.doctor.net

import com.garlelin.consult.data.DiseaseData
import com.brivonex.basenet.data.Response

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface AppApi {

    @GET("d/app/v1/third/doctorWeiboCheck")
    fun doctorWeiboCheck(): Observable<Response<Boolean>>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/article/checkDiseaseBind")
    fun checkDiseaseBind(@Body body: String): Observable<Response<DiseaseData>>
}
