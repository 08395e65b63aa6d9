/*
 * Runs after a collect or uncollect request succeeds: sets the blue icon if the article was not
 * yet collected and the black icon otherwise, then flips mIsCollectioned.
 */
package com.brivonex.study.ui.detail

import com.brivonex.study.R

/**
 * 收藏/取消收藏 响应成功的回调
 */
internal class ArticleCollectionOrCancelAction(private val activity: ArticleDetailsActivity) : () -> Unit {
    override fun invoke() {
        if (!activity.mIsCollectioned) {
            activity.mBinding!!.ivCollection
                .setImageResource(R.mipmap.commres_blue_collection_big)
        } else {
            activity.mBinding!!.ivCollection
                .setImageResource(R.mipmap.commres_black_collection_big)
        }
        // The flag is flipped after the icon is set, because the branch above reads the old value.
        activity.mIsCollectioned = !activity.mIsCollectioned
    }
}
