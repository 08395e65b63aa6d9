/*
 * Callback that switches the root delegate to its error state for a failed appraise-count
 * response, passing the response's error code.
 */
package com.garlelin.consult.ui.evaluate

import com.garlelin.consult.data.AppraiseCountData
import com.brivonex.basenet.data.Response

class TopViewDataErrorHandler(
    private val activity: ConsultEvaluateActivity,
    private val response: Response<AppraiseCountData>,
) : () -> Unit {
    override fun invoke() {
        activity.baseRootDelegate.showError(response.errorCode)
    }
}
