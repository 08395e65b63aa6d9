/*
 * When invoked, reloads the activity's data, then the status fragment's data if that fragment is
 * not null.
 */
package com.brivonex.outpatient.ui.details

class CancelReceptionRefresh(private val detailsActivity: OutpatientDetailsActivity) : () -> Unit {

    override fun invoke() {
        detailsActivity.initData()
        detailsActivity.mStatusFragment?.getData()
    }
}
