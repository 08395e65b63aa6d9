/*
 * Wraps VideoDetailActivity.dismissLoadingDialog as a no-argument function object for callbacks.
 */
package com.brivonex.video.ui.detail

class MoveVideoCollectorDismissLoading(private val receiver: VideoDetailActivity) : () -> Unit {
    override operator fun invoke() {
        this.receiver.dismissLoadingDialog()
    }
}
