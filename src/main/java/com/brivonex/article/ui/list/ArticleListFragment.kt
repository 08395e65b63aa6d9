/*
 * Shows a paged list of the user's articles of one type, optionally filtered by a keyword, and
 * routes taps to the detail, editor, delete, unpublish and share flows. newInstance stores the
 * type and keyword in the arguments, and lazyInit copies them into mArticleType and mKeyword.
 * getArticleList then asks the activity-scoped ArticleViewModel for a page and attaches the
 * inherited mListObserver to the returned LiveData. Row taps branch on article state and on
 * whether this is the doctor app, while the more icon opens a popup leading to confirmation
 * dialogs, the editor or the share dialog. Delete, unpublish and every resume after the first
 * clear the keyword and reload from page 1.
 */
package com.brivonex.article.ui.list

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.article.R
import com.brivonex.article.data.ArticleMorePopWindowClickStatus
import com.brivonex.article.net.ArticleViewModel
import com.brivonex.article.ui.morePopWindow.ArticleMorePopWindow
import com.brivonex.article.ui.morePopWindow.ArticlePopClick
import com.brivonex.article_export.data.ArticleDataStateEnum
import com.brivonex.article_export.data.ArticleDataTypeEnum
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.article_export.data.ArticleListNewData
import com.brivonex.article_export.event.ArticleClickEvent
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.newlist.BaseNewListFragment
import com.brivonex.commres.extand.gone
import com.brivonex.commres.recyclerview.LinearItemDecoration
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.dialog.comm.IDialog
import com.brivonex.image.loader.ImageLoader
import com.brivonex.imageloader.listener.ImageListener
import com.brivonex.login_export.service.LoginService
import com.brivonex.service.app.AppConfig
import com.brivonex.share.data.ShareDialogData
import com.brivonex.share.event.ShareListen
import com.brivonex.share.ui.ShareDialog
import com.brivonex.utils.string.StringUtil
import com.brivonex.wechat_export.service.WeChatService
import razerdp.basepopup.BasePopupWindow
import java.util.ArrayList

class ArticleListFragment : BaseNewListFragment<ArticleListNewData>() {

    /**
     * Backing list handed to ArticleAdapter; both click handlers index it by adapter position, so
     * it must stay in step with the rows the adapter shows.
     */
    val listData = ArrayList<ArticleListNewData>()
    /**
     * Article type sent with each list request; stays "DIARY" unless the ARTICLE_TYPE argument
     * holds a non-null string.
     */
    var mArticleType: String = "DIARY"
    /**
     * Search keyword sent with each list request; refreshData overwrites it, and the delete,
     * unpublish and resume paths reset it to an empty string.
     */
    var mKeyword: String = ""
    /**
     * Holds the latest share dialog; each showShareDialog call replaces it with a new instance.
     */
    var mShareDialog: ShareDialog? = null
    /**
     * Obtained from the activity's ViewModelProvider, so fragments in the same activity share one
     * instance; null until initViewModel runs.
     */
    var mViewModel: ArticleViewModel? = null
    /**
     * True until the first onResume finishes, which lets that first resume skip the reload.
     */
    var mFirstIn = true
    override fun initRecyclerView() {
        baseRootDelegate.apply {
            titleBar?.gone()
            // Retry after a network failure shows the loading state and repeats lazyInit, which
            // rereads the arguments and requests the current page again.
            setNetRetryClick {
                showLoading()
                lazyInit()
            }
        }
        // The adapter is given listData itself, the same list that the row click handlers look
        // items up in.
        mNewAdapter = ArticleAdapter(R.layout.article_list_item, listData)
        //添加recylerView分隔条
        val decoration = LinearItemDecoration(
            requireContext(), 30,
            getColors(R.color.C_F5F7FD)
        )
        mRecyclerView?.addItemDecoration(decoration)
        mRecyclerView?.adapter = mNewAdapter
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(requireActivity()).get(ArticleViewModel::class.java)
    }

    override fun lazyInit() {
        // Each argument only overrides its field when the key exists and the stored string is
        // non-null; e.g. newInstance("DIARY", "") leaves mArticleType as "DIARY" and mKeyword as
        // "".
        arguments?.takeIf {
            it.containsKey("ARTICLE_TYPE")
        }?.apply {
            getString("ARTICLE_TYPE")?.apply {
                mArticleType = this
            }
        }
        arguments?.takeIf {
            it.containsKey("ARTICLE_KEYWORD")
        }?.apply {
            getString("ARTICLE_KEYWORD")?.apply {
                mKeyword = this
            }
        }
        // Empty-list tip text, assigned before the first request is made.
        emptyTipMsg = ("暂无文章\n(经常写文章能提高个人曝光量哦)")
        getArticleList()
    }


