/*
 * Routes a reply-comment response either to a success action that clears the input or to a failure
 * action that hides the keyboard and refetches comments.
 */
package com.brivonex.article.ui

import com.brivonex.article.data.CommentResult
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import e.u.w_2

internal class ReplyCommentAcceptor(val activity: ArticleDetailsActivity) :
    w_2<Response<CommentResult>> {
    override fun a(response: Response<CommentResult>) {
        // Success callback first, failure second.
        response.handleResponse({
            ReplyCommentSuccessAction(this).invoke()
        }, {
            ReplyCommentFailureAction(this).invoke()
        })
    }
}
