/*
 * Shows a share-success toast and then finishes the activity.
 */
package com.brivonex.video.ui

import com.brivonex.utils.toast.BigToast

internal class ShareWeiboSuccessToast(private val activity: ShareWeiboActivity) : () -> Unit {
    override fun invoke() {
        BigToast.showSuccess("分享成功")
        activity.finish()
    }
}