    /**
     * 根据搜索词刷新 page_num = 1
     * @param keyword String 搜索词
     */
    fun refreshData(keyword: String) {
        mKeyword = keyword
        // The request below then asks for the first page, whatever page was loaded last.
        mPageNum = 1
        getArticleList()
    }

    override fun refreshAndLoadMoreData() {
        getArticleList()
        // Besides reloading the list with the current page and keyword, the article statistics are
        // requested again from the same view model.
        mViewModel?.getArticleStatistics(false) // 同时刷新文章统计数据
    }

    fun getArticleList() {
        // Returns silently until both initRecyclerView and initViewModel have run, so a call made
        // earlier loads nothing.
        if (mNewAdapter == null || mViewModel == null) return
        // Each call asks the view model for a LiveData for the current page, type and keyword, and
        // observes it with mListObserver using this fragment as lifecycle owner.
        val data = mViewModel?.getArticleList(mPageNum, mArticleType, mKeyword)
        data?.observe(this, mListObserver)
    }

    override fun initListener() {
        super.initListener()
        // Rows act by state: DRAFT opens the editor only in the doctor app; PREPARED and AVAILABLE
        // open the detail page directly in the doctor app, and otherwise only when LoginService
        // grants one of the listed rights; every other state does nothing.
        mNewAdapter?.setOnItemClickListener { _, _, position ->
            val dataModel: ArticleListNewData = listData[position]
            when (dataModel.getState()) {
                ArticleDataStateEnum.DRAFT -> {
                    // 草稿箱只有医生端能编辑
                    if (BaseBuildConfig.isDoctorApp(requireContext())) {
                        gotoRichEditActivity(dataModel)
                    }
                }
                ArticleDataStateEnum.PREPARED, ArticleDataStateEnum.AVAILABLE -> {
                    // 医生端直接跳详情页
                    if (BaseBuildConfig.isDoctorApp(requireContext())) {
                        gotoDetail(dataModel.articleId)
                    } else {
                        // 非医生端需有对应权限才能进详情
                        val loginService =
                            ARouter.getInstance().navigation(LoginService::class.java)
                        // If hasSomeRight returns false for all three right keys, the tap is
                        // ignored with no feedback.
                        if (loginService.hasSomeRight(
                                "my_article",
                                "science_articles",
                                "article_detail"
                            )
                        ) {
                            gotoDetail(dataModel.articleId)
                        }
                    }
                }
                else -> {}
            }
        }
        // 点击更多
        mNewAdapter?.addChildClickViewIds(R.id.iv_hs_more)
        // Only taps on the iv_hs_more view reach this listener, because it is the only child id
        // registered above.
        mNewAdapter?.setOnItemChildClickListener { _, view, position ->
            val dataModel = listData[position]
            showMoreDialog(dataModel, view)
        }
    }

    /**
     * 进入文章详情页
     * @param articleId
     */
    fun gotoDetail(articleId: String?) {
        //文章详情页
        val bundle = Bundle()
        // The detail page receives the id under "article_id"; a null id goes into the bundle as
        // is.
        bundle.putString("article_id", articleId)
        ARouter.getInstance().build("/article_new/ArticleDetailsActivity").withBundle(
            "router_bundle",
            bundle
        ).navigation()
    }

    /**
     * 进入编辑器
     * @param dataModel
     */
    fun gotoRichEditActivity(dataModel: ArticleListNewData) {
        // Builds an editor payload in "modify" mode from the list row, then picks the page:
        // non-case types go to RichEditActivity; for PATHOLOGICAL_ANALYSIS, isWriteCase 0 opens
        // CaseDetailsActivity, while null or any other value opens RichEditCaseActivity when
        // subDiseaseType is "DEFAULT_TEMPLATE" and the oral cavity template page otherwise.
        val bundle = Bundle()
        val articleDetailData = ArticleDetailData()
        articleDetailData.type = dataModel.type
        articleDetailData.title = dataModel.title
        articleDetailData.articleId = dataModel.articleId
        articleDetailData.mode = "modify"
        articleDetailData.subDiseaseType = dataModel.subDiseaseType
        articleDetailData.isWriteCase = dataModel.isWriteCase
        articleDetailData.activityId = dataModel.activityId
        articleDetailData.brandTaskId = dataModel.brandTaskId
        articleDetailData.resourceId = dataModel.resourceId
        articleDetailData.topicTaskId = dataModel.topicTaskId
        // The whole payload travels as one Serializable under "article_model_key" inside
        // "router_bundle", the same wrapping used by every route in this class.
        bundle.putSerializable("article_model_key", articleDetailData)
        if (articleDetailData.getType() == ArticleDataTypeEnum.PATHOLOGICAL_ANALYSIS) {
            // 编辑病例
            if (articleDetailData.isWriteCase == null || articleDetailData.isWriteCase != 0) {
                // 文字病例
                if (articleDetailData.subDiseaseType == "DEFAULT_TEMPLATE") {
                    // 跳转文字病例编辑页
                    ARouter.getInstance().build("/richedit/RichEditCaseActivity").withBundle(
                        "router_bundle",
                        bundle
                    ).navigation()
                } else {
                    // 跳转模板病例编辑页
                    bundle.putString(
                        "article_oral_cavity_source_flag",
                        "SOURCE_FROM_ARTICLE_LIST"
                    ) //标识页面来源
                    // Only this target gets the extra source flag, added to the shared bundle just
                    // before navigating.
                    ARouter.getInstance().build("/case/CaseWriteOralCavityTemplateActivity")
                        .withBundle(
                            "router_bundle",
                            bundle
                        ).navigation()
                }
            } else {
                // 图文病例
                ARouter.getInstance().build("/case/CaseDetailsActivity").withBundle(
                    "router_bundle",
                    bundle
                ).navigation()
            }
        } else {
            ARouter.getInstance().build("/richedit/RichEditActivity").withBundle(
                "router_bundle",
                bundle
            ).navigation()
        }
    }

