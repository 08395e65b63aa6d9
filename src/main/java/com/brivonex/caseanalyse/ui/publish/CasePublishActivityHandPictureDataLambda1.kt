package com.brivonex.caseanalyse.ui.publish

 /**
  * Callback that only dismisses the activity's loading dialog.
  */
 class CasePublishActivityHandPictureDataLambda1(private val activity: CasePublishActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissLoadingDialog()
    }
}
