/*
 * Shows the failure state for the details request. Error code 5908021 turns into an empty page
 * with the message 订单不存在, and every other code goes to the generic error view.
 */
package com.brivonex.outpatient.ui.details

import com.brivonex.basenet.data.Response
import com.brivonex.outpatient.data.AppointmentData

class InitDataError(
        private val response: Response<AppointmentData>,
        private val detailsActivity: OutpatientDetailsActivity
) : () -> Unit {

    override fun invoke() {
        if (response.errorCode == 5908021) {
            detailsActivity.baseRootDelegate.showEmpty("订单不存在")
        } else {
            detailsActivity.baseRootDelegate.showError(response.errorCode)
        }
    }
}
