/*
 * When invoked, switches the root delegate to the content view and then hides the loading dialog.
 */
package com.brivonex.outpatient.ui.details

class InitDataShowContent(private val detailsActivity: OutpatientDetailsActivity) : () -> Unit {

    override fun invoke() {
        detailsActivity.baseRootDelegate.showContent()
        detailsActivity.dismissLoadingDialog()
    }
}
