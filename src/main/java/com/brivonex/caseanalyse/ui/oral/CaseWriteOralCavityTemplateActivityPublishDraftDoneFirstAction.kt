/*
 * Clears the loading state once a draft publish finishes: shows the page content again and
 * dismisses the loading dialog.
 */
package com.brivonex.caseanalyse.ui.oral

/**
 * CaseWriteOralCavityTemplateActivity  publishDraftFirstDoneAction
 */
internal class CaseWriteOralCavityTemplateActivityPublishDraftDoneFirstAction(
    private val activity: CaseWriteOralCavityTemplateActivity
) : () -> Unit {
    override fun invoke() {
        activity.baseRootDelegate.showContent()
        activity.dismissLoadingDialog()
    }
}
