/*
 * Marks the detail load as failed through mGetArticleDetailFailure and shows the error state for
 * the response's errorCode.
 */
package com.brivonex.study.ui.detail

import com.brivonex.basenet.data.Response
import com.brivonex.study.data.ArticleDetailData

/**
 * 获取文章详情 响应失败回调
 */
internal class GetArticleDetailFailureAction(private val activity: ArticleDetailsActivity,private val response: Response<ArticleDetailData>): () -> Unit {
    override fun invoke() {
        activity.mGetArticleDetailFailure = true
        activity.baseRootDelegate.showError(response.errorCode)
    }
}
