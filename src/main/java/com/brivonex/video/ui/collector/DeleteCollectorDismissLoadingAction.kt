/*
 * No-argument callback that hides the given detail activity's loading dialog when invoked.
 */
package com.brivonex.video.ui.collector

/**
 * 删除合集时，隐藏Loading
 */
class DeleteCollectorDismissLoadingAction(private val activity: VideoCollectorDetailActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.dismissLoadingDialog()
    }
}
