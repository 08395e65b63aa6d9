/*
 * No-argument callback that hides the given detail activity's loading dialog when invoked.
 */
package com.brivonex.video.ui.collector

/**
 * 取消发布时，隐藏Loading
 */
class CancelPublishDismissLoadingAction(private val activity: VideoCollectorDetailActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.dismissLoadingDialog()
    }
}
