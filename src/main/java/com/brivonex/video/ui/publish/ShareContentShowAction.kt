/*
 * Shows the activity's content view and re-enables the title bar's right button when the title bar
 * and its view exist.
 */
package com.brivonex.video.ui.publish

/**
 * 数据展示
 */
class ShareContentShowAction(private val activity: VideoPublishAndSetActivity) :
    () -> Unit {
    override fun invoke() {
        activity.baseRootDelegate.showContent()
        activity.baseRootDelegate.titleBar?.rightView?.isEnabled = true
    }
}
