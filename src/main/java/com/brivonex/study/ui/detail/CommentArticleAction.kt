/*
 * Handles a successful post of a new comment. When the response has data, it builds a comment row
 * from the typed text, the server's new id and the logged-in user's name, avatar and id. It puts
 * that row at the top of the list and updates the swipe flags, the empty hint, the comment count
 * and the scroll position. In every case it then passes the text to userJoinActivityComment.
 */
package com.brivonex.study.ui.detail

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.data.Response
import com.brivonex.login_export.service.LoginService
import com.brivonex.study_export.data.ArticleCommentData
import com.brivonex.study_export.data.CommentReplyData

/** 发表文章评论 成功的回调
 */
internal class CommentArticleAction(private val response: Response<CommentReplyData>, private val activity: ArticleDetailsActivity, private val text: String) : () -> Unit {
    override fun invoke() {
        if (response.data != null) {
            val loginService = ARouter.getInstance().navigation(LoginService::class.java)
            val loginInfo = loginService.getLoginData()
            // The time label is set to the fixed text 刚刚, and the reply list starts empty.
            val commentData = ArticleCommentData(
                0,
                activity.mArticleId, loginInfo.headImg,
                text, "刚刚",
                response.data!!.id, false, 0,
                loginInfo.realName, loginInfo.userId,
                "", "", ArrayList()
            )
            activity.mArticleCommentAdapter?.addData(0, commentData)
            // The comment is inserted at position 0, so the swipe flags of the existing rows move
            // down by one and the first row gets its swipe menu enabled.
            val rvComment = activity.mBinding!!.rvComment
            val count = activity.mArticleCommentAdapter?.itemCount ?: 0
            // The loop runs from the end so each flag is copied before it is overwritten. With 3
            // rows, row 2 takes row 1's flag, then row 1 takes row 0's, and row 0 is set to true
            // afterwards.
            for (i in count - 1 downTo 1) {
                rvComment.setSwipeItemMenuEnabled(i, rvComment.isSwipeItemMenuEnabled(i - 1))
            }
            rvComment.setSwipeItemMenuEnabled(0, true)
            // The hint is changed only while it is visible; 1 is passed as the count for the one
            // comment just added.
            if (activity.mBinding!!.tvNoComment.visibility == View.VISIBLE) {
                activity.setNoCommentVisible(1)
            }
            if (activity.mArticleDetailData != null) {
                activity.mArticleDetailData!!.commentNum = activity.mArticleDetailData!!.commentNum + 1
                activity.setNumIsVisible(
                    activity.mArticleDetailData!!.commentNum, activity.mBinding!!.tvCommentNum
                )
            }
            // The scroll is posted instead of run at once, so it happens on a later main-thread
            // pass, after the insert and count changes above have been queued.
            activity.mBinding!!.conseScroll.post {
                activity.mBinding!!.conseScroll.scrollToChild(activity.mBinding!!.tvLatestComment)
            }
        }
        activity.userJoinActivityComment(text)
    }
}
