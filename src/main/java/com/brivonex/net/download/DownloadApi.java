/*
 * Retrofit service interface for two calls against a full URL given by the caller: a GET marked
 * @Streaming so the body is read as it arrives rather than buffered whole, and a multipart POST
 * that sends a list of parts, each returning the raw ResponseBody as an RxJava Observable.
 */
package com.brivonex.net.download;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {


    /**
     * 下载文件，以流的方式读取响应体
     *
     * @param fileUrl 文件下载地址
     * @return
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * 上传多个文件，使用multipart方式上传
     *
     * @param url
     * @param files
     * @return
     */
    @Multipart
    @POST
    Observable<ResponseBody> uploadFiles(@Url String url, @Part List<MultipartBody.Part> files);

}
