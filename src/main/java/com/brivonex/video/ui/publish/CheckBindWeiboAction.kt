/*
 * Handles a Weibo bind-status response by storing it on the publish screen and toggling the bind
 * layout. It then either requests share content or re-enables the title bar's right button.
 */
package com.brivonex.video.ui.publish

import com.brivonex.basenet.data.Response
import com.brivonex.video.data.CheckBindWeiboData

class CheckBindWeiboAction(val response: Response<CheckBindWeiboData>, val activity: VideoPublishAndSetActivity) :
    () -> Unit {
    override fun invoke() {
        response.data?.let {
            activity.mCheckBindWeiboData = it
            //绑定微博状态显示布局
            activity.weiboBind(!it.weiboBindStatus)
            if (it.weiboBindStatus) {
                activity.getShareContent()
            } else {
                activity.baseRootDelegate.titleBar?.rightView?.isEnabled = true
            }
        }
    }
}
