/*
 * Downloads a URL into a file and uploads files as a multipart form, both through a DownloadApi
 * built on the shared base URL DOWN_OR_UPLOAD_URL, which must be set with setDownOrUploadUrl first
 * or downloadApi throws. Each transfer registers its listener with ProgressHelper under the URL,
 * and that helper's interceptor is the only custom interceptor on the client; the listener is
 * removed again in onError or onComplete. The subscription's Disposable is stored in
 * DisposableManager under the listener's cancel tag or a default tag, so RxHttp.cancel with that
 * tag can stop the transfer.
 */
package com.brivonex.net;

import android.text.TextUtils;

import com.brivonex.net.download.DownloadApi;
import com.brivonex.net.download.ProgressListener;
import com.brivonex.net.manager.DisposableManager;
import com.brivonex.net.manager.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * @desc 下载|上传文件管理
 */
public final class DownloadManager {

    //   下载或上传时baseurl
    public static String DOWN_OR_UPLOAD_URL = "";
    /**
     * Shared by every download whose listener gives no tag, so cancelling this tag stops all of
     * them at once.
     */
    public static final String DEFAULT_DOWNLOAD_CANCEL_TAG = "download";
    public static final String DEFAULT_UPLOAD_CANCEL_TAG = "upload";
    /**
     * Size in bytes of the copy buffer in writeFile.
     */
    public static final int DEFAULT_DOWNLOAD_BUFFER = 2048;

    /**
     * Builds a new client and Retrofit on every call, with HTTP logging turned off.
     */
    public static DownloadApi downloadApi(){
        if (TextUtils.isEmpty(DOWN_OR_UPLOAD_URL)){
            throw new IllegalArgumentException("DOWN_OR_UPLOAD_URL is null");
        }
        Interceptor[] list = new Interceptor[1];
        // The progress interceptor is the one custom interceptor, so the client reports progress
        // to the listeners registered by URL.
        list[0] = ProgressHelper.get().getInterceptor();

        return RxHttp.get().request(DOWN_OR_UPLOAD_URL)
                       .setInterceptors(list).setHttpLog(false).createApi(DownloadApi.class);
    }

    /**将响应body写入文件*/
    public static void writeFile(ResponseBody body, String savePath) throws IOException {
        // Any file already at savePath is removed and the body is copied in reads of at most 2048
        // bytes until read returns -1; a 5000-byte body takes at least three reads, such as 2048,
        // 2048 and 904.
        File file = new File(savePath);
        if (file.exists()){
            file.delete();
        }
        InputStream is = body.byteStream();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            byte[] bytes = new byte[DEFAULT_DOWNLOAD_BUFFER];
            int length;
            while((length=is.read(bytes))!=-1){
                fos.write(bytes, 0, length);
            }

        }finally {
            // Close failures are only printed, so an exception from the copy itself still reaches
            // the caller.
            if (fos != null){
                try {
                    fos.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
            if (is != null){
                try {
                    is.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The tag falls back to the default when the listener is null or its cancelTag is empty.
     */
    public static void download(@NonNull final String url, @NonNull final String savePath, final ProgressListener listener){
        /**取消标记：优先使用listener的cancelTag，否则使用默认标记*/
        String tag = listener != null ? listener.cancelTag() : null;
        if (TextUtils.isEmpty(tag)){
            tag = DEFAULT_DOWNLOAD_CANCEL_TAG;
        }
        // Listeners are keyed by url and removed in onComplete or onError.
        ProgressHelper.get().addResponseListener(url, listener);
        // tag is reassigned above, so a final copy is needed for use inside the anonymous
        // observer.
        final String finalTag = tag;
        downloadApi().downloadFile(url)
                .compose(RxSchedulers.<ResponseBody>ioToIo())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored under the tag so a later cancel with the same tag can dispose
                        // this download.
                        DisposableManager.getInstance().add(finalTag, d);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // A write failure is printed here and passed to
                            // listener.onError; onComplete still follows.
                            writeFile(responseBody, savePath);
                        }catch (IOException e){
                            e.printStackTrace();
                            if (listener != null){
                                listener.onError(e);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The listener is removed before it is told of the error; a null listener
                        // is still passed to removal.
                        ProgressHelper.get().delResponseListener(url, listener);
                        if (listener != null){
                            listener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        ProgressHelper.get().delResponseListener(url, listener);
                    }
                });
    }

    /**
     * Wraps the single path in a list and uses the form key upload_file with no extra params.
     */
    public static void upload(@NonNull final String url,
                              @NonNull String filePath, ProgressListener listener ){
        List<String> filePaths = new ArrayList<>();
        filePaths.add(filePath);
        // Delegates to the full overload with the form key upload_file and no params.
        upload(url, "upload_file", null, filePaths, listener);
    }

    public static void upload(@NonNull final String url,
                              @NonNull List<String> filePaths, ProgressListener listener ){
        upload(url, "upload_file", null, filePaths, listener);
    }

    public static void upload(@NonNull final String url,
                              @NonNull String fileKey,
                              Map<String, Object> params,
                              @NonNull List<String> filePaths,
                              ProgressListener listener){
        /**取消标记：优先使用listener的cancelTag，否则使用默认标记*/
        String tag = listener != null ? listener.cancelTag() : null;
        if (TextUtils.isEmpty(tag)){
            tag = DEFAULT_UPLOAD_CANCEL_TAG;
        }

        ProgressHelper.get().addRequestListener(url, listener);

        // FORM gives multipart/form-data, so params and files go as form fields.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        if (params != null){
            for (String key : params.keySet()){
                // Every param value is sent as its string form.
                builder.addFormDataPart(key, String.valueOf(params.get(key)));
            }
        }

        int size = filePaths.size();
        // Each file becomes its own part under the same fileKey with its file name; paths /a/x.png
        // and /b/y.png give two fileKey parts named x.png and y.png.
        for (int i = 0; i < size; i++) {
            File mFile = new File(filePaths.get(i));
            // OkHttp reads the file only when the body is written, so a missing file fails during
            // the request and reaches onError.
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), mFile);
            builder.addFormDataPart(fileKey, mFile.getName(), fileBody);
        }

        // Only the parts are handed on; the built MultipartBody itself is dropped.
        List<MultipartBody.Part> parts = builder.build().parts();
        final String finalTag = tag;
        downloadApi().uploadFiles(url, parts).compose(RxSchedulers.<ResponseBody>ioToMain())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        DisposableManager.getInstance().add(finalTag, d);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ProgressHelper.get().delRequestListener(url, listener);
                        if (listener != null){
                            listener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Completion removes the listener without any further callback to it.
                        ProgressHelper.get().delRequestListener(url, listener);
                    }
                });
    }


    public static void setDownOrUploadUrl(String downOrUploadUrl) {
        DOWN_OR_UPLOAD_URL = downOrUploadUrl;
    }
}
