/*
 * Closes the fragment's loading dialog when invoked as a callback.
 */
package com.brivonex.video.ui

internal class MoveVideoCollectorDismissLoading(private val fragment: VideoListFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoadingDialog()
    }

}
