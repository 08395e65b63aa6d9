/*
 * Builds two ImageApi clients in the constructor and forwards each call to one of them. mImgApi
 * targets BaseBuildConfig.baseUrl with NewClientInterceptor and serves the image and audio
 * uploads. mMidApi targets getMidVideoBaseUrl with VideoClientInterceptor and serves every video
 * call. Both clients share the same settings: HTTP logging off, connect, read and write timeouts
 * of 20, retry on connection failure, and the application context.
 */
package com.brivonex.image.net

import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.NewClientInterceptor
import com.brivonex.basenet.VideoClientInterceptor
import com.brivonex.net.BaseRequest
import com.brivonex.net.RxHttp
import com.brivonex.service.app.AppConfig
import java.util.HashMap
import okhttp3.Interceptor
import okhttp3.MultipartBody

class ImageRepository {

    @JvmField
    val mImgApi: ImageApi

    @JvmField
    val mMidApi: ImageApi

    init {
        // Each new ImageRepository repeats this setup and creates fresh API instances; nothing in
        // this class caches them.
        val request: BaseRequest = RxHttp.get().request(BaseBuildConfig.baseUrl)
        request.setHttpLog(false)
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        request.setInterceptors(arrayOf<Interceptor>(NewClientInterceptor(false)))
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        mImgApi = request.createApi(ImageApi::class.java)

        val midRequest: BaseRequest = RxHttp.get().request(BaseBuildConfig.getMidVideoBaseUrl())
        midRequest.setHttpLog(false)
        midRequest.setConnectTimeout(20)
        midRequest.setReadTimeout(20)
        midRequest.setWriteTimeout(20)
        midRequest.setInterceptors(arrayOf<Interceptor>(VideoClientInterceptor(false)))
        midRequest.context(AppConfig.application)
        midRequest.setRetryOnConnectionFailure(true)
        mMidApi = midRequest.createApi(ImageApi::class.java)
    }

    suspend fun uploadImage(body: MultipartBody.Part) = mImgApi.uploadImage(body)

    fun uploadImageOld(body: MultipartBody.Part) = mImgApi.uploadImageOld(body)

    suspend fun uploadPrivacyImage(body: MultipartBody.Part) = mImgApi.uploadPrivacyImage(body)

    suspend fun uploadAudio(body: MultipartBody.Part) = mImgApi.uploadAudio(body)

    /**
     * The literal "cancelable" fills the CANCEL_REQUEST header on each video call except
     * findVideoFile, which declares no such header.
     */
    fun getVideoSecret(token: String?) = mMidApi.getVideoSecret(token, "cancelable")

    fun uploadVideoInit(part: MultipartBody.Part?, map: HashMap<String, Any?>) = mMidApi.uploadVideoInit(part, map, "cancelable")

    fun uploadVideoSlice(part: MultipartBody.Part?, map: HashMap<String, Any?>) = mMidApi.uploadVideoSlice(part, map, "cancelable")

    fun findVideoFile(body: String) = mMidApi.findVideoFile(body)
}
