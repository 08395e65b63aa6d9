/*
 * Shows one article's detail screen, built from four child fragments that each receive the article
 * id, plus a title-bar menu of article actions. The id and an optional pre-filled
 * ArticleDetailData arrive in the router bundle. initViewModel creates the ArticleViewModel, and
 * initData observes its articleDetailData to handle deleted articles, the auto-share tip and the
 * comment count. refreshAllData fetches the detail again and republishes it into
 * articleDetailData, so pull-to-refresh, network retry and the observer all meet in that one
 * LiveData. Menu actions open dialogs that lead to share, edit, delete or cancel-publish calls,
 * using mArticleDetailData as last set.
 */
package com.brivonex.article.ui.detail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.article.R
import com.brivonex.article.data.ArticleMorePopWindowClickStatus
import com.brivonex.article.databinding.ArticleDetailBinding
import com.brivonex.article.net.ArticleViewModel
import com.brivonex.article.ui.detail.analysis.AnalysisFragment
import com.brivonex.article.ui.detail.comment.CommentFragment
import com.brivonex.article.ui.detail.content.ContentFragment
import com.brivonex.article.ui.detail.toptip.TopTipFragment
import com.brivonex.article.ui.morePopWindow.ArticleMorePopWindow
import com.brivonex.article.ui.morePopWindow.ArticlePopClick
import com.brivonex.article_export.data.ArticleDataStateEnum
import com.brivonex.article_export.data.ArticleDataTypeEnum
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.article_export.event.ArticleClickEvent
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.H5UrlConfig
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.dialog.comm.CommDialog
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

/**
 * @description:文章详情
 */
@Route(path = "/article_new/ArticleDetailsActivity", extras = 100)
class ArticleDetailActivity : BaseBindingTitleActivity<ArticleDetailBinding>() {
    /**
     * Activity-scoped view model; it is lateinit, so initViewModel must run before initData,
     * refreshAllData or any click handler touches it.
     */
    private lateinit var mViewModel: ArticleViewModel
    /**
     * Stays empty unless extras carries article_id; the child fragments, refreshAllData, share
     * tracking and the Weibo share screen all use this value, so a missing key leaves them all
     * with an empty id.
     */
    private var mArticleId = ""
    /**
     * Created on the first share tap and reused afterwards, so its arguments keep the articleId
     * current at that first tap.
     */
    private var mShareDialog: ShareDialog? = null
    /**
     * Starts as an empty object, is replaced by article_model from extras when present, and then
     * by each successful detail response; the menu, edit, delete and share code read whatever is
     * current.
     */
    private var mArticleDetailData = ArticleDetailData()
    private lateinit var mCommentFragment: CommentFragment
    // The observer initData registers; onResume removes only this one, as ContentFragment observes
    // articleDetailData with this activity too.
    private var mDetailObserver: Observer<Response<ArticleDetailData>>? = null

    /**
     * Filled by the router injector; if it stays null, shareToWeiXin does nothing because every
     * call on it uses ?.
     */
    @JvmField
    @Autowired
    var weChatSer: WeChatService? = null

