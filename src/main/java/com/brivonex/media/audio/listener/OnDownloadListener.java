/*
 * Callbacks for a download: integer progress updates, then the finished file or the failure.
 */
package com.brivonex.media.audio.listener;

import java.io.File;

public interface OnDownloadListener {

    void onDownloadSuccess(File file);

    /**
     * @param progress 下载进度
     */
    void onDownloading(int progress);

    void onDownloadFailed(Exception e);
}
