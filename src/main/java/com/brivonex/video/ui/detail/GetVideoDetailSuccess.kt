/*
 * Video-detail success callback: marks mLoadingVideoSuc true and, only when the response data is
 * non-null, stores it as mVideoDetailData and redraws the screen through resetUIView.
 */
package com.brivonex.video.ui.detail

import com.brivonex.basenet.data.Response
import com.brivonex.video.data.VideoDetailData

class GetVideoDetailSuccess(
    private val receiver: VideoDetailActivity,
    private val `$response`: Response<VideoDetailData>
) : () -> Unit {
    override operator fun invoke() {
        this.receiver.mLoadingVideoSuc = true
        this.`$response`.data?.let {
            this.receiver.mVideoDetailData = it
            this.receiver.resetUIView()
        }
    }
}
