/*
 * No-argument callback that marks the first request as done in mHasFirstRequest and shows the
 * content view.
 */
package com.brivonex.video.ui.collector

/**
 * 视频合集首次请求完成后，展示内容页
 */
class InitDataFirstRequestAction(private val activity: VideoCollectorDetailActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.apply {
            mHasFirstRequest = true
            baseRootDelegate.showContent()
        }
    }
}
