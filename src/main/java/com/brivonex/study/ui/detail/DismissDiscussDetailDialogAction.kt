/*
 * Callback that closes the given discussion-detail dialog when invoked.
 */
package com.brivonex.study.ui.detail

import com.brivonex.dialog.comm.IDialog

internal class DismissDiscussDetailDialogAction(private val dialog: IDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
