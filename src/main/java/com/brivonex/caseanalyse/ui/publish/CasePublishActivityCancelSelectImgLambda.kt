/*
 * Closes the given dialog and does nothing else, for use as a cancel action.
 */
package com.brivonex.caseanalyse.ui.publish

import com.brivonex.dialog.comm.IDialog

 class CasePublishActivityCancelSelectImgLambda(private val dialog: IDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
