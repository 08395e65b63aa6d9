/*
 * Closes the loading dialog and re-enables the share button, as a single runnable callback.
 */
package com.brivonex.video.ui

import com.brivonex.commres.extand.enabled

internal class ShareWeiboDismissLoading(private val activity: ShareWeiboActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissLoadingDialog()
        activity.mBinding.tvShare.enabled()
    }
}
