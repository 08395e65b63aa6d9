/*
 * Retrofit interface with one GET call returning a Response-wrapped boolean.
 */
package com.brivonex.doctor.commonlibrary.net

import com.brivonex.basenet.data.Response

import io.reactivex.Observable

import retrofit2.http.GET

interface CommonApi {

    @GET("d/app/v1/third/doctorWeiboCheck")
    fun doctorWeiboCheck(): Observable<Response<Boolean>>
}
