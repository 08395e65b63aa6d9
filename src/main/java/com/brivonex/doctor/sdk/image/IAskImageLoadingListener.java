package com.brivonex.doctor.sdk.image;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 图片加载监听器 接口
 */
public interface IAskImageLoadingListener {
    /**
     * Is called when image loading task was started
     * @param imageUri Image URI
     * @param view Image view
     */
    void onLoadingStarted(String imageUri, View view);

    /**
     * Is called when image is loaded successfully (and displayed in View if one was specified)
     * @param imageUri Image URI
     * @param view Image view 或者 为 null
     * @param loadedImage Bitmap  此参数只有在 glide 加载器时为非 null
     */
    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    /**
     * Is called when image loading task was cancelled because View for image was reused in newer task
     * @param imageUri Image URI
     * @param view Image view
     */
    void onLoadingCancelled(String imageUri, View view);

    /**
     * Is called when an error was occurred during image loading
     * @param imageUri Image URI
     * @param view Image view 或者 为 null
     */
    void onLoadingFailed(String imageUri, View view);

}
