/*
 * Saves the current edits as a draft: dismisses the dialog, builds an article model from the
 * activity and publishes it with isNext false.
 */
package com.brivonex.caseanalyse.ui.oral

import com.brivonex.dialog.comm.IDialog

/**
 * CaseWriteOralCavityTemplateActivity saveAction
 */
internal class CaseWriteOralCavityTemplateActivityCheckBackStatusSaveAction(
    private val dialog: IDialog,
    private val activity: CaseWriteOralCavityTemplateActivity
) : () -> Unit {
    override fun invoke() {
        // 保存草稿
        dialog.dismiss()
        val model = activity.createArticleModel()
        activity.publishOralTemplateDraft(model, false)
    }
}
