/*
 * Declares the Retrofit endpoints used for sharing, all as suspend calls returning a Response
 * wrapper. Callers supply either a pre-built body String, a query map or nothing, and each call
 * yields its typed share payload.
 */
package com.brivonex.share.net

import com.brivonex.basenet.data.Response
import com.brivonex.share.data.ShareCardData
import com.brivonex.share.data.ShareDialogData
import com.brivonex.share.data.ShareStudioData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ShareApi {

    /**获取分享内容*/
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/appointment/findAppointmentWeiBoShareInfo")
    suspend fun findAppointmentWeiBoShareInfo(): Response<ShareCardData>


    /**
     * The body is taken as an already-built String, so the caller must serialise the JSON itself
     * to match the declared content type.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/fitment/getDoctorIntroduce")
    suspend fun getStudioData(@Body body: String): Response<ShareStudioData>

    /**
     * Every map entry is sent as a query parameter, and the result is a list of dialog entries.
     */
    @GET("d/app/v1/common/share/shareSetting")
    suspend fun getShareData(@QueryMap params: HashMap<String, Any>): Response<ArrayList<ShareDialogData>>

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("d/app/v1/dot/shareCount")
    suspend fun statisticalShareData(@Body body: String): Response<Any>
}
