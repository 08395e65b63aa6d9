/*
 * A callback that logs the successful share statistics and then proceeds to share the chosen item
 * through gotoShare.
 */
package com.brivonex.share.ui

import com.elvishew.xlog.XLog
import com.brivonex.share.data.ShareDialogData

internal class LogShareSuccessAction(
    private val dialog: ShareDialog,
    private val shareData: ShareDialogData
) : () -> Unit {
    override fun invoke() {
        XLog.d("分享统计成功")
        dialog.gotoShare(shareData)
    }
}
