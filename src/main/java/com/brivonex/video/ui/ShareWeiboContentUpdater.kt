/*
 * Fills the share editor from a share-data response: keeps the payload on the activity, loads the
 * text with the cursor at its end, and sets both link labels and a length counter.
 */
package com.brivonex.video.ui

import com.brivonex.basenet.data.Response
import com.brivonex.video.data.VideoShareData

// ── 内容更新（根据 API 响应填充分享文案、链接和字数） ───────────────────────────
internal class ShareWeiboContentUpdater(
    private val response: Response<VideoShareData>,
    private val activity: ShareWeiboActivity,
) : () -> Unit {
    override fun invoke() {
        response.data?.let {
            activity.mVideoShareData = it
            it.weiboContent?.let { text ->
                activity.mBinding.etShare.setText(text)
                activity.mBinding.etShare.setSelection(text.length)
            }
            // Link type "3" goes to the first label and any other type goes to the second; later
            // entries overwrite earlier ones.
            it.loadProperties?.forEach { property ->
                if (property.linkType == "3")
                    activity.mBinding.tvShareLink1.text = property.linkDescribe + "网页链接"
                else
                    activity.mBinding.tvShareLink2.text = property.linkDescribe
            }
            // Null text shows "0/1000".
            activity.mBinding.tvShareNum.text = "${it.weiboContent?.length ?: 0}/1000"
        }
    }
}
