/*
 * Runs as a callback that shows the publishing screen's content, closes its loading dialog, then
 * checks the response status.
 */
package com.brivonex.caseanalyse.ui.publish

import com.brivonex.basenet.data.Response
import com.brivonex.case_export.data.ArticleResult

internal class UpdateArticleStatusAction(
    private val activity: CasePublishActivity,
    private val response: Response<ArticleResult>
) : () -> Unit {
    override fun invoke() {
        activity.baseRootDelegate.showContent()
        activity.dismissLoadingDialog()
        // A null status matches no branch, so only the screen updates run.
        when (response.status?.toInt()) {
            // Server status that asks for the Weibo dialog
            5908051 -> {
                activity.showDialogWeibo()
            }
        }
    }
}
