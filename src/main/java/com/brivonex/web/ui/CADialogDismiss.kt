/*
 * Invoking this action only dismisses the given dialog.
 */
package com.brivonex.web.ui

import com.brivonex.dialog.comm.IDialog

internal class CADialogDismiss(private val dialog: IDialog) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