    /**
     * 显示更多弹窗
     * @param dataModel
     * @param view
     */
    fun showMoreDialog(dataModel: ArticleListNewData, view: View) {
        // The popup is set up from the article's state and numeric type, then anchored below the
        // tapped view; its reported choices map to the edit, delete, unpublish and share flows,
        // and any other choice is ignored.
        ArticleMorePopWindow(view.context, R.layout.article_list_more_dialog).apply {
            resetArticleUIWith(dataModel.getState(), false, dataModel.getTypeToInt())
            setBlurBackgroundEnable(false)
            setPopupGravity(
                BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,
                Gravity.BOTTOM
            )
            setBackgroundColor(getColors(R.color.C_00FFFFFF))
            showPopupWindow(view)
            setOnSelectListener(object : ArticlePopClick {
                override fun onPopClick(clickType: ArticleMorePopWindowClickStatus) {
                    when (clickType) {
                        ArticleMorePopWindowClickStatus.ARTICLE_LIST_EDIT -> {
                            gotoRichEditActivity(dataModel)
                        }
                        ArticleMorePopWindowClickStatus.ARTICLE_LIST_DELETE -> {
                            showDeleteArticleDialog(dataModel)
                        }
                        ArticleMorePopWindowClickStatus.ARTICLE_LIST_CANCEL_PUBLISH -> {
                            showCancelPublishDialog(dataModel.articleId)
                        }
                        ArticleMorePopWindowClickStatus.ARTICLE_LIST_SHARE -> {
                            showShareDialog(dataModel)
                        }
                        else -> {}
                    }
                }
            })
        }
    }

    /**
     * 弹窗提示删除文章
     * @param dataModel
     */
    fun showDeleteArticleDialog(dataModel: ArticleListNewData) {
        // Content text depends on state: DRAFT and PREPARED have their own strings, and AVAILABLE
        // or any other state falls through to the available text.
        val text =
            if (dataModel.getState() == ArticleDataStateEnum.DRAFT) {
                getString(R.string.article_draft)
            } else if (dataModel.getState() == ArticleDataStateEnum.PREPARED) {
                getString(R.string.article_prepared)
            } else {
                getString(R.string.article_available)
            }
        CommDialog.Builder(requireContext())
            .setTitle(getString(R.string.article_dialog_delete_title))
            .setContent(text)
            .setNegativeButton(getString(R.string.article_dialog_cancel)) { dialog: IDialog ->
                dialog.dismiss()
            }.setPositiveButton(getString(R.string.article_dialog_sure)) {
                it.dismiss()
                // The confirmation is dismissed first and then the request starts; the cancel
                // button only dismisses.
                deleteArticleClick(dataModel.articleId)
            }.show()
    }

    /**
     * Asks for confirmation before unpublishing; only the positive button calls
     * cancelPublishArticleClick.
     */
    fun showCancelPublishDialog(articleId: String) {
        CommDialog.Builder(requireContext())
            .setContent(getString(R.string.article_dialog_cancel_publish_content))
            .setNegativeButton(getString(R.string.article_dialog_cancel)) {
                it.dismiss()
            }
            .setPositiveButton(getString(R.string.article_dialog_sure)) {
                it.dismiss()
                cancelPublishArticleClick(articleId)
            }.show()
    }

    /**
     * 删除文章
     */
    fun deleteArticleClick(articleId: String) {
        // Shows a loading dialog, then observes the delete result; handleResponse gets two
        // callbacks, the first dismissing the loading dialog and the second calling
        // refreshData(""), which drops any search keyword and reloads page 1.
        showLoadingDialog()
        val data = mViewModel?.deleteArticle(articleId)
        data?.observe(this, { resultModel ->
            handleResponse(resultModel, {
                dismissLoadingDialog()
            }, {
                refreshData("")
            })
        })
    }

