/*
 * Restores the page after a publish response arrives: it shows the content view, hides the loading
 * dialog, then checks the returned status code.
 */
package com.brivonex.caseanalyse.ui.publish

import com.brivonex.basenet.data.Response
import com.brivonex.case_export.data.ArticleResult

 class CasePublishActivityPublishStatusLambda(
    private val activity: CasePublishActivity,
    private val response: Response<ArticleResult>
) : () -> Unit {
    override fun invoke() {
        activity.baseRootDelegate.showContent()
        activity.dismissLoadingDialog()
        // Any other status, or a null status, only restores the page and shows no dialog.
        response.status?.let {
            // status returned when no Weibo account is bound
            if (it == 5908051) {
                activity.showDialogWeibo()
            }
        }
    }
}
