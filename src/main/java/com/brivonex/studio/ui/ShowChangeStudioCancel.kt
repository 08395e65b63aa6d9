/*
 * Cancel action that only dismisses the dialog and leaves the studio state unchanged.
 */
package com.brivonex.studio.ui

import com.brivonex.dialog.comm.IDialog

internal class ShowChangeStudioCancel(private val dialog: IDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
