/*
 * No-argument callback that makes the detail activity reload its data through refreshData.
 */
package com.brivonex.video.ui.collector

/**
 * 移动视频合集后，重新刷新合集数据
 */
class MoveVideoCollectorRefreshAction(private val activity: VideoCollectorDetailActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.refreshData()
    }
}
