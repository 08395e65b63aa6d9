/*
 * Forwards a draft publish result to handData with the article model and isNext flag it was built
 * with, matching the first handle action.
 */
package com.brivonex.caseanalyse.ui.oral

import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.basenet.data.Response
import com.brivonex.case_export.data.ArticleResult

/**
 * CaseWriteOralCavityTemplateActivity  publishDraftSecondHandleAction
 */
internal class CaseWriteOralCavityTemplateActivityPublishDraftHandleSecondAction(
    private val response: Response<ArticleResult>,
    private val activity: CaseWriteOralCavityTemplateActivity,
    private val articleModel: ArticleDetailData,
    private val isNext: Boolean
) : () -> Unit {
    override fun invoke() {
        val info = response.data
        // Null data skips handData, so nothing further happens.
        info?.let {
            activity.handData(it, articleModel, isNext)
        }
    }
}
