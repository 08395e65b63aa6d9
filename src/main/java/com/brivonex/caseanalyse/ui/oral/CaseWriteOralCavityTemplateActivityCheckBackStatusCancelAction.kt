/*
 * Dialog action for continuing to edit: it only dismisses the given dialog and leaves the activity
 * open.
 */
package com.brivonex.caseanalyse.ui.oral

import com.brivonex.dialog.comm.IDialog

/**
 * CaseWriteOralCavityTemplateActivity cancelAction
 */
internal class CaseWriteOralCavityTemplateActivityCheckBackStatusCancelAction(
    private val dialog: IDialog
) : () -> Unit {
    override fun invoke() {
        // 继续编辑
        dialog.dismiss()
    }
}
