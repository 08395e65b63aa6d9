package com.brivonex.caseanalyse.ui.publish

 /**
  * Callback that only switches the root delegate to its content view.
  */
 class CasePublishActivityInitDataLambda3(private val activity: CasePublishActivity) : () -> Unit {
    override fun invoke() {
        activity.baseRootDelegate.showContent()
    }
}
