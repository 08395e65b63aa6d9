/*
 * After a failed detail load, passes the response's errorCode to the activity's page state so the
 * error view can show it.
 */
package com.brivonex.article.ui

import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.basenet.data.Response

internal class DetailFailureAction(
    private val acceptor: ArticleDetailAcceptor,
    private val response: Response<ArticleDetailData>
) : () -> Unit {
    override fun invoke() {
        acceptor.activity.pageState().showError(response.errorCode)
    }

}
