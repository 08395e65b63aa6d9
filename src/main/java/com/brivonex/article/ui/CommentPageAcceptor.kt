/*
 * Routes a comment-page response to a failure or success action, each built with this acceptor; no
 * loading callback is passed, unlike the detail acceptor.
 */
package com.brivonex.article.ui

import com.brivonex.article.data.ArticleCommentDataItem
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.data.BaseListData
import e.u.w_2

internal class CommentPageAcceptor(val activity: ArticleDetailsActivity) :
    w_2<Response<BaseListData<ArticleCommentDataItem>>> {
    override fun a(response: Response<BaseListData<ArticleCommentDataItem>>) {
        // Here the failure callback comes first and success second, the reverse of the reply
        // acceptor's order.
        response.handleResponse({
            CommentPageFailureAction(this).invoke()
        }, {
            CommentPageSuccessAction(this, response).invoke()
        })
    }
}
