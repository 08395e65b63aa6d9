/*
 * Applies a loaded article to the detail screen. The data is stored on the activity first. A
 * deleted article then gets a blocking dialog whose button finishes the activity. Any other state
 * refreshes the first list row, the publish tip, the edit banner and the share tip, then starts
 * the analysis and comment-page requests. A null data field makes the whole call a no-op, with no
 * page-state change.
 */
package com.brivonex.article.ui

import com.brivonex.article_export.data.ArticleDataStateEnum
import com.brivonex.article_export.data.ArticleDataTypeEnum
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.basenet.data.Response
import com.brivonex.dialog.comm.CommDialog

internal class DetailSuccessAction(
    val acceptor: ArticleDetailAcceptor,
    private val response: Response<ArticleDetailData>
) : () -> Unit {
    override fun invoke() {
        acceptor.activity.let { activity ->
            response.data?.let { detailData ->
                ArticleDetailsActivity.setArticleDetailData(activity, detailData)
                // The branches below read activity.articleDetailData rather than detailData, so
                // they depend on the store just above.
                if (activity.articleDetailData.state == "DELETED") {
                    // The page state moves to its message view before the dialog. The dialog reads
                    // "article not found / this article has been deleted" with an OK button, and
                    // back press and outside touch are disabled, so that button is the only way
                    // out.
                    activity.pageState().showMessage("")
                    CommDialog.Builder(activity)
                        .setTitle("找不到文章")
                        .setMessage("该文章已被删除")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setPositiveButton("好的", DialogFinishListener(this))
                        .show()
                } else {
                    //更新ArticleDetailData
                    if (activity.detailsList.isNotEmpty()) {
                        // Only row 0 is replaced. With an empty list nothing is replaced, yet
                        // setList and notifyItemChanged(0) still run.
                        activity.detailsList[0] = detailData
                    }
                    activity.detailsAdapter.setList(activity.detailsList)
                    activity.detailsAdapter.notifyItemChanged(0)

                    // A PREPARED article shows tipLayout and hides preparedLayout. Every other
                    // state shows preparedLayout but leaves tipLayout as it was.
                    if (activity.articleDetailData.state == "PREPARED") {
                        app.common.utils.view.ViewUtils.visible(activity.mBinding.tipLayout)
                        // With a null or blank publishTime, the tip keeps its previous text.
                        if (!activity.articleDetailData.publishTime.isNullOrBlank()) {
                            activity.mBinding.tvTip.text =
                                "文章将于${activity.articleDetailData.publishTime}发布"
                        }
                        app.common.utils.view.ViewUtils.gone(activity.mBinding.preparedLayout)
                    } else {
                        app.common.utils.view.ViewUtils.visible(activity.mBinding.preparedLayout)
                    }

                    // Diary and popular-science articles get a banner saying editing must be done
                    // on the PC side. They show editLayout unless still DRAFT. Any other type
                    // hides editLayout and keeps the old banner text.
                    when (activity.articleDetailData.articleType) {
                        ArticleDataTypeEnum.DIARY -> {
                            activity.mBinding.tvBanner.text =
                                "诊间日记暂不支持编辑，如需编辑文章，请登陆示例平台PC端进行操作！"

                            if (activity.articleDetailData.articleState != ArticleDataStateEnum.DRAFT) {
                                app.common.utils.view.ViewUtils.visible(activity.mBinding.editLayout)
                            } else {
                                app.common.utils.view.ViewUtils.gone(activity.mBinding.editLayout)
                            }
                        }
                        ArticleDataTypeEnum.POPULAR_SCIENCE -> {
                            activity.mBinding.tvBanner.text =
                                "健康科普暂不支持编辑，如需编辑文章，请登陆示例平台PC端进行操作！"

                            if (activity.articleDetailData.articleState != ArticleDataStateEnum.DRAFT) {
                                app.common.utils.view.ViewUtils.visible(activity.mBinding.editLayout)
                            } else {
                                app.common.utils.view.ViewUtils.gone(activity.mBinding.editLayout)
                            }
                        }
                        else -> {
                            app.common.utils.view.ViewUtils.gone(activity.mBinding.editLayout)
                        }
                    }

                    // The share tip appears only for a PATHOLOGICAL_ANALYSIS article whose source
                    // is PUBLISH.
                    if (activity.articleDetailData.type == "PATHOLOGICAL_ANALYSIS" && activity.articleDetailData?.articleSource == "PUBLISH") {
                        ArticleDetailsActivity.invokeShowShareTip(activity)
                    }
                    // Analysis and comments are requested for every non-deleted article, after the
                    // list and layout updates. The deleted branch skips both.
                    ArticleDetailsActivity.invokeGetArticleAnalysis(activity)
                    ArticleDetailsActivity.invokeGetArticleCommentPage(activity)
                }
            }
        }
    }
}
