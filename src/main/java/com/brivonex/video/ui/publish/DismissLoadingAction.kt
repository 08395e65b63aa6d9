/*
 * Callable action that closes the publish screen's loading dialog when invoked.
 */
package com.brivonex.video.ui.publish

class DismissLoadingAction(private val activity: VideoPublishAndSetActivity) :
    () -> Unit {
    override fun invoke() {
        activity.dismissLoadingDialog()
    }

}
