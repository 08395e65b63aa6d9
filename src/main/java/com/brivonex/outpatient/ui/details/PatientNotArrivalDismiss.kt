/*
 * Callback that closes the given dialog and does nothing else.
 */
package com.brivonex.outpatient.ui.details

import com.brivonex.dialog.comm.IDialog

class PatientNotArrivalDismiss(private val iDialog: IDialog) : () -> Unit {

    override fun invoke() {
        iDialog.dismiss()
    }
}
