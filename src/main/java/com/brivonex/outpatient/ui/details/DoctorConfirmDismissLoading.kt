/*
 * Callback object whose invocation only hides the details activity's loading dialog.
 */
package com.brivonex.outpatient.ui.details

class DoctorConfirmDismissLoading(private val detailsActivity: OutpatientDetailsActivity) :
    () -> Unit {

    override fun invoke() {
        detailsActivity.dismissLoadingDialog()
    }
}
