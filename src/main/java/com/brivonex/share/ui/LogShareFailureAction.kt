/*
 * A callback that logs the failed share statistics and then still proceeds to share the chosen
 * item through gotoShare.
 */
package com.brivonex.share.ui

import com.elvishew.xlog.XLog
import com.brivonex.share.data.ShareDialogData

internal class LogShareFailureAction(
    private val dialog: ShareDialog,
    private val shareData: ShareDialogData
) : () -> Unit {
    override fun invoke() {
        XLog.d("分享统计失败")
        dialog.gotoShare(shareData)
    }
}
