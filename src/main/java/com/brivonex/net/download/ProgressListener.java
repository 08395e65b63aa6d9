/*
 * Callback contract for transfer progress, transfer errors and a cancel tag.
 */
package com.brivonex.net.download;

public interface ProgressListener {

    void onProgress(long progress, long total, int rate);

    void onError(Throwable t);

    String cancelTag();//取消Tag
}
