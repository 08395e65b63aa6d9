/*
 * Callback for a reply request. It requires a non-null response, then lets handleResponse run
 * ReplyCommentResultAction with the same flag, text and parent comment.
 */
package com.brivonex.study.ui.detail

import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.study_export.data.ArticleCommentData
import com.brivonex.study_export.data.CommentReplyData

/**
 * 回复文章评论响应处理
 */
internal class ReplyCommentResponseHandler(
    private val isDiscussDetail: Boolean,
    private val activity: ArticleDetailsActivity,
    private val text: String?,
    private val commentData: ArticleCommentData?
)  : (Response<CommentReplyData>?) -> Unit {
    override fun invoke(response: Response<CommentReplyData>?) {
        // A null response throws NullPointerException here.
        response!!.handleResponse(suc = ReplyCommentResultAction(isDiscussDetail, activity, text, response, commentData))
    }
}
