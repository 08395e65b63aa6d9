/*
 * When invoked, shows a success toast and closes the dialog, then reloads the activity's data and
 * the status fragment's data; the fragment step is skipped if the fragment is null.
 */
package com.brivonex.outpatient.ui.details

import com.brivonex.dialog.comm.IDialog
import com.brivonex.toast.comm.ToastUtils

class PatientVisitedSuccess(
        private val dialog: IDialog,
        private val detailsActivity: OutpatientDetailsActivity
) : () -> Unit {

    override fun invoke() {
        ToastUtils.show("操作成功")
        dialog.dismiss()
        detailsActivity.initData()
        detailsActivity.mStatusFragment?.getData()
    }
}
