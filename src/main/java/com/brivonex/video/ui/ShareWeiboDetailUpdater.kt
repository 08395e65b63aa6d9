/*
 * Copies a video-detail response into the activity: it stores the payload for later use, shows the
 * cover, title and description in the square card, and shows the cover and title in the analysis
 * card.
 */
package com.brivonex.video.ui

import com.brivonex.basenet.data.Response
import com.brivonex.image.loader.displayImage
import com.brivonex.video.data.VideoDetailData

internal class ShareWeiboDetailUpdater(
    private val response: Response<VideoDetailData>,
    private val activity: ShareWeiboActivity,
) : () -> Unit {
    override fun invoke() {
        // Nothing changes when data is null.
        response.data?.let {
            activity.mVideoDetailData = it
            activity.mBinding.ivSquarePhoto.displayImage(it.coverUrl)
            activity.mBinding.tvSquareTitle.text = it.title
            activity.mBinding.tvSquareContent.text = it.description
            activity.mBinding.ivAnalysisPhoto.displayImage(it.coverUrl)
            activity.mBinding.tvAnalysisContent.text = it.title
        }
    }
}
