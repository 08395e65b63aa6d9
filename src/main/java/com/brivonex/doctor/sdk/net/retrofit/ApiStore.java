/*
 * Retrofit endpoints for multipart uploads: one posts a file part to a fixed relative path and
 * maps the reply to BaseResult; another posts to a caller-given URL and returns the raw body.
 */
package com.brivonex.doctor.sdk.net.retrofit;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiStore {

    @Multipart
    @POST("UpFile.php")
    Observable<BaseResult> uploadFile(@Part MultipartBody.Part file);

    @Multipart
    @POST
    Observable<ResponseBody> uploads(@Url String url, @Part MultipartBody.Part file);

    @Multipart
    Observable<ResponseBody> upload();
}
