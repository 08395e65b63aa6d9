/*
 * Callable action that switches the activity's root delegate to its content view.
 */
package com.brivonex.video.ui.publish

/**
 * 数据展示
 */
class InitDataShowAction(private val activity: VideoPublishAndSetActivity) :
    () -> Unit {
    override fun invoke() {
        activity.baseRootDelegate.showContent()
    }
}
