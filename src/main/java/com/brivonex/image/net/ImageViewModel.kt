package com.brivonex.image.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.request
import com.brivonex.image.data.UploadData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Uploads a local image or recording; the reply's UploadData carries the url to send or save.
 * The file goes as the multipart part "file" with its name.
 */
class ImageViewModel : ViewModel() {

    val mRepository: ImageRepository by lazy { ImageRepository() }

    fun uploadImage(file: File): MutableLiveData<Response<UploadData>> = request {
        mRepository.uploadImage(part(file, "image/*"))
    }

    /** 敏感图片（证件等）走单独的地址 */
    fun uploadPrivacyImage(file: File): MutableLiveData<Response<UploadData>> = request {
        mRepository.uploadPrivacyImage(part(file, "image/*"))
    }

    fun uploadAudio(file: File): MutableLiveData<Response<UploadData>> = request {
        mRepository.uploadAudio(part(file, "audio/*"))
    }

    private fun part(file: File, type: String): MultipartBody.Part =
        MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(type.toMediaTypeOrNull()))
}
