/*
 * Reloads the host activity's data, then asks the status fragment, if present, to refetch.
 */
package com.brivonex.outpatient.ui.details

internal class RefuseReceptionCallback(
    private val activity: OutpatientDetailsActivity
) : () -> Unit {

    override fun invoke() {
        activity.initData()
        activity.mStatusFragment?.getData()
    }
}
