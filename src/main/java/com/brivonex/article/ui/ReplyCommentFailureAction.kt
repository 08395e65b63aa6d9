/*
 * After a failed reply, hides the soft keyboard, then requests the comment page again for the same
 * activity.
 */
package com.brivonex.article.ui

import com.brivonex.utils.keyboard.KeyboardUtil

internal class ReplyCommentFailureAction(private val acceptor: ReplyCommentAcceptor) : () -> Unit {
    override fun invoke() {
        KeyboardUtil.hideKeyboard(acceptor.activity)
        ArticleDetailsActivity.invokeGetArticleCommentPage(acceptor.activity)
    }
}
