/*
 * After a delete request succeeds, removes the comment from the screen and lowers the article's
 * comment count by the comment plus its replies. In the discussion-detail dialog, position 0 is
 * handled as the parent comment: deleting it closes the dialog and removes that row from the main
 * list. Other dialog positions are only removed from the dialog adapter. A null item does nothing.
 */
package com.brivonex.study.ui.detail

import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.study_export.data.ArticleCommentData

/**
 * 删除评论 响应
 */
internal class DeleteCommentResponseHandler(private val item:ArticleCommentData?, private val isDiscussDetail:Boolean, private val position:Int, private val activity: ArticleDetailsActivity) : (Response<Any>) -> Unit {
    override fun invoke(response: Response<Any>) {
        response.handleResponse(suc = {
            item?.let { data ->
                if (isDiscussDetail) {
                    if (position == 0) {
                        activity.mDiscussDetailDialog?.dismiss()
                        // The main-list row is removed by the stored mOutSideCommentPosition, not
                        // by the dialog's position.
                        activity.mArticleCommentAdapter?.removeAt(activity.mOutSideCommentPosition)
                        if (activity.mArticleDetailData != null) {
                            // A comment with 3 replies lowers commentNum by 4.
                            activity.mArticleDetailData!!.commentNum = activity.mArticleDetailData!!.commentNum - (data.replyNum + 1)
                            activity.setNumIsVisible(
                                activity.mArticleDetailData!!.commentNum,
                                activity.mBinding!!.tvCommentNum
                            )
                        }
                        activity.setNoCommentVisible(activity.mCommentList.size)
                    } else {
                        // Deleting a reply here leaves commentNum unchanged.
                        activity.mArticleDiscussDetailsAdapter?.remove(data)
                    }
                } else {
                    activity.mArticleCommentAdapter?.remove(data)
                    if (activity.mArticleDetailData != null) {
                        activity.mArticleDetailData!!.commentNum = activity.mArticleDetailData!!.commentNum - (data.replyNum + 1)
                        activity.setNumIsVisible(
                            activity.mArticleDetailData!!.commentNum,
                            activity.mBinding!!.tvCommentNum
                        )
                    }
                    activity.setNoCommentVisible(activity.mCommentList.size)
                }
            }
        })
    }
}
