/*
 * Switches the root delegate to its error state and passes along the status from an
 * InitPublishData response.
 */
package com.brivonex.caseanalyse.ui.publish

import com.brivonex.basenet.data.Response
import com.brivonex.caseanalyse.data.InitPublishData

 class CasePublishActivityShowInitPublishErrorLambda(
    private val activity: CasePublishActivity,
    private val response: Response<InitPublishData>
) : () -> Unit {
    override fun invoke() {
        activity.baseRootDelegate.showError(response.status)
    }
}
