/*
 * Builds a local comment entry for a newly posted reply and inserts it into the discussion list.
 * It takes the reply id from the server response, the user fields from the login data, and the
 * article and author from the comment being answered. It runs when invoked as a no-argument
 * function.
 */
package com.brivonex.message.ui.discuss

import com.brivonex.basenet.data.Response
import com.brivonex.study_export.data.ArticleCommentData
import com.brivonex.study_export.data.CommentReplyData

private class ReplyCommentAction(
    private val response: Response<CommentReplyData>,
    private val activity: DiscussionDetailsActivity,
    private val commentData: ArticleCommentData?,
    private val text: String
) : () -> Unit {

    override fun invoke() = showAction()

    private fun showAction() {
        var userData = activity.ser?.getLoginData()
        var data = response.data
        var s = ArticleCommentData(
            0,
            commentData?.articleId,
            userData?.headImg,
            text,
            "刚刚",
            data?.id,
            false,
            0,
            userData?.nickName,
            userData?.userId,
            commentData?.userId,
            commentData?.nickname,
            ArrayList()
        )
        // Inserts at index 1 only when the list already holds an item; when the list is empty, the
        // reply is not added.
        if (activity.mDiscussDetailList.size >= 1) {
            activity.mDiscussDetailAdapter?.addData(1, s)
            activity.mBinding.rvReply.smoothScrollToPosition(0)
            activity.mBinding.rvReply.setSwipeItemMenuEnabled(1, true)
        }
    }
}
