/*
 * Clears loading once a draft publish finishes by restoring the page content and closing the
 * loading dialog, same as the first done action.
 */
package com.brivonex.caseanalyse.ui.oral

/**
 * CaseWriteOralCavityTemplateActivity publishDraftSecondDoneAction
 */
internal class CaseWriteOralCavityTemplateActivityPublishDraftDoneSecondAction(
    private val activity: CaseWriteOralCavityTemplateActivity
) : () -> Unit {
    override fun invoke() {
        activity.baseRootDelegate.showContent()
        activity.dismissLoadingDialog()
    }
}
