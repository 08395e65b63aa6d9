/*
 * Ends a list load by clearing the first-load flag, showing the content state and stopping the
 * refresh spinner.
 */
package com.brivonex.video.ui

internal class GetVideoListFinishRefresh(private val fragment: VideoListFragment) : () -> Unit {
    override fun invoke() {
        fragment.mFirstLoad = false
        fragment.baseRootDelegate.showContent()
        fragment.mBinding.refreshLayout.finishRefresh()
    }

}
