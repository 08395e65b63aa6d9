/*
 * Callback that logs a debug message, then hands the stored share data to the dialog's gotoShare.
 */
package com.brivonex.share.ui

import com.elvishew.xlog.XLog
import com.brivonex.share.data.ShareInfo

class StatisticalShareFailed(private val dialog: WebShareDialog, private val shareData: ShareInfo) : () -> Unit {
    override fun invoke() {
        XLog.d("分享统计失败")
        dialog.gotoShare(shareData)
    }
}
