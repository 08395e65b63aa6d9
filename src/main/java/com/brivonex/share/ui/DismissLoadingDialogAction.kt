/*
 * A no-argument callback that closes the share dialog's loading indicator.
 */
package com.brivonex.share.ui

internal class DismissLoadingDialogAction(private val dialog: ShareDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismissLoadingDialog()
    }
}
