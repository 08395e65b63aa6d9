/*
 * A no-argument callback that closes the whole share dialog when invoked.
 */
package com.brivonex.share.ui

internal class DismissShareDialogAction(private val dialog: ShareDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
