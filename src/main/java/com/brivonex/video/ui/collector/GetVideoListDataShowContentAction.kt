/*
 * No-argument callback that switches the detail activity's root view to its content and ends the
 * pull-to-refresh state.
 */
package com.brivonex.video.ui.collector

/**
 * 获取视频列表完成后，显示内容视图
 */
class GetVideoListDataShowContentAction(private val activity: VideoCollectorDetailActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.apply {
            baseRootDelegate.showContent()
            mBinding.rlRefreshLayout.finishRefresh()
        }
    }
}
