/*
 * Function object that, when invoked, dismisses the given activity's loading dialog.
 */
package com.brivonex.outpatient.ui.setting

/**
 * dismiss loading dialog
 */
class DismissLoadingDialogAction(private val activity: OutpatientAddActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissLoadingDialog()
    }
}
