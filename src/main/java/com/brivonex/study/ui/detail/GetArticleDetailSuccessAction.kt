/*
 * Applies a loaded article detail: it shows the content, stores the data on the activity and
 * stamps each questionnaire entry with the current time. If state is not 127, it shows the
 * deleted-article view and hides the comment header and the title bar's right view. If state is
 * 127, it copies the URLs, like and collect flags, id and subject names onto the activity and
 * starts loading the page. 800 ms later it reveals the counts and icons, clears the failure flag,
 * and fetches the comments, share image and questionnaire popup.
 */
package com.brivonex.study.ui.detail

import android.view.View
import com.elvishew.xlog.XLog
import com.brivonex.basenet.data.Response
import com.brivonex.study.R
import com.brivonex.study.data.ArticleDetailData

/**
 * 获取文章详情 响应成功回调
 */
internal class GetArticleDetailSuccessAction(private val activity: ArticleDetailsActivity, private val response: Response<ArticleDetailData>) : () -> Unit {
    override fun invoke() {
        activity.baseRootDelegate.showContent()
        // A null response.data is still stored, and then every step below except showing content
        // is skipped.
        activity.mArticleDetailData = response.data
        if (activity.mArticleDetailData != null
            && activity.mArticleDetailData!!.questionnaireSceneSetList != null
            && !activity.mArticleDetailData!!.questionnaireSceneSetList!!.isEmpty()) {
            // Each questionnaire entry gets requestTime set to the moment this response was
            // handled.
            for (index in 0 until activity.mArticleDetailData!!.questionnaireSceneSetList!!.size) {
                activity.mArticleDetailData!!.questionnaireSceneSetList!![index].requestTime = System.currentTimeMillis()
            }
        }

        if (activity.mArticleDetailData != null) {
            if (activity.mArticleDetailData!!.state != 127) {
                activity.articleHasDeleted()
                activity.mBinding!!.tvLatestComment.visibility = View.GONE
                activity.baseRootDelegate.titleBar?.rightView?.let {
                    it.visibility = View.GONE
                }
            } else {
                activity.mArticleUrl = activity.mArticleDetailData!!.articleUrl
                activity.mShareWeiBoArticleUrl = activity.mArticleDetailData!!.linkCardUrl
                activity.mIsPraised = activity.mArticleDetailData!!.isLike
                activity.mIsCollectioned = activity.mArticleDetailData!!.isFavorites
                activity.mArticleId = activity.mArticleDetailData!!.id
                // A null subjectNameList adds nothing; otherwise its names are appended to
                // mSubjectNameList.
                activity.mArticleDetailData?.subjectNameList?.let {
                    activity.mSubjectNameList.addAll(it)
                }
                XLog.tag(activity.TAG).d("H5_Start")
                // The page load is skipped when articleUrl is null.
                activity.mArticleUrl?.let {
                    activity.mBinding!!.webView.loadUrl(it)
                }
                // The delayed task works on the detail data loaded now, not on a later one
                val detailData = activity.mArticleDetailData!!
                // The reveal and the follow-up requests wait 800 ms after the load starts. They
                // run then whether or not the page has finished.
                activity.mBinding!!.webView.postDelayed({
                    activity.mBinding!!.tvLatestComment.visibility = View.VISIBLE
                    activity.mBinding!!.llSpeakTip.visibility = View.VISIBLE
                    activity.setNumIsVisible(
                        detailData.likeNum,
                        activity.mBinding!!.tvLikeNum
                    )
                    activity.setNumIsVisible(
                        detailData.commentNum,
                        activity.mBinding!!.tvCommentNum
                    )
                    // Icons follow mIsPraised and mIsCollectioned as they are when the task runs,
                    // so a toggle made during the 800 ms wait is shown here.
                    if (activity.mIsPraised) {
                        activity.mBinding!!.ivPraise
                            .setImageResource(R.mipmap.commres_article_praised)
                    } else {
                        activity.mBinding!!.ivPraise
                            .setImageResource(R.mipmap.commres_article_unpraise)
                    }
                    if (activity.mIsCollectioned) {
                        activity.mBinding!!.ivCollection
                            .setImageResource(R.mipmap.commres_blue_collection_big)
                    } else {
                        activity.mBinding!!.ivCollection
                            .setImageResource(R.mipmap.commres_black_collection_big)
                    }


                    // The failure flag is cleared inside the delayed task, not when the response
                    // arrives, so it keeps its old value during the wait.
                    activity.mGetArticleDetailFailure = false
                    activity.getCommentList()
                    activity.getShareBitmap(detailData.logoUrl)
                    activity.showPopWindow(detailData.questionnaireSceneSetList)
                }, 800)
            }
        }
    }
}
