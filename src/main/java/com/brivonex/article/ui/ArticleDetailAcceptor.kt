/*
 * Routes an article-detail response to a loading, success or failure action, each built with this
 * acceptor so it can reach the activity.
 */
package com.brivonex.article.ui

import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import e.u.w_2

internal class ArticleDetailAcceptor(val activity: ArticleDetailsActivity) :
    w_2<Response<ArticleDetailData>> {
    override fun a(result: Response<ArticleDetailData>) {
        // The callbacks go to handleResponse in loading, success, failure order, and each action
        // object is created fresh and run at once.
        result.handleResponse({
            DetailLoadingAction(this).invoke()
        }, {
            DetailSuccessAction(this, result).invoke()
        }, {
            DetailFailureAction(this, result).invoke()
        })
    }
}
