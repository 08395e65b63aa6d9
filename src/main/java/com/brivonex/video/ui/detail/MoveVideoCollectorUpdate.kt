/*
 * Applies a video's new series name on VideoDetailActivity: copies it into mVideoDetailData when
 * that is loaded, then shows tvCollectorName with the name, or hides it for a null or empty name.
 */
package com.brivonex.video.ui.detail

import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible

class MoveVideoCollectorUpdate(
    private val receiver: VideoDetailActivity,
    private val `$seriesName`: String?
) : () -> Unit {
    override operator fun invoke() {
        this.receiver.mVideoDetailData?.let {
            it.seriesName = this.`$seriesName`
        }
        if (!this.`$seriesName`.isNullOrEmpty()) {
            this.receiver.mBinding.tvCollectorName.apply {
                text =
                    this@MoveVideoCollectorUpdate.`$seriesName`
                this.visible()
            }
        } else {
            receiver.mBinding.tvCollectorName.gone()
        }
    }
}
