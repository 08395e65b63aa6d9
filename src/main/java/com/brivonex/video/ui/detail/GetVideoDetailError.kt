/*
 * Error callback for the video-detail request: sets mLoadingVideoSuc to false on
 * VideoDetailActivity, then shows the root delegate's error view with the response's errorCode.
 */
package com.brivonex.video.ui.detail

import com.brivonex.basenet.data.Response
import com.brivonex.video.data.VideoDetailData

class GetVideoDetailError(
    private val receiver: VideoDetailActivity,
    private val `$response`: Response<VideoDetailData>
) : () -> Unit {
    override operator fun invoke() {
        this.receiver.mLoadingVideoSuc = false
        if (!this.receiver.mLoadingVideoSuc || !this.receiver.mLoadingCommentSuc) {
            this.receiver.baseRootDelegate.showError(`$response`.errorCode)
        }
    }
}
