/*
 * Invoking this action only tells the activity to dismiss its loading dialog.
 */
package com.brivonex.web.ui

internal class UploadDismissLoading(private val activity: CommWebViewActivity) : () -> Unit {

    override fun invoke() {
        activity.dismissLoadingDialog()
    }
}
