/*
 * Switches the fragment's root view to its error state when invoked.
 */
package com.brivonex.video.ui

internal class GetVideoListShowError(private val fragment: VideoListFragment) : () -> Unit {
    override fun invoke() {
        fragment.baseRootDelegate.showError()
    }

}
