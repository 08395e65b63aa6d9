/*
 * When invoked, shows a success toast, closes the given dialog, and then reloads the details
 * activity through refreshData.
 */
package com.brivonex.outpatient.ui.details

import com.brivonex.dialog.comm.IDialog
import com.brivonex.toast.comm.ToastUtils

class AppointmentOverTimeSuccess(
    private val iDialog: IDialog,
    private val detailsActivity: OutpatientDetailsActivity
) : () -> Unit {

    override fun invoke() {
        ToastUtils.show("操作成功")
        iDialog.dismiss()
        detailsActivity.refreshData()
    }
}
