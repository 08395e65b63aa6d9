/*
 * Handles a publish response that carries data: it records the returned article id on the model,
 * then passes the result to successPublish.
 */
package com.brivonex.caseanalyse.ui.publish

import com.brivonex.basenet.data.Response
import com.brivonex.case_export.data.ArticleResult

 class CasePublishActivityPublishSuccessLambda(
    private val response: Response<ArticleResult>,
    private val activity: CasePublishActivity
) : () -> Unit {
    override fun invoke() {
        // When data is null, neither the id update nor successPublish runs.
        response.data?.let {
            activity.mArticleModel?.articleId = it.articleId

            // Both branches make the same call, so immediate publishes (mode 1) and scheduled
            // publishes end the same way.
            if (activity.mArticleModel?.publishModel == 1) {
                //立即发布
                activity.successPublish(it)
            } else {
                //定时发布
                activity.successPublish(it)
            }

        }
    }
}
