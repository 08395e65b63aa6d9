/*
 * No-argument callback that closes the given detail activity by finishing it.
 */
package com.brivonex.video.ui.collector

/**
 * 删除合集后，退出界面
 */
class DeleteCollectorFinishAction(private val activity: VideoCollectorDetailActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
