/*
 * Stops the refreshing state of the activity's refreshLayout and has the root delegate show the
 * content view.
 */
package com.brivonex.video.ui.detail

class GetVideoDetailRefreshed(private val receiver: VideoDetailActivity) : () -> Unit {
    override operator fun invoke() {
        this.receiver.mBinding.refreshLayout.finishRefresh()
        this.receiver.baseRootDelegate.showContent()
    }
}
