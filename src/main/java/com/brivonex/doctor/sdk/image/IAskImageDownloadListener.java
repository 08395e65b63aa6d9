package com.brivonex.doctor.sdk.image;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 图片加载监听器 接口  ,只是为了只下载图片,没有进行 UI 显示
 */
public interface IAskImageDownloadListener<T> {

    /**
     * 图片下载完成  可以取 Bitmap  文件
     *
     * @param url       下载地址
     * @param resource  回调对象   file 或者 bitmap
     * @param imageView 此参数固定为 null
     */
    void onResourceReady(String url, @NonNull T resource, View imageView);

    /**
     * 图片下载失败,或者被取消
     *
     * @param url   下载地址
     * @param imageView 此参数固定为 null
     */
    void onLoadingFailed(String url, View imageView);

}
