/*
 * Wraps dismissLoadingDialog as a no-argument function value.
 */
package com.brivonex.caseanalyse.ui.publish

 class CasePublishActivityDismissLoadingLambda(private val activity: CasePublishActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissLoadingDialog()
    }
}
