/*
 * Declares the Retrofit endpoints for uploading images, sensitive images and audio as single
 * multipart parts, and for the video secret, chunked video upload and video file lookup. Suspend
 * functions return Response directly, while the Observable variants serve RxJava callers;
 * uploadImage and uploadImageOld hit the same path. Most video calls carry a CANCEL_REQUEST header
 * whose value the caller supplies. ImageRepository builds this interface against two base URLs, so
 * every path resolves relative to the client that created the instance.
 */
package com.brivonex.image.net

import com.brivonex.basenet.data.Response
import com.brivonex.image.data.UploadData
import com.brivonex.image.data.VideoInfoData
import com.brivonex.image.data.VideoInitData
import com.brivonex.image.data.VideoSecretData
import io.reactivex.Observable
import java.util.HashMap
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ImageApi {

    @Multipart
    @POST("d/app/v1/upload/image")
    suspend fun uploadImage(@Part file: MultipartBody.Part): Response<UploadData>

    @Multipart
    @POST("d/app/v1/upload/image")
    fun uploadImageOld(@Part file: MultipartBody.Part): Observable<Response<UploadData>>

    @Multipart
    @POST("d/app/v1/upload/sensitiveImage")
    suspend fun uploadPrivacyImage(@Part file: MultipartBody.Part): Response<UploadData>

    @Multipart
    @POST("d/app/v1/upload/audio")
    suspend fun uploadAudio(@Part file: MultipartBody.Part): Response<UploadData>

    @GET("video/api/getAccessKeySecret")
    fun getVideoSecret(
        @Query("token") token: String?,
        @Header("CANCEL_REQUEST") cancelable: String
    ): Observable<Response<VideoSecretData>>

    /**
     * The file part is nullable. The other upload parameters travel as query entries built from
     * map.
     */
    @Multipart
    @POST("video/api/uploadInit")
    fun uploadVideoInit(
        @Part file: MultipartBody.Part?,
        @QueryMap map: HashMap<String, Any?>,
        @Header("CANCEL_REQUEST") cancelable: String
    ): Observable<Response<VideoInitData>>

    @Multipart
    @POST("video/api/sliceUpload")
    fun uploadVideoSlice(
        @Part file: MultipartBody.Part?,
        @QueryMap map: HashMap<String, Any?>,
        @Header("CANCEL_REQUEST") cancelable: String
    ): Observable<Response<Any>>

    /**
     * body is a String, so the caller must supply JSON text that is already serialized; the header
     * only declares its content type.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("video/api/findVideoFile")
    fun findVideoFile(@Body body: String): Observable<Response<VideoInfoData>>
}
