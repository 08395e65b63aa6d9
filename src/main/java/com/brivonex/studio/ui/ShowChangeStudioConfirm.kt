/*
 * Confirm action that dismisses the dialog and then calls changeStudioState with true.
 */
package com.brivonex.studio.ui

import com.brivonex.dialog.comm.IDialog

internal class ShowChangeStudioConfirm(private val dialog: IDialog, private val activity: StudioActivity) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        activity.changeStudioState(true)
    }
}
