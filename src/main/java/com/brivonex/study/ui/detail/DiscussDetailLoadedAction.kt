/*
 * Applies one loaded page of discussion replies to the detail dialog. On page 1 it first adds the
 * main comment. It then stores the next page number and ends load-more, showing no-more-data when
 * that number is -1. Finally it appends the rows and enables swipe actions only on replies by the
 * logged-in user.
 */
package com.brivonex.study.ui.detail

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.data.Response
import com.brivonex.login_export.service.LoginService
import com.brivonex.study_export.data.DiscussDetailData

internal class DiscussDetailLoadedAction(
    private val activity: ArticleDetailsActivity,
    private val response: Response<DiscussDetailData>,
) : () -> Unit {
    override fun invoke() {
        // If either the dialog or its refresh layout is null, the update is skipped.
        if (activity.mDiscussDetailDialog == null) return
        if (activity.mDiscussSmartRefreshLayout == null) return

        response.data?.let { data ->
            if (activity.mDiscussReplyPage == 1) {
                data.mainComment?.let { activity.mArticleDiscussDetailsAdapter?.addData(it) }
            }
            activity.mDiscussReplyPage = data.nextPageNum
            if (activity.mDiscussReplyPage == -1) {
                activity.mDiscussSmartRefreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                activity.mDiscussSmartRefreshLayout?.finishLoadMore()
            }

            val discussDetailList = data.rows
            val userId =
                ARouter.getInstance().navigation(LoginService::class.java).getLoginData().userId

            if (discussDetailList != null && discussDetailList.size > 0) {
                // Swipe flags are then set by index across the whole mDiscussDetailList, not only
                // the newly added rows.
                activity.mArticleDiscussDetailsAdapter?.addData(discussDetailList)
                // 仅自己发布的回复可侧滑删除
                activity.mDiscussDetailList.forEachIndexed { index, it ->
                    activity.mRvDiscussDetail?.setSwipeItemMenuEnabled(
                        index, userId.equals(it.userId)
                    )
                }
            }
        }
    }
}