    /**
     * 取消发表文章
     */
    fun cancelPublishArticleClick(articleId: String) {
        // Same sequence as deleteArticleClick, with the unpublish request in place of delete.
        showLoadingDialog()
        val data = mViewModel?.cancelArticlePublish(articleId)
        data?.observe(this, { resultModel ->
            handleResponse(resultModel, {
                dismissLoadingDialog()
            }, {
                refreshData("")
            })
        })
    }

    /**
     * 显示分享弹窗
     */
    fun showShareDialog(articleModel: ArticleListNewData) {
        // A new ShareDialog is built on each call, given the share type and article id as
        // arguments, and shown through the child fragment manager.
        mShareDialog = ShareDialog()
        val bundle = Bundle()
        bundle.putString("key_share_type", "DOCTOR_ARTICLE")
        bundle.putString("KET_SHARE_BUSINESS_ID", articleModel.articleId)
        mShareDialog?.arguments = bundle
        mShareDialog?.setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog)
        mShareDialog?.setShareListen(object : ShareListen {
            // Every channel the user picks records a share count; only the "WEI_BO" channel also
            // opens the Weibo share page, and a null data skips just that step.
            override fun shareType(type: String?, businessId: String?, data: ShareDialogData?) {
                shareStatistic(articleModel.articleId)
                if (data?.channelType == "WEI_BO") {
                    goShareActivity(articleModel.articleId)
                }
            }
        })
        mShareDialog?.show(childFragmentManager, "ShareDialog")
    }

    /**
     * 分享次数统计
     */
    fun shareStatistic(articleId: String) {
        // The observer body is empty, so the result of the count update is not used here.
        val data = mViewModel?.updateArticleShareNum(articleId)
        data?.observe(this, {

        })
    }

    /**
     * Reports the share channel with the fixed list page name and the current user id from
     * LoginService.
     */
    fun shareEvent(channel: String, articleId: String) {
        val loginService = ARouter.getInstance().navigation(
            LoginService::class.java
        )
        ArticleClickEvent.articleShareChannelEvent(
            articleId, channel, "学术文章列表页", loginService.getUserId()
        )
    }

    fun shareToWeChat(articleModel: ArticleListNewData, shareScene: Int) {
        val title: String = articleModel.title
        val info: String? =
            StringUtil.getArticleSub(100, articleModel.smallShareContent)
        // The app logo is decoded up front so it can serve as the thumbnail when loading picUrl
        // fails.
        val thumb =
            BitmapFactory.decodeResource(resources, R.drawable.common_logo_square) //应用的默认logo图
        val picUrl = articleModel.picUrl
        val weChatService =
            ARouter.getInstance().navigation(WeChatService::class.java)
        // On success the loaded bitmap is shared even if it is null; on failure the logo decoded
        // above is used. Both paths send the web URL, title and shortened summary with the given
        // scene, and nothing is sent if WeChatService is not found.
        ImageLoader.getBitmap(
            AppConfig.application,
            picUrl,
            object : ImageListener<Bitmap> {
                override fun onSuccess(result: Bitmap?) {
                    weChatService?.shareH5ToWeChat(
                        articleModel.articleWebUrl,
                        title,
                        info,
                        result,
                        shareScene
                    )
                }

                override fun onFailed(e: Exception) {
                    weChatService?.shareH5ToWeChat(
                        articleModel.articleWebUrl,
                        title,
                        info,
                        thumb,
                        shareScene
                    )
                }
            })
    }

    /**
     * 进入微博分享页
     */
    private fun goShareActivity(articleId: String) {
        val bundle = Bundle()
        bundle.putString("article_id", articleId)
        // Passes the same fixed source page name that shareEvent reports.
        bundle.putString("WHERE_FROM", "学术文章列表页")
        ARouter.getInstance().build("/article_new/ShareWeiboActivity").withBundle(
            "router_bundle",
            bundle
        ).navigation()
    }

    override fun onResume() {
        super.onResume()
        // 初次进入不刷新
        if (!mFirstIn) {
            refreshData("")
        }
        mFirstIn = false
    }

    companion object {
        /**
         * 创建实例
         */
        @JvmStatic
        fun newInstance(articleType: String, keyword: String) = ArticleListFragment().apply {
            // Both values are stored as string arguments, which is where lazyInit reads them back
            // from.
            val bundle = Bundle()
            bundle.putString("ARTICLE_TYPE", articleType)
            bundle.putString("ARTICLE_KEYWORD", keyword)
            arguments = bundle
        }
    }

}
