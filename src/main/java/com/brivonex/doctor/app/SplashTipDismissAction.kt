/*
 * Function object that closes the given dialog first and then asks the SplashActivity to show its
 * secondary confirmation dialog.
 */
package com.brivonex.doctor.app

import com.brivonex.dialog.comm.IDialog

internal class SplashTipDismissAction (
        private val dialog: IDialog,
        private val activity: SplashActivity
) : () -> Unit{
    override fun invoke() {
        dialog.dismiss()
        activity.showSecondaryConfirmationDialog()
    }
}
