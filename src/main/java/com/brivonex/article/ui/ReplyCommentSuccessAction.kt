/*
 * After a successful reply, clears the activity's reply input; no comment refetch happens here.
 */
package com.brivonex.article.ui

internal class ReplyCommentSuccessAction(private val acceptor: ReplyCommentAcceptor) : () -> Unit {
    override fun invoke() {
        acceptor.activity.clearReplyInput()
    }
}
