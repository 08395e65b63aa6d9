/*
 * Applies one page of comments. It stores the next page number and ends the load-more state. When
 * rows come back, it passes their count to setNoCommentVisible, appends them, and turns on the
 * swipe menu only for rows written by the logged-in user. A null or empty page passes 0 instead.
 */
package com.brivonex.study.ui.detail

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.login_export.service.LoginService
import com.brivonex.study_export.data.ArticleCommentData

/**
 * 获取评论列表 响应
 */
internal class GetCommentListAction(private val response:Response<BaseListData<ArticleCommentData>>, private val activity: ArticleDetailsActivity) : () -> Unit  {
    override fun invoke() {
        response.data?.let { data ->
            activity.mCommentPage = data.nextPageNum
            // A nextPageNum of -1 marks the last page and ends load-more with no more data.
            if (activity.mCommentPage == -1) {
                activity.mBinding!!.smartRefresh.finishLoadMoreWithNoMoreData()
            } else {
                activity.mBinding!!.smartRefresh.finishLoadMore()
            }
            val loginService = ARouter.getInstance().navigation(LoginService::class.java)
            val userId = loginService.getLoginData().userId
            val results = data.rows
            if (results != null && results.size > 0) {
                activity.setNoCommentVisible(results.size)
                activity.mArticleCommentAdapter?.addData(results)
                // The loop covers all of mCommentList, not just the new rows, so each row's swipe
                // flag is checked again against the current userId.
                for (index in activity.mCommentList.indices) {
                    activity.mBinding!!.rvComment.setSwipeItemMenuEnabled(
                        index,
                        userId.equals(activity.mCommentList[index].userId)
                    )
                }
            } else {
                activity.setNoCommentVisible(0)
            }
        }
    }
}
