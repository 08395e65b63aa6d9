package com.brivonex.imageloader.listener;

/**
 * Result of an image request that does not go straight into a view (a bitmap, a downloaded file).
 */
public interface ImageListener<T> {
    void onSuccess(T data);

    void onFailed(Exception error);
}
