/*
 * Singleton entry point: get returns one shared instance, request starts a new BaseRequest for
 * each base URL, and the static transfer methods forward to DownloadManager. cancel disposes work
 * saved under one tag, and destroy clears every saved Disposable and every progress listener.
 */
package com.brivonex.net;

import com.brivonex.net.download.ProgressListener;
import com.brivonex.net.manager.DisposableManager;

import io.reactivex.annotations.NonNull;

import java.util.List;
import java.util.Map;

/**
 * @desc RxHttp
 */
public final class RxHttp {

    private RxHttp(){
    }

    //    静态内部类，确保单例模式
    public static final class Holder{
        public final static RxHttp INSTANCE = new RxHttp();
    }
    public static  RxHttp get(){
        return Holder.INSTANCE;
    }

    /**
     * Returns a new BaseRequest on each call, so settings are never shared between requests.
     */
    public BaseRequest request(String baseUrl){
        return new BaseRequest(baseUrl);
    }

    /**
     * 下载文件
     *
     * @param url      文件链接
     * @param savePath 本地保存路径
     */
    public static void download(@NonNull String url,
                                String savePath,
                                ProgressListener listener) {
        DownloadManager.download(url, savePath, listener);
    }


    public static void upload(@NonNull String url,
                              @NonNull String fileKey,
                              Map<String, Object> params,
                              @NonNull List<String> filePaths, ProgressListener listener) {
        DownloadManager.upload(url, fileKey, params, filePaths, listener);
    }

    public static void upload(@NonNull String url,
                              @NonNull String filePath,
                              ProgressListener listener) {
        DownloadManager.upload(url, filePath, listener);
    }

    public static void upload(@NonNull String url,
                              @NonNull List<String > filePaths,
                              ProgressListener listener) {
        DownloadManager.upload(url, filePaths, listener);
    }

    /**
     * Disposes only the subscriptions stored under this tag, such as the default download or
     * upload tag.
     */
    public static void cancel(String tag) {
        DisposableManager.getInstance().clear(tag);
    }

    /**
     * Stops every tracked transfer and drops all progress listeners, not only those of one tag.
     */
    public void destroy(){
        DisposableManager.getInstance().clear();
        ProgressHelper.get().clearAll();
    }

}
