/*
 * Declares the operations an image-loading backend provides: displaying a request described by
 * LoaderOptions, downloading to a file, fetching a bitmap, and clearing or trimming memory.
 */
package com.brivonex.imageloader.listener;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.brivonex.imageloader.LoaderOptions;

import java.io.File;

public interface LoaderInterface {
    void display(@NonNull LoaderOptions options);

    void downloadOnly(@NonNull Context context, @NonNull String url, ImageListener<File> listener);

    void clearMemory(@NonNull Context context);

    void trimMemory(@NonNull Context context, int level);

    void getBitmap(@NonNull Context context, @NonNull String url, @NonNull ImageListener<Bitmap> listener);
}
