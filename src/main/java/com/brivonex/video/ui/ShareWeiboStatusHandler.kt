/*
 * Maps a response status to the Weibo dialog: 5908050 opens it with false, 5908051 opens it with
 * true, and any other status does nothing.
 */
package com.brivonex.video.ui

import com.brivonex.basenet.data.Response

internal class ShareWeiboStatusHandler(
    private val response: Response<Boolean>,
    private val activity: ShareWeiboActivity,
) : () -> Unit {
    override fun invoke() {
        // 根据接口返回的状态码显示微博对话框
        when (response.status) {
            5908050 -> activity.showWeiboDialog(false)
            5908051 -> activity.showWeiboDialog(true)
            else -> {}
        }
    }
}
