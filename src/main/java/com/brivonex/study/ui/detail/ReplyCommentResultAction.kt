/*
 * Once a reply succeeds, builds a local ArticleCommentData from the logged-in user's data, the
 * sent text and the returned id, then updates the screen in place without reloading. In the
 * discussion-detail case it inserts the reply under the main comment and raises the outer
 * comment's reply count. Otherwise it raises the article's comment count and puts the reply at the
 * front of the current comment's short reply list.
 */
package com.brivonex.study.ui.detail

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.data.Response
import com.brivonex.login_export.service.LoginService
import com.brivonex.study_export.data.ArticleCommentData
import com.brivonex.study_export.data.CommentReplyData

internal class ReplyCommentResultAction(
    private val isDiscussDetail: Boolean,
    private val activity: ArticleDetailsActivity,
    private val text: String?,
    private val response: Response<CommentReplyData>,
    private val commentData: ArticleCommentData?
) : () -> Unit {
    override fun invoke() {
        val loginData =
            ARouter.getInstance().navigation(LoginService::class.java).getLoginData()
        if (isDiscussDetail) {
            val item = ArticleCommentData(
                0,
                activity.mArticleId,
                loginData.headImg,
                text,
                "刚刚",
                response.data?.id,
                false,
                0,
                loginData.realName,
                loginData.userId,
                commentData?.userId,
                commentData?.nickname,
                arrayListOf(),
            )
            // Page 1 puts the main comment at index 0, so the new reply goes to index 1. This only
            // happens when the list already has an item. Swipe is enabled there because the
            // current user wrote this reply.
            if (activity.mDiscussDetailList.size >= 1) {
                activity.mArticleDiscussDetailsAdapter?.addData(1, item)
                activity.mRvDiscussDetail?.smoothScrollToPosition(0)
                activity.mRvDiscussDetail?.setSwipeItemMenuEnabled(1, true)
            }
            val data =
                activity.mArticleCommentAdapter?.getItem(activity.mOutSideCommentPosition)
            if (data != null) {
                // replyNum is changed on the adapter's own item, and payload 1002 then redraws
                // only that row's count.
                data.replyNum += 1
            }
            // 局部刷新回复数
            activity.mArticleCommentAdapter?.notifyItemChanged(
                activity.mOutSideCommentPosition,
                1002
            )
        } else {
            // A reply outside the detail dialog also raises the article-wide count shown in
            // tvCommentNum.
            activity.mArticleDetailData?.let {
                it.commentNum += 1
                activity.setNumIsVisible(
                    it.commentNum,
                    activity.mBinding.tvCommentNum
                )
            }
            val item = ArticleCommentData(
                0,
                activity.mArticleId,
                loginData.headImg,
                text,
                "刚刚",
                response.data?.id,
                false,
                0,
                loginData.realName,
                loginData.userId,
                commentData?.userId,
                commentData?.nickname,
                arrayListOf(),
            )
            // Requires mCommentItemData to be set; if it is null, this line throws.
            activity.mCommentItemData?.replyNum = activity.mCommentItemData?.replyNum?.plus(1)!!
            if (activity.mCommentItemData?.replyList.isNullOrEmpty()) {
                activity.mCommentItemData?.replyList = arrayListOf()
            }
            // 最多展示3条回复，新回复插到最前
            if (activity.mCommentItemData?.replyList!!.size >= 3) {
                // For example, replies [a, b, c] become [a, b] here and then [new, a, b] below, so
                // the list keeps 3 entries.
                activity.mCommentItemData?.replyList?.removeAt(
                    activity.mCommentItemData?.replyList!!.lastIndex
                )
            }
            activity.mCommentItemData?.replyList?.add(0, item)
            // 局部刷新回复列表
            activity.mArticleCommentAdapter?.notifyItemChanged(
                activity.mReplyPosition,
                1003
            )
        }
    }
}
