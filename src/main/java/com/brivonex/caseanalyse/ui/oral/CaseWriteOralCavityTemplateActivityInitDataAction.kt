/*
 * Applies fetched article detail to the activity: stores it as the article model, then either
 * offers the draft in a dialog or fills the template directly.
 */
package com.brivonex.caseanalyse.ui.oral

import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.basenet.data.Response

/**
 * 查询文章详情内容
 */
internal class CaseWriteOralCavityTemplateActivityInitDataAction(
    private val response: Response<ArticleDetailData>,
    private val activity: CaseWriteOralCavityTemplateActivity
) : () -> Unit {
    override fun invoke() {
        val info = response.data
        // Null data changes nothing; null templateData still stores the model.
        info?.let {
            activity.mArticleModel = it
            val templateData = it.templateData
            templateData?.let { c ->
                if (activity.mSourceFlag == "SOURCE_FROM_CHOOSE_TEMPLATE") {
                    // 模板选择页进来，弹窗提示是否使用草稿
                    activity.showHasDraftDialog(c)
                } else {
                    activity.assemblyTemplateData(c)
                    // Mode is set only on the non-chooser path, for AVAILABLE articles.
                    if (it.state == "AVAILABLE") {
                        activity.mArticleModel.mode = "modify"
                    }
                }
            }
        }
    }
}
