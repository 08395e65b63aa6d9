/*
 * Runs as a callback that stores the returned article id on the publishing screen's model, then
 * reports success; it does nothing without response data.
 */
package com.brivonex.caseanalyse.ui.publish

import com.brivonex.basenet.data.Response
import com.brivonex.case_export.data.ArticleResult

internal class UpdateArticleDataAction(private val response: Response<ArticleResult>, private val activity: CasePublishActivity) : () -> Unit {
    override fun invoke() {
        response.data?.let { result ->
            activity.mArticleModel?.articleId = result.articleId

            // A null mArticleModel drops the id, yet the else branch still calls successPublish.
            if (activity.mArticleModel?.publishModel == 1) {
                activity.successPublish(result)
            } else {
                activity.successPublish(result)
            }

        }
    }

}
