/*
 * Callback object that, when invoked, hides the details activity's loading dialog.
 */
package com.brivonex.outpatient.ui.details

class DefineReceptionDismissLoading(private val detailsActivity: OutpatientDetailsActivity) :
    () -> Unit {

    override fun invoke() {
        detailsActivity.dismissLoadingDialog()
    }
}
