/*
 * Dismisses this dialog before the activity opens its second offline confirmation dialog.
 */
package com.brivonex.studio.ui

import com.brivonex.dialog.comm.IDialog

internal class ShowChangeStudioSecondConfirm(private val dialog: IDialog, private val activity: StudioActivity) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        activity.showSecondSureOfflineDialog()
    }
}
