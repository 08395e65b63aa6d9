/*
 * Runs after a like or unlike request succeeds: moves the cached like count by one, swaps the
 * praise icon, refreshes the count label and then flips mIsPraised.
 */
package com.brivonex.study.ui.detail

import com.brivonex.study.R

/** 点赞/取消成功的回调
 */
internal class ArticlePraiseOrCancelAction(private val activity: ArticleDetailsActivity) : () -> Unit {
    override fun invoke() {
        // While no detail data is loaded, nothing changes, including mIsPraised.
        if (activity.mArticleDetailData != null) {
            if (!activity.mIsPraised) {
                activity.mArticleDetailData!!.likeNum = activity.mArticleDetailData!!.likeNum + 1
                activity.mBinding!!.ivPraise
                    .setImageResource(R.mipmap.commres_article_praised)
            } else {
                activity.mArticleDetailData!!.likeNum = activity.mArticleDetailData!!.likeNum - 1
                activity.mBinding!!.ivPraise
                    .setImageResource(R.mipmap.commres_article_unpraise)
            }
            activity.setNumIsVisible(activity.mArticleDetailData!!.likeNum, activity.mBinding!!.tvLikeNum)
            // The flag is toggled last because both branches above depend on the state from before
            // the request.
            activity.mIsPraised = !activity.mIsPraised
        }
    }
}
