/*
 * Declares Retrofit POST calls that send a caller-built String body, labelled as UTF-8 JSON, to
 * two device-token endpoints, each emitting the server's Response through an RxJava Observable.
 */
package com.brivonex.push.net

import com.brivonex.basenet.data.Response

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PushApi {

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/login/updateDeviceToken")
    fun savePushToken(@Body body: String): Observable<Response<Any>>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("ass/app/v1/auth/updateAssistantDeviceToken")
    fun saveFeldsherPushToken(@Body body: String): Observable<Response<Any>>

}
