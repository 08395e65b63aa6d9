/*
 * Sends text from the reply dialog either as a reply to the activity's current comment item
 * (mCommentItemData, targeting its id) or as a new comment on the article.
 */
package com.brivonex.study.ui.detail

import com.brivonex.study_export.dialog.DiscussDetailReplyDialog

public class CommentOrReplySendListener(
    private val isReply: Boolean,
    private val activity: ArticleDetailsActivity
) : DiscussDetailReplyDialog.SendReplyListener {
    override fun sendReplyListener(text: String?) {
        if (isReply) {
            activity.replyComment(
                activity.mCommentItemData,
                text,
                false,
                activity.mCommentItemData?.id
            )
        } else {
            activity.commentArticle(text)
        }
    }
}
