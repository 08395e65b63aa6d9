/*
 * Applies a successful comment like or unlike. It flips isLike, then raises likeNum by one or
 * lowers it without going below zero. It then refreshes only that row in whichever adapter the
 * comment came from: the discussion-detail adapter or the main comment list.
 */
package com.brivonex.study.ui.detail

import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.study_export.data.ArticleCommentData

/**
 * 评论点赞/取消 响应
 */
internal class CommentPraiseOrCancelResponseHandler(private val commentData:ArticleCommentData, private val isDiscussDetail:Boolean, private val activity: ArticleDetailsActivity, private val position:Int) : (Response<Any>) -> Unit {
    override fun invoke(response: Response<Any>) {
        response.handleResponse(suc = {
            commentData.isLike = !commentData.isLike
            if (commentData.isLike) {
                commentData.likeNum = commentData.likeNum + 1
            } else if (commentData.likeNum > 1) {
                // Counts of 1 or less fall to the else branch and become 0, so unliking at 1 gives
                // 0 and a stray 0 stays 0.
                commentData.likeNum = commentData.likeNum - 1
            } else {
                commentData.likeNum = 0
            }
            if (isDiscussDetail) {
                // 1004 and 1001 are passed as payloads to notifyItemChanged, so the adapter can
                // bind a partial update for the row.
                activity.mArticleDiscussDetailsAdapter?.notifyItemChanged(position, 1004)
            } else {
                activity.mArticleCommentAdapter?.notifyItemChanged(position, 1001)
            }
        })
    }
}
