/*
 * Shows status tips above an article detail screen, driven by article detail data held in an
 * activity-scoped view model. initView reads the article id from the arguments and hides the title
 * bar. mViewModel is lateinit, so initViewModel has to run before lazyInit uses it. lazyInit
 * observes the detail data and, on a successful response, sets an edit-restriction banner by
 * article type and state, a scheduled-publish tip and a re-share tip. The re-share tip's click
 * handlers either navigate to a share screen with the article id or ask the view model to clear
 * the re-share status.
 */
package com.brivonex.article.ui.detail.toptip

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.article.databinding.ArticleDetailTopTipBinding
import com.brivonex.article.net.ArticleViewModel
import com.brivonex.article_export.data.ArticleDataStateEnum
import com.brivonex.article_export.data.ArticleDataTypeEnum
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.utils.string.StringUtil

class TopTipFragment : BaseBindingTitleFragment<ArticleDetailTopTipBinding>() {
    /**
     * Obtained from the activity's ViewModelProvider, so this instance is shared with anything
     * else in the same activity that requests ArticleViewModel.
     */
    lateinit var mViewModel: ArticleViewModel
    @JvmField
    var mArticleId = ""
    override fun initView() {
        arguments?.getString("article_id")?.let { mArticleId = it }
        gone(baseRootDelegate.titleBar)
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(requireActivity())[ArticleViewModel::class.java]
    }

    override fun supportNetLayout() = false

    @SuppressLint("SetTextI18n")
    override fun lazyInit() {
        // Bound to viewLifecycleOwner, so delivery stops when the fragment's view is destroyed; a
        // null data payload leaves every view as it was.
        mViewModel.articleDetailData.observe(viewLifecycleOwner) {
            handleResponse(it, suc = {
                it.data?.let {
                    // Learning, diary and popular-science articles show the banner unless they are
                    // drafts. For example, a published diary shows it and a draft diary hides it.
                    // Any other type always hides it.
                    when (it.getType()) {
                        ArticleDataTypeEnum.LEARNING -> {
                            mBinding.tvBanner.text = "学术文章暂不支持编辑，如需编辑文章，请登陆爱问医生PC端进行操作！"
                            if (it.getArticleState() != ArticleDataStateEnum.DRAFT) {
                                visible(mBinding.llBanner)
                            } else {
                                gone(mBinding.llBanner)
                            }
                        }
                        ArticleDataTypeEnum.DIARY -> {
                            mBinding.tvBanner.text = "诊间日记暂不支持编辑，如需编辑文章，请登陆爱问医生PC端进行操作！"
                            if (it.getArticleState() != ArticleDataStateEnum.DRAFT) {
                                visible(mBinding.llBanner)
                            } else {
                                gone(mBinding.llBanner)
                            }
                        }
                        ArticleDataTypeEnum.POPULAR_SCIENCE -> {
                            mBinding.tvBanner.text = "健康科普暂不支持编辑，如需编辑文章，请登陆爱问医生PC端进行操作！"
                            if (it.getArticleState() != ArticleDataStateEnum.DRAFT) {
                                visible(mBinding.llBanner)
                            } else {
                                gone(mBinding.llBanner)
                            }
                        }
                        else -> gone(mBinding.llBanner)
                    }
                    // Only the "PREPARED" state shows llTip, and there is no branch that hides it
                    // again, so a later emission with another state leaves it as it was.
                    if (it.state == "PREPARED") {
                        visible(mBinding.llTip)
                        // A null or blank publish time keeps whatever text tvTip already had.
                        it.publishTime?.let { time ->
                            if (time.isNotBlank()) {
                                mBinding.tvTip.text = "文章将于${it.publishTime}发布"
                            }
                        }
                    }
                    // Status 2: sharing to Weibo failed, offer to share again
                    if (it.weiboShareStatus == 2) {
                        visible(mBinding.llTip2)
                        mBinding.tvTip2.text =
                            StringUtil.getFromHtml("<font color='#ECBC22'>您的文章未成功发布到微博，可点击</font><font color='#F07202'>再次分享</font>")

                        mBinding.tvTip2.clickDelay {
                            with(Bundle()) {
                                putString("article_id", mArticleId)
                                putBoolean("UPDATE_RE_SHARE_STATUS", true)
                                putString("WHERE_FROM", "学术文章详情页")
                                ARouter.getInstance()
                                    .build("/article_new/ShareWeiboActivity")
                                    .withBundle("router_bundle", this).navigation()
                            }
                        }
                        mBinding.ivClose2.clickDelay {
                            // The returned LiveData is observed with the activity as owner, so
                            // each tap adds an observer tied to the activity's lifecycle. The tip
                            // is hidden only after a successful response.
                            mViewModel.updateReShareStatus(mArticleId)
                                .observe(requireActivity()) { ret ->
                                    handleResponse(ret, suc = {
                                        gone(mBinding.llTip2)
                                    })
                                }
                        }
                    } else {
                        // Any share status other than 2 hides the re-share tip.
                        gone(mBinding.llTip2)
                    }
                }
            })
        }
    }

    override fun initListener() {
    }
}
