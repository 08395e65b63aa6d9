/*
 * Shares the poster bitmap to the WeChat timeline when invoked as a plain function. It first logs
 * a share-click event built from the activity's id, title text and content source, and then closes
 * the dialog.
 */
package com.brivonex.live.ui.poster

import android.graphics.Bitmap
import com.brivonex.course_export.constant.CourseClickEvent
import com.brivonex.dialog.comm.IDialog
import com.brivonex.wechat_export.service.WeChatService

/**
 * 分享海报到朋友圈
 */
class PosterShareAction(
    private val activity: PosterActivity,
    private val service: WeChatService,
    private val bitmap: Bitmap,
    private val dialog: IDialog
) : () -> Unit {
    override fun invoke() {
        share()
    }

    private fun share() {
        val id = activity.mId.toString()
        val title = activity.mBinding.tvTitle.text
        CourseClickEvent.INSTANCE.posterShareClick(
            "分享",
            "朋友圈",
            "直播",
            id,
            title as String,
            activity.mContentSource,
            activity.mContentSourceComtyId
        )
        service.shareImageToWeChat(bitmap, null, WeChatService.SceneType.timeline)
        // The dialog is dismissed right after the share call returns. Nothing here checks whether
        // sharing succeeded.
        dialog.dismiss()
    }
}
