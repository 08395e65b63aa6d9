/*
 * Stores share content from a response on the activity and refreshes the Weibo share UI; when data
 * is null, neither step runs.
 */
package com.brivonex.video.ui.publish

import com.brivonex.basenet.data.Response
import com.brivonex.video.data.VideoShareData

class ShareContentDataAction(val response: Response<VideoShareData>, val activity: VideoPublishAndSetActivity) :
    () -> Unit {
    override fun invoke() {
        response.data?.let {
            activity.mVideoShareData = it
            //刷新微博分享内容
            activity.refreshWeiboUI()
        }
    }
}
