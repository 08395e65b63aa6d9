/*
 * When invoked, reinitialises the activity's data, then asks the status fragment, when present, to
 * fetch its data.
 */
package com.brivonex.outpatient.ui.details

class DefineReceptionRefresh(private val detailsActivity: OutpatientDetailsActivity) : () -> Unit {

    override fun invoke() {
        detailsActivity.initData()
        detailsActivity.mStatusFragment?.getData()
    }
}