    /**
     * Bundle passed under router_bundle by callers of this route; null when the activity was
     * started without one, which leaves mArticleId empty and mArticleDetailData blank.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null


    override fun supportNetLayout(): Boolean = true

    override fun initView() {
        baseRootDelegate.titleBar?.apply {
            setTitle("文章详情")
            // The more menu is only added in the doctor app; elsewhere the title bar has no
            // right-side action.
            if (BaseBuildConfig.isDoctorApp(this@ArticleDetailActivity)) {
                setRightIcon(getDrawables(R.mipmap.commres_black_dot_more))
                rightView.clickDelay {
                    //显示更多弹窗
                    showMoreDialog(rightView)
                }
            }
        }
        // Retry after a network error shows the loading state, then reloads through the same path
        // as pull-to-refresh.
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            refreshAllData()
        }
        extras?.run {
            mArticleId = getString("article_id", "")
            // Assumes article_model holds an ArticleDetailData; any other Serializable type would
            // make this cast throw ClassCastException.
            getSerializable("article_model")?.let {
                mArticleDetailData = it as ArticleDetailData
            }
        }

        // The fragments are attached after extras are read, so each one gets the real article id
        // in its arguments rather than the empty default.
        initTopTipFragment()

        initContentFragment()
        initAnalysisFragment()
        initCommentFragment()
    }

    /**
     * Each init*Fragment method follows the same pattern: a fresh fragment with article_id in its
     * arguments is swapped into its container with replace, so calling it again discards the
     * previous instance.
     */
    private fun initTopTipFragment() {
        val topTipFragment = TopTipFragment()
        val bundle = Bundle()
        bundle.putString("article_id", mArticleId)
        topTipFragment.arguments = bundle
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fl_tip_container, topTipFragment)
            commit()
        }
    }

    fun initContentFragment() {
        val contentFragment = ContentFragment()
        val bundle = Bundle()
        bundle.putString("article_id", mArticleId)
        contentFragment.arguments = bundle
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fl_content_container, contentFragment)
            commit()
        }
    }

    fun initAnalysisFragment() {
        val analysisFragment = AnalysisFragment()
        val bundle = Bundle()
        bundle.putString("article_id", mArticleId)
        analysisFragment.arguments = bundle
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fl_analysis_container, analysisFragment)
            commit()
        }
    }

    /**
     * Unlike the other fragments, the comment fragment is kept in a lateinit field, which is only
     * set here.
     */
    fun initCommentFragment() {
        mCommentFragment = CommentFragment()
        val bundle = Bundle()
        bundle.putString("article_id", mArticleId)
        mCommentFragment.arguments = bundle
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fl_comment_container, mCommentFragment)
            commit()
        }
    }


    override fun initViewModel() {
        mViewModel = ViewModelProvider(this)[ArticleViewModel::class.java]
    }

    /**
     * Registers the observer that reacts to detail results and keeps it in mDetailObserver, so
     * onResume can remove exactly this observer without touching others on the same LiveData.
     */
    override fun initData() {
        //基本信息
        mViewModel.articleDetailData.observe(this, Observer<Response<ArticleDetailData>> {
            // The star block stops the refresh animation and shows content; the trailing error
            // block switches to the error state instead.
            handleResponse(it, star = {
                mBinding.refreshLayout.finishRefresh()
                baseRootDelegate.showContent()
            }, suc = {
                it.data?.run {
                    mArticleDetailData = this
                    // A DELETED article shows the empty state plus a dialog that closes the
                    // screen, and returns before the share tip and comment count.
                    if (this.state == "DELETED") {
                        baseRootDelegate.showEmpty("")
                        showDeletedDialog()
                        return@run
                    }
                    // 如果文章类型为:PATHOLOGICAL_ANALYSIS，并且来源为:PUBLISH，则显示自动分享提示
                    if (this.type == "PATHOLOGICAL_ANALYSIS"
                        && this.articleSource == "PUBLISH"
                    ) {
                        showArticleShareTip()
                    }
                    // An empty commentCount string is skipped; otherwise it is parsed with toInt,
                    // e.g. "12" posts 12 to articleCommentCount, while a non-numeric string would
                    // throw NumberFormatException.
                    commentCount?.run {
                        if (isEmpty()) return@run
                        mViewModel.articleCommentCount.postValue(commentCount!!.toInt())
                    }
                }

            }) {
                baseRootDelegate.showError()
            }
        }.also { mDetailObserver = it })
    }

    /**
     * Neither outside taps nor back dismiss this dialog, so the only way out is its button, which
     * also finishes the activity.
     */
    fun showDeletedDialog() {
        CommDialog.Builder(this).setTitle("找不到文章").setContent("该文章已被删除")
            .setCancelableOutSide(false)
            .setCancelable(false)
            .setPositiveButton("好的") {
                it.dismiss()
                finish()
            }.show()
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            refreshAllData()
        }
    }

    /**
     * Each value from the new getDetail LiveData is forwarded into articleDetailData, so the
     * observer from initData handles refresh results through the same code path.
     */
    fun refreshAllData() {
        mViewModel.getDetail(mArticleId).observe(this) {
            mViewModel.articleDetailData.postValue(it)
        }
    }

    /**
     * Reached only for pathological analyses whose source is PUBLISH; the dialog appears only when
     * the tips response has hasTips true, and tipsText is passed on as is, even if null.
     */
    fun showArticleShareTip() {
        mViewModel.getDoctorConfigureTips().observe(this) {
            handleResponse(it, suc = {
                it.data?.run {
                    if (hasTips == true) {
                        showAutoShareDialog(tipsText)
                    }
                }
            })
        }
    }

    //自动分享提示
    fun showAutoShareDialog(tipsText: String?) {
        // Cancel only closes the dialog; confirming opens the shared web view route with
        // H5UrlConfig.articleShareLink as h5_url.
        CommDialog.Builder(this).setTitle("开启自动分享").setContent(tipsText)
            .setNegativeButton("取消") {
                it.dismiss()
            }.setPositiveButton("去开启") {
                it.dismiss()
                val bundle = Bundle()
                bundle.putString(
                    "h5_url",
                    H5UrlConfig.articleShareLink
                )
                ARouter.getInstance().build("/web/CommWebViewActivity")
                    .withBundle("router_bundle", bundle).navigation()
            }.show()
    }

    // 展示更多操作弹窗
    fun showMoreDialog(view: View) {
        // The menu entries depend on the current article state and type; the second argument is
        // always true here.
        val moreWindow = ArticleMorePopWindow(view.context, R.layout.article_list_more_dialog)
        moreWindow.resetArticleUIWith(
            mArticleDetailData.getArticleState(),
            true,
            mArticleDetailData.getTypeToInt()
        )
        moreWindow.setBlurBackgroundEnable(false)
        val gravity =
            Gravity.BOTTOM
        // Shown relative to the anchor view with bottom gravity, on a transparent background
        // without blur.
        moreWindow.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, gravity)
        moreWindow.setBackgroundColor(getColors(R.color.C_00FFFFFF))
        moreWindow.showPopupWindow(view)

        // The delete message is fixed from the state when the menu opens, e.g. a DRAFT article
        // gets article_draft; any other state leaves it empty, so the delete dialog then has no
        // body text.
        var deleteContent = ""
        when (mArticleDetailData.getArticleState()) {
            ArticleDataStateEnum.DRAFT -> deleteContent = getString(R.string.article_draft)
            ArticleDataStateEnum.PREPARED -> deleteContent =
                getString(R.string.article_prepared)
            ArticleDataStateEnum.AVAILABLE -> deleteContent =
                getString(R.string.article_available)
            else -> {}
        }

        moreWindow.setOnSelectListener(object : ArticlePopClick {
            override fun onPopClick(clickType: ArticleMorePopWindowClickStatus) {
                // Click types not listed here are ignored.
                when (clickType) {
                    ArticleMorePopWindowClickStatus.ARTICLE_LIST_SHARE -> showShareDialog()
                    ArticleMorePopWindowClickStatus.ARTICLE_LIST_EDIT -> gotoRichEditActivity()
                    ArticleMorePopWindowClickStatus.ARTICLE_LIST_CANCEL_PUBLISH -> showCancelPublishArticle()
                    ArticleMorePopWindowClickStatus.ARTICLE_LIST_DELETE -> showDeleteArticleDialog(
                        deleteContent
                    )
                    else -> {}
                }
            }
        })
    }

    //去编辑 再次编辑
    fun gotoRichEditActivity() {
        // The edit screen gets a new ArticleDetailData carrying only the fields copied below, with
        // mode set to modify, not the whole loaded object.
        val bundle = Bundle()
        val modelData = ArticleDetailData()
        modelData.type = mArticleDetailData.type
        modelData.title = mArticleDetailData.title
        modelData.articleId = mArticleDetailData.articleId
        modelData.mode = "modify"
        modelData.subDiseaseType = mArticleDetailData.subDiseaseType
        modelData.isWriteCase = mArticleDetailData.isWriteCase
        bundle.putSerializable("article_model_key", modelData)
        when (modelData.getType()) {
            // Only isWriteCase == 0 counts as a case already written and opens the case detail
            // route; null or any other number opens an editor.
            ArticleDataTypeEnum.PATHOLOGICAL_ANALYSIS -> {
                // 是否已经写过病例
                if (modelData.isWriteCase == null || modelData.isWriteCase != 0) {
                    // 写病例
                    // 是否是口腔/非口腔
                    val subDiseaseTypeID = modelData.subDiseaseType
                    // DEFAULT_TEMPLATE opens the rich case editor; any other subDiseaseType,
                    // including null, opens the oral-cavity template with an extra source flag.
                    if (subDiseaseTypeID == "DEFAULT_TEMPLATE") {
                        ARouter.getInstance().build("/richedit/RichEditCaseActivity")
                            .withBundle("router_bundle", bundle).navigation()
                    } else {
                        bundle.putString(
                            "article_oral_cavity_source_flag",
                            "SOURCE_FROM_ARTICLE_LIST"
                        )
                        ARouter.getInstance().build("/case/CaseWriteOralCavityTemplateActivity")
                            .withBundle("router_bundle", bundle).navigation()
                    }
                } else {
                    //已经写过病例
                    ARouter.getInstance().build("/case/CaseDetailsActivity")
                        .withBundle("router_bundle", bundle).navigation()
                }
            }
            else -> ARouter.getInstance().build("/richedit/RichEditActivity")
                .withBundle("router_bundle", bundle).navigation()
        }
    }

    //删除文章 提示框
    fun showDeleteArticleDialog(content: String) {
        // Cancel only closes; confirm closes the dialog first, then starts deletion.
        CommDialog.Builder(this)
            .setTitle(getString(R.string.article_dialog_delete_title))
            .setContent(content)
            .setNegativeButton(getStrings(R.string.article_dialog_cancel)) {
                it.dismiss()
            }
            .setPositiveButton(getStrings(R.string.article_dialog_sure)) {
                it.dismiss()
                deleteArticleClick()
            }.show()
    }

    //point 删除文章
    fun deleteArticleClick() {
        // Returns without a loading dialog when no article id is loaded; this checks the detail
        // data's articleId, not mArticleId from extras.
        if (mArticleDetailData.articleId.isNullOrEmpty())
            return
        showLoadingDialog()
        mViewModel.deleteArticle(mArticleDetailData.articleId!!).observe(this) {
            // The loading dialog is dismissed in star; on success the screen closes.
            handleResponse(it, star = {
                dismissLoadingDialog()
            }, suc = {
                finish()
            })
        }
    }

    //取消发布 提示框
    fun showCancelPublishArticle() {
        CommDialog.Builder(this)
            .setContent(getString(R.string.article_dialog_cancel_publish_content))
            .setNegativeButton(getString(R.string.article_dialog_cancel)) {
                it.dismiss()
            }
            .setPositiveButton(getString(R.string.article_dialog_sure)) {
                it.dismiss()
                cancelPublishArticleClick()
            }.show()
    }

    //point 取消发布文章
    fun cancelPublishArticleClick() {
        // Same guard as deletion; after the call only the loading dialog is dismissed, and
        // mArticleDetailData keeps its old state until the next load.
        if (mArticleDetailData.articleId.isNullOrEmpty())
            return
        showLoadingDialog()
        mViewModel.cancelArticlePublish(mArticleDetailData.articleId!!).observe(this) {
            handleResponse(it, star = {
                dismissLoadingDialog()
            })
        }
    }

    //文章分享
    private fun showShareDialog() {
        // The dialog and its arguments are built only once; later taps just show the same instance
        // again.
        mShareDialog ?: run {
            mShareDialog = ShareDialog()
            val bundle = Bundle()
            bundle.putString("key_share_type", "DOCTOR_ARTICLE")
            bundle.putString("KET_SHARE_BUSINESS_ID", mArticleDetailData.articleId)
            mShareDialog!!.arguments = bundle
            mShareDialog!!.setStyle(0, R.style.share_dialog)
            mShareDialog!!.setShareListen(object : ShareListen {
                override fun shareType(content: String?, channel: String?, data: ShareDialogData?) {
                    // Only the WEI_BO channel is handled here, by opening the Weibo share screen;
                    // other channels get no action from this listener.
                    if (data?.channelType == "WEI_BO"){
                        goShareActivity()
                    }
                }
            })
        }
        mShareDialog?.show(supportFragmentManager, "ShareDialog")
    }

    /**
     * Reports the chosen share channel with mArticleId, the page name and the user id from
     * LoginService.
     */
    fun shareEvent(type: String) {
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        ArticleClickEvent.articleShareChannelEvent(
            mArticleId,
            type,
            "学术文章详情页",
            loginService.getUserId(),
        )
    }

    /**
     * Uses mArticleId from extras, not the loaded detail's articleId.
     */
    fun goShareActivity() {
        val bundle = Bundle()
        bundle.putString("article_id", mArticleId)
        bundle.putString("WHERE_FROM", "学术文章详情页")
        ARouter.getInstance().build("/article_new/ShareWeiboActivity")
            .withBundle("router_bundle", bundle).navigation()
    }

    override fun onResume() {
        // On later resumes the previous detail observer is removed before initData registers a new
        // one, keeping a single one from this activity; as a new LiveData observer it also
        // receives the latest stored value again.
        if (!mIsFirstIn) {
            mDetailObserver?.let { mViewModel.articleDetailData.removeObserver(it) }
            initData()
        }
        super.onResume()
    }

    /**
     * shareScene is passed straight to WeChatService; the summary is cut by
     * StringUtil.getArticleSub with a limit of 100.
     */
    fun shareToWeiXin(shareScene: Int) {
        val shareTitle = mArticleDetailData.title
        val shareContent =
            StringUtil.getArticleSub(100, mArticleDetailData.smallShareContent)
        // Decoded up front as the fallback thumbnail for when the cover image fails to load.
        val appIconBitmap = BitmapFactory.decodeResource(resources, R.drawable.common_logo_square)
        val coverUrl = mArticleDetailData.coverUrl

        val listener = object : ImageListener<Bitmap> {
            override fun onSuccess(bitmap: Bitmap?) {
                weChatSer?.shareH5ToWeChat(
                    mArticleDetailData.articleWebUrl,
                    shareTitle,
                    shareContent,
                    bitmap,
                    shareScene
                )
            }

            override fun onFailed(e: Exception) {
                weChatSer?.shareH5ToWeChat(
                    mArticleDetailData.articleWebUrl,
                    shareTitle,
                    shareContent,
                    appIconBitmap,
                    shareScene
                )
            }

        }
        // Loads the cover through the application context; success shares with the loaded bitmap
        // and failure with the app icon, so a share is attempted either way.
        ImageLoader.getBitmap(AppConfig.application, coverUrl, listener)
    }


}
