/*
 * Callable action that finishes the publish activity, closing the screen.
 */
package com.brivonex.video.ui.publish

class FinishAction(private val activity: VideoPublishAndSetActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }

}
