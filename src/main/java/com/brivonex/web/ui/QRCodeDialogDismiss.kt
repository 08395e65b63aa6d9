/*
 * Invoking this action closes the given dialog and does nothing else.
 */
package com.brivonex.web.ui

import com.brivonex.dialog.comm.IDialog

internal class QRCodeDialogDismiss(private val dialog: IDialog) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
