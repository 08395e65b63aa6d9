/*
 * Switches the activity's root delegate to its content state, as a no-argument function value.
 */
package com.brivonex.caseanalyse.ui.publish

 class CasePublishActivityShowContentLambda(private val activity: CasePublishActivity) : () -> Unit {
    override fun invoke() {
        activity.baseRootDelegate.showContent()
    }
}
