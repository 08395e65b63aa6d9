/*
 * Shows one article, its analysis block and its comments in a single RecyclerView, and lets the
 * user comment, reply, delete, report, share, edit or withdraw the article. initView reads the
 * article id and an optional serialized model from the router bundle. setupAdapter then seeds the
 * list with three placeholder rows, so positions 0 and 1 hold the content and analysis rows.
 * Detail, comment, deletion and sharing requests go through ArticleViewModel, and each returned
 * LiveData is observed by a request object built with this activity. The comment box doubles as a
 * reply box: replyToComment writes an "@nickname " span and stores commentId, and the Enter
 * handler sends text containing "@" to replyComment and all other text to saveComment.
 */
package com.brivonex.article.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseBinderAdapter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.brivonex.app.context.AppContextHolder
import com.brivonex.article.R
import com.brivonex.article.data.ArticleAnalysisData
import com.brivonex.article.data.ArticleCommentDataItem
import com.brivonex.article.data.ArticleEmptyData
import com.brivonex.article.data.ArticleMorePopWindowClickStatus
import com.brivonex.article.databinding.ActivityArticleDetailsBinding
import com.brivonex.article.net.ArticleViewModel
import com.brivonex.article.ui.adapter.binder.ArticleAnalysisBinder
import com.brivonex.article.ui.adapter.binder.ArticleCommentBinder
import com.brivonex.article.ui.adapter.binder.ArticleEmptyBinder
import com.brivonex.article.ui.adapter.binder.ContentBinder
import com.brivonex.article.ui.morePopWindow.ArticleMorePopWindow
import com.brivonex.article.ui.morePopWindow.OnMoreMenuClickListener
import com.brivonex.article_export.data.ArticleDataStateEnum
import com.brivonex.article_export.data.ArticleDataTypeEnum
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.callback.BitmapCallback
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.dialog.comm.IDialog
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.ext.singleClick
import com.brivonex.image.loader.ImageDownloader
import com.brivonex.log.LogUtils
import com.brivonex.login_export.service.LoginService
import com.brivonex.utils.keyboard.KeyboardUtil
import com.brivonex.utils.string.StringUtil
import com.brivonex.wechat_export.service.WeChatService
import com.brivonex.weibo.listener.WeiBoAuthListener
import com.brivonex.weibo_export.service.WeiBoService
import com.brivonex.widget.span.AtSpan
import com.brivonex.widget.statusbar.StatusBarUtil
import razerdp.basepopup.BasePopupWindow

/**
 * 文章详情
 */
@Route(path = "/article_new/ArticleDetailsActivity", extras = 299)
@NBSInstrumented
class ArticleDetailsActivity : BaseBindingTitleActivity<ActivityArticleDetailsBinding>() {

    /**
     * Assigned in initViewModel; any ViewModel call made before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ArticleViewModel

    /**
     * Id taken from the router bundle key "article_id"; it stays empty without a bundle. The
     * detail, analysis, comment page, save-comment and Weibo-share requests use it, while delete
     * and cancel-publish use articleDetailData.articleId instead.
     */
    private var articleId: String = ""


    /**
     * Chooses the next scroll target of scrollSwitch: false scrolls to position 2, the first row
     * after content and analysis; true scrolls back to 0.
     */
    private var isTop = false

    /**
     * Target of the next reply, written by replyToComment and read by replyComment; sending does
     * not reset it.
     */
    private var commentId: String = ""

    /**
     * Adapter position of the row most recently clicked, long-pressed or tapped on its more icon.
     */
    private var commentIndex: Int = 0


    // 微信
    @Autowired
    @JvmField
    var weChatSer: WeChatService? = null

    //微博
    @Autowired
    @JvmField
    var weiBoSer: WeiBoService? = null

    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    /**
     * Created in setupAdapter, called from initView; initListeners attaches listeners to it, so
     * setupAdapter must run first.
     */
    private lateinit var detailsAdapter: BaseBinderAdapter

    /**
     * Page number sent with the comment page request; starts at 1.
     */
    private var nextPageNum = 1

    /**
     * Starts as an empty model and is replaced by the serialized "article_model" when present. It
     * supplies the menu state, the ids for delete and cancel-publish, the share title, text and
     * cover, and the fields copied into the edit bundle.
     */
    private var articleDetailData = ArticleDetailData()


    /**
     * Rows handed to the adapter: index 0 content, 1 analysis, 2 onward comments or the empty
     * placeholder. Click handlers index this list with adapter positions, so it must match what
     * the adapter shows.
     */
    private var detailsList: ArrayList<Any> = ArrayList()

    override fun isImmersive(): Boolean = true

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(ArticleViewModel::class.java)
    }

    /**
     * Sets up the title bar, the retry action, the values from the bundle, the status bar and the
     * adapter, in that order.
     */
    override fun initView() {
        val titleHelper = getTitleHelper()
        val titleBar = titleHelper.getTitleBar()
        titleBar?.let { bar ->
            bar.setTitle("文章详情")
            bar.setRightIcon(getResDrawable(R.mipmap.commres_black_dot_more))
            val rightView: TextView = bar.rightView
            rightView.singleClick {
                // Opens the article-level menu; no comment is targeted, so commentDataItem is
                // null.
                showMorePopWindow(bar.rightView, false, commentDataItem = null)
            }
        }
        // On a network-retry click the whole detail request runs again.
        titleHelper.setNetRetryClick {
            initData()
        }

        // apply returns the bundle itself, so the chained ?.apply reads "article_model" from the
        // same bundle; both steps are skipped when extras is null. The "" default leaves articleId
        // empty if the key is missing.
        extras?.apply {
            this.getString("article_id", "").let {
                articleId = it
            }

        }?.apply {
            // getSerializable may return null, so the model is replaced only when one is present;
            // a value of another type makes the cast throw ClassCastException.
            this.getSerializable("article_model").let {
                if (it != null) {
                    articleDetailData = it as ArticleDetailData
                }
            }
        }

        StatusBarUtil.init(this)
        setupAdapter()

    }

    /**
     * The adapter picks a binder by the item's class, so every element placed in detailsList must
     * be one of the four registered types.
     */
    private fun setupAdapter() {

        detailsAdapter = BaseBinderAdapter()
        detailsAdapter.addItemBinder(ArticleDetailData::class.java, ContentBinder(this))
        detailsAdapter.addItemBinder(ArticleAnalysisData::class.java, ArticleAnalysisBinder())
        detailsAdapter.addItemBinder(ArticleCommentDataItem::class.java, ArticleCommentBinder())
        detailsAdapter.addItemBinder(ArticleEmptyData::class.java, ArticleEmptyBinder())

        // Three placeholder rows exist before any data arrives, which keeps the content and
        // analysis rows at 0 and 1 and gives the scroll switch a row at 2.
        detailsList.add(ArticleDetailData())
        detailsList.add(ArticleAnalysisData())
        detailsList.add(ArticleEmptyData())

        detailsAdapter.setList(detailsList)

        mBinding.rvArticle.adapter = detailsAdapter
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Requests the detail with the flag "true"; InitDataRequest observes the result. It runs
        // again on retry and on pull-to-refresh.
        viewModel.getArticleDetail(articleId, "true").observe(this, InitDataRequest(this))

    }

    override fun initListeners() {
        mBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initData()
            }

        })
        // Each tap scrolls and flips isTop, so the taps alternate between the comments area and
        // the top.
        mBinding.scrollSwitch.setOnClickListener {
            if (isTop) {
                scrollToPosition(mBinding.rvArticle, 0)
                isTop = false
            } else {
                scrollToPosition(mBinding.rvArticle, 2)
                isTop = true
            }
        }

        // Positions 0 and 1 are skipped; only comment rows start a reply, and the empty
        // placeholder is ignored.
        detailsAdapter.setOnItemClickListener { adapter, view, position ->
            commentIndex = position
            if (position > 1) {
                if (detailsList[position] is ArticleCommentDataItem) {
                    replyToComment(detailsList[position] as ArticleCommentDataItem)
                }
            }
        }

        // Same row filter as a click, but opens the delete-comment dialog; returning false reports
        // the long press as not consumed.
        detailsAdapter.setOnItemLongClickListener { adapter, view, position ->
            commentIndex = position
            if (position > 1) {
                if (detailsList[position] is ArticleCommentDataItem) {
                    showDeleteCommentDialog(detailsList[position] as ArticleCommentDataItem)
                }
            }
            false
        }

        // Registers the more icon so that taps on it reach the child click listener below.
        detailsAdapter.addChildClickViewIds(R.id.iv_more)

        detailsAdapter.setOnItemChildClickListener { adapter, view, position ->
            commentIndex = position
            if (detailsList[position] is ArticleCommentDataItem) {
                val item = (detailsList[position]) as ArticleCommentDataItem
                // Compares the comment's author with the logged-in user from LoginService. The
                // author's own comment passes true as isDoctor, and any other comment passes
                // false.
                if (item.fromUserId == ARouter.getInstance().navigation(LoginService::class.java).getUserId()){
                    //自己
                    showMorePopWindow(view, true,true, item)
                }else{
                    showMorePopWindow(view, true, false, item)
                }
            }
        }



        // Acts only on an Enter key-down event; a null event, such as an IME action button,
        // returns false without sending. Blank text shows a toast. Text with any "@", even one
        // typed by hand, is sent as a reply to the last stored commentId; other text is sent as a
        // comment. Example: "@Ann hi" goes to replyComment and "hi" goes to saveComment.
        mBinding.etComment.setOnEditorActionListener { editText, text, event ->
            if (event != null) {
                if (event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    val content = mBinding.etComment.text.toString()
                    KeyboardUtil.hideKeyboard(this)
                    if (content.isBlank()) {
                        showToast("评论不能为空")
                    } else {
                        if (!content.contains("@")) {
                            //评论文章
                            saveComment(content)
                        } else {
                            //回复评论
                            replyComment(content)
                        }
                    }
                    // The box is cleared after every Enter press, blank input included; the
                    // handler returns false on every path.
                    mBinding.etComment.setText("")
                } else {
                    return@setOnEditorActionListener false
                }

            } else {
                return@setOnEditorActionListener false
            }
            return@setOnEditorActionListener false
        }
    }


    /**
     * 显示更多弹框
     */
    private fun showMorePopWindow(
        view: View,
        isComment: Boolean,
        isDoctor : Boolean ?= false,
        commentDataItem: ArticleCommentDataItem?
    ) {
        // Comment rows get the comment menu, and the title bar gets the article menu built from
        // the article's state and typeToInt.
        val dialog = ArticleMorePopWindow(view.context, R.layout.article_list_more_dialog)
        if (isComment){
            // isDoctor defaults to false and the shown callers pass true or false; a null would
            // throw NullPointerException here.
            dialog.setCommentMenu(isDoctor!!)
        }else{
            dialog.setArticleMenu(
                articleDetailData.articleState,
                true,
                articleDetailData.typeToInt
            )
        }

        dialog.L0(false)
        // Anchored below the tapped view, with the popup background made transparent.
        dialog.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
        dialog.setBackgroundColor(getResColor(R.color.C_00FFFFFF))
        dialog.showPopupWindow(view)

        //打开popup window校验文章状态
        val statusString = when (articleDetailData.articleState) {
            // Computed when the popup opens and used later as the delete dialog's message; any
            // other state gives an empty message.
            ArticleDataStateEnum.DRAFT -> this.getString(R.string.article_draft)
            ArticleDataStateEnum.PREPARED -> this.getString(R.string.article_prepared)
            ArticleDataStateEnum.AVAILABLE -> this.getString(R.string.article_available)
            else -> ""
        }


        // Article actions use articleDetailData. Comment actions use the captured commentDataItem
        // and do nothing when it is null, as it is for the article menu.
        dialog.setOnMenuClickListener(object : OnMoreMenuClickListener {
            override fun onMenuClick(clickType: ArticleMorePopWindowClickStatus) {
                when (clickType) {
                    ArticleMorePopWindowClickStatus.ARTICLE_LIST_DELETE -> {
                        showDeleteDialog(statusString)
                    }
                    ArticleMorePopWindowClickStatus.ARTICLE_LIST_SHARE -> {
                        showShareDialog()
                    }
                    ArticleMorePopWindowClickStatus.ARTICLE_LIST_EDIT -> {
                        openEditArticle()
                    }
                    ArticleMorePopWindowClickStatus.ARTICLE_LIST_CANCEL_PUBLISH -> {
                        //取消发表
                        showCancelPublishDialog()
                    }
                    ArticleMorePopWindowClickStatus.ARTICLE_COMMENT_REPLY -> { //回复
                        commentDataItem?.let { replyToComment(it) }

                    }
                    ArticleMorePopWindowClickStatus.ARTICLE_COMMENT_DELETE -> { //删除

                        commentDataItem?.let { showDeleteCommentDialog(it) }

                    }
                    ArticleMorePopWindowClickStatus.ARTICLE_COMMENT_TO_REPORT -> { //举报

                        // A null comment id is stored as null under "COMMENT_REPORT_ID".
                        val bundle = Bundle().apply {
                            putString("COMMENT_REPORT_ID",commentDataItem?.commentId)
                        }
                        // Opens the report page with the id passed under the same "router_bundle"
                        // key the router injects.
                        ARouter.getInstance().build("/article_new/ArticleCommentReportActivity")
                            .withBundle("router_bundle", bundle).navigation()

                    }
                    else -> {
                    }

                }
            }

        })
    }

    private fun replyToComment(item: ArticleCommentDataItem) {
        // toString turns a null commentId into the text "null".
        commentId = item.commentId.toString()
        //添加"@"

        val contentStr = SpannableString("@"+item.nickName+" ")
        // The span covers "@nickname" but not the trailing space. Example: nickName "Ann" gives
        // "@Ann " (length 5), with a span over 0..4. EXCLUSIVE_EXCLUSIVE keeps text typed at
        // either edge out of the span, so the reply text after it can be cut off later.
        contentStr.setSpan(AtSpan(item.commentId),0,contentStr.length - 1,SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.etComment.setText(contentStr)
        mBinding.etComment.requestFocus()

        // The cursor goes to the end so the user types after the space.
        mBinding.etComment.setSelection(contentStr.length)

        KeyboardUtil.showKeyboard(mBinding.etComment, this)

    }

    /**
     * 分享弹出框
     */
    private fun showShareDialog() {
        // Full-width bottom sheet; ShareDialogViewBinder builds its views with this activity.
        CommDialog.Builder(this).setLayoutId(R.layout.commres_layout_share_medic)
            .setAnimStyle(R.style.bottom_anim_dialog).setCancelable(true)
            .setGravity(Gravity.BOTTOM).setWidthPercent(1.0F)
            .setConvertListener(ShareDialogViewBinder(this))
            .show()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the base handling, every activity result is also handed to the Weibo service;
        // nothing happens if the service was not injected.
        weiBoSer?.handleActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * 微博授权
     */
    private fun authorizeWeiBo() {
        // Both success paths, a new token and a refreshed one, open the share page; each failure
        // or cancel shows a toast.
        weiBoSer?.authorize(this, object : WeiBoAuthListener {
            override fun onNotMatch() {
                LogUtils.e("onNotMatch")
                showToast(getResString(com.brivonex.web.R.string.comm_share_weibo_fail_tip))
            }

            override fun onFailedRefresh(msg: String?) {
                LogUtils.e("onFailedRefresh")
                showToast(msg)
            }

            override fun onSuccessRefresh() {
                LogUtils.e("onSuccessRefresh")
                openShareWeiBo()
            }

            override fun onSuccessOauth(token: Oauth2AccessToken?) {
                LogUtils.e("onSuccessOauth")
                openShareWeiBo()
            }

            override fun onFailedOauth() {
                LogUtils.e("onFailedOauth")
                showToast(getResString(R.string.common_authorization_failure))
            }

            override fun onCancel() {
                LogUtils.e("onCancel")
                showToast(getResString(R.string.common_authorization_cancel))
            }
        })
    }

    /**
     * 校验微博授权
     */
    private fun checkWeiBoAuth() {
        // Checks the existing authorization with the same outcome handling as authorizeWeiBo.
        weiBoSer?.checkAuth(this, object : WeiBoAuthListener {
            override fun onNotMatch() {
                LogUtils.e("onNotMatch")
                showToast(getResString(com.brivonex.web.R.string.comm_share_weibo_fail_tip))
            }

            override fun onFailedRefresh(msg: String?) {
                LogUtils.e("onFailedRefresh")
                showToast(msg)
            }

            override fun onSuccessRefresh() {
                LogUtils.e("onSuccessRefresh")
                openShareWeiBo()
            }

            override fun onSuccessOauth(token: Oauth2AccessToken?) {
                LogUtils.e("onSuccessOauth")
                openShareWeiBo()
            }

            override fun onFailedOauth() {
                LogUtils.e("onFailedOauth")
                showToast(getResString(R.string.common_authorization_failure))
            }

            override fun onCancel() {
                LogUtils.e("onCancel")
                showToast(getResString(R.string.common_authorization_cancel))
            }
        })
    }

    /**
     * 打开微博分享页
     */
    private fun openShareWeiBo() {
        val bundle = Bundle()
        // Passes the router-supplied articleId, not the model's id.
        bundle.putString("article_id", articleId)
        ARouter.getInstance().build("/article_new/ShareWeiboActivity").withBundle("router_bundle", bundle).navigation()
    }

    /**
     * 分享到微信，封面下载失败时使用默认图标
     */
    private fun shareToWeChat(shareScene: Int) {
        val title = articleDetailData.title
        // The share text is shortened with StringUtil.cutString using a limit of 100.
        val content = StringUtil.cutString(100, articleDetailData.smallShareContent)
        // The logo is decoded before the download starts, so it is ready as the fallback image
        // when the cover download fails.
        val logo = NBSBitmapFactoryInstrumentation.decodeResource(resources, R.drawable.common_logo_square)
        val coverUrl = articleDetailData.coverUrl
        ImageDownloader.downloadBitmap(AppContextHolder.getContext(), coverUrl, object : BitmapCallback<Bitmap> {
            override fun onSuccess(bitmap: Bitmap?) {
                // On success the bitmap is passed as given, even if it is null.
                weChatSer?.shareWebPage(articleDetailData.articleWebUrl, title, content, bitmap, shareScene)
            }

            override fun onFailure(e: Exception) {
                weChatSer?.shareWebPage(articleDetailData.articleWebUrl, title, content, logo, shareScene)
            }
        })
    }

    /**
     * 显示删除框
     */
    private fun showDeleteDialog(statusString: String?) {

        // Confirming dismisses the dialog before starting the delete request.
        CommDialog.Builder(this)
            .setTitle(getString(R.string.article_dialog_delete_title))
            .setMessage(statusString)
            .setNegativeButton(getResString(R.string.article_dialog_cancel), IDialog.OnClickListener { it.dismiss() })
            .setPositiveButton(getResString(R.string.article_dialog_sure), object : IDialog.OnClickListener {
                override fun onClick(dialog: IDialog) {
                    dialog.dismiss()
                    deleteArticle()
                }
            })
            .show()
    }

    /**
     * 显示取消发表框
     */
    private fun showCancelPublishDialog() {
        // Confirming dismisses the dialog and then withdraws the article.
        CommDialog.Builder(this)
            .setMessage(getString(R.string.article_dialog_cancel_publish_content))
            .setNegativeButton(getString(R.string.article_dialog_cancel), IDialog.OnClickListener { it.dismiss() })
            .setPositiveButton(getString(R.string.article_dialog_sure), object : IDialog.OnClickListener {
                override fun onClick(dialog: IDialog) {
                    dialog.dismiss()
                    cancelPublishArticle()
                }

            })
            .show()

    }

    /**
     * 取消发表文章
     */
    private fun cancelPublishArticle() {
        val articleId = articleDetailData.articleId
        // Without a model id it returns before showLoading, so no loading indicator appears and
        // nothing is sent.
        if (articleId.isNullOrEmpty()) return
        showLoading()
        viewModel.cancelPublishArticle(articleId).observe(this, CancelPublishArticleRequest(this))
    }

    // 显示删除评论框
    private fun showDeleteCommentDialog(item: ArticleCommentDataItem) {
        // Confirming deletes the comment this dialog was opened for.
        CommDialog.Builder(this)
            .setMessage(getString(R.string.article_dialog_delete_comment))
            .setNegativeButton(getString(R.string.article_dialog_cancel), IDialog.OnClickListener { it.dismiss() })
            .setPositiveButton(getString(R.string.article_dialog_sure), object : IDialog.OnClickListener {
                override fun onClick(dialog: IDialog) {
                    dialog.dismiss()
                    deleteComment(item.commentId)
                }

            })
            .show()
    }

    //删除文章
    private fun deleteArticle() {
        val articleId = articleDetailData.articleId
        // Same guard as cancelPublishArticle: without an id there is no loading and no request.
        if (articleId.isNullOrEmpty()) return

        showLoading()
        viewModel.deleteArticle(articleId).observe(this, DeleteArticleRequest(this))

    }

    //删除评论
    private fun deleteComment(commentId: String?) {
        // A null or empty id returns before any loading is shown.
        if (commentId.isNullOrEmpty()) return

        showLoading()
        viewModel.deleteComment(commentId).observe(this, DeleteCommentRequest(this))
    }

    /**
     * 编辑文章
     */
    private fun openEditArticle() {
        // The bundle carries a fresh model with only the basic fields and mode "modify", stored
        // under "article_model_key"; the bundle itself is passed on as "router_bundle".
        Bundle().apply {
            val articleModel = ArticleDetailData().apply {
                //基本信息
                type = articleDetailData.type
                title = articleDetailData.title
                // Inside apply, articleId resolves to the new model's property, not to the
                // activity's field.
                articleId = articleDetailData.articleId

                mode = "modify"
                subDiseaseType = articleDetailData.subDiseaseType
                isWriteCase = articleDetailData.isWriteCase
            }

            this.putSerializable(
                "article_model_key",
                articleModel
            )

            // Pathological analysis articles go to a case editor; every other type goes to
            // RichEditActivity.
            if (articleModel.typeEnum == ArticleDataTypeEnum.PATHOLOGICAL_ANALYSIS) {
                //病例解析
                val writeCase: Int? = articleModel.isWriteCase
                // A null or nonzero isWriteCase opens an editor: "DEFAULT_TEMPLATE" opens
                // RichEditCaseActivity, and any other template opens the oral-cavity template page
                // with a source flag. An isWriteCase of 0 opens CaseDetailsActivity instead.
                if (writeCase == null || writeCase != 0) {
                    if (articleModel.subDiseaseType == "DEFAULT_TEMPLATE") {
                        ARouter.getInstance().build("/richedit/RichEditCaseActivity")
                            .withBundle("router_bundle", this).navigation()
                    } else {
                        this.putString("article_oral_cavity_source_flag", "SOURCE_FROM_ARTICLE_LIST")
                        ARouter.getInstance().build("/case/CaseWriteOralCavityTemplateActivity")
                            .withBundle("router_bundle", this).navigation()
                    }

                } else {
                    ARouter.getInstance().build("/case/CaseDetailsActivity")
                        .withBundle("router_bundle", this).navigation()
                }
            } else {
                ARouter.getInstance().build("/richedit/RichEditActivity")
                    .withBundle("router_bundle", this).navigation()
            }

        }

    }

    /**
     * 回复评论
     */
    private fun replyComment(content: String) {
        // Loading is shown before the text is trimmed and sent.
        showLoading()

        val contentEditText = mBinding.etComment
        val spannable: Spannable =
            contentEditText.text
        val spans: Array<AtSpan> = spannable.getSpans(0, spannable.length, AtSpan::class.java)
        var commentText = content


        if (spans.isNotEmpty()){
            // Sends only the text after the first AtSpan. Example: "@Ann hi" with a span ending at
            // 4 sends " hi", leading space included. If the user has deleted the span, the whole
            // content, "@" included, is sent.
            val start = spannable.getSpanEnd(spans[0])
            val end = spannable.toString().length

            commentText = spannable.toString().substring(start,end)
        }

        // Replies to the commentId stored by the last replyToComment.
        viewModel.replyComment(commentId, commentText).observe(this, ReplyCommentRequest(this))
    }

    /**
     * 评论文章
     */
    private fun saveComment(content: String) {
        // Uses the same span trimming as replyComment, so any text after a leftover AtSpan is
        // posted as a comment on the article.
        showLoading()

        val contentEditText = mBinding.etComment
        val spannable: Spannable =
            contentEditText.text
        val spans: Array<AtSpan> = spannable.getSpans(0, spannable.length, AtSpan::class.java)
        var commentText = content


        if (spans.isNotEmpty()){
            val start = spannable.getSpanEnd(spans[0])
            val end = spannable.toString().length
            commentText = spannable.toString().substring(start,end)
        }

        viewModel.saveComment(articleId, commentText).observe(this, SaveCommentRequest(this))
    }

    /**
     * 数据分析
     */
    private fun getArticleAnalysis() {
        // GetDataAnalysisRequest observes the analysis result for this articleId.
        viewModel.getArticleAnalysis(articleId).observe(this, GetDataAnalysisRequest(this))
    }

    /**
     * 评论分页
     */
    private fun getArticleCommentPage() {
        // Requests the page numbered nextPageNum; ListArticleCommentPageRequest handles the
        // result.
        viewModel.getArticleCommentPage(nextPageNum, articleId)
            .observe(this, ListArticleCommentPageRequest(this))
    }

    /**
     * 只保留前两项（详情和数据分析），移除其后的条目
     */
    private fun removeComments(detailsList: ArrayList<Any>) {
        // Walking from the end means each removal leaves the indices still to visit unchanged.
        // Example: size 5 removes 4, 3 and 2, leaving 2 rows. A list of two rows or fewer is left
        // unchanged.
        for (i in detailsList.size - 1 downTo 0) {
            if (i > 1) {
                detailsList.removeAt(i)
            }
        }
    }

    private fun showArticleShareTip() {
        // ShowArticleShareTipRequest observes the share-tip result.
        viewModel.getShareTip().observe(this, ShowArticleShareTipRequest(this))
    }

    private fun shareToWeiBo() {

        // Shows loading and lets ShareToWeiBoRequest observe the result.
        showLoading()
        viewModel.shareToWeiBo()
            .observe(this, ShareToWeiBoRequest(this))
    }

    /**
     * 滚动到指定position
     */
    private fun scrollToPosition(view: RecyclerView, index: Int) {
        val layoutManager: RecyclerView.LayoutManager? = view.layoutManager
        // Only a LinearLayoutManager is handled; any other layout manager leaves the list unmoved.
        if (layoutManager is LinearLayoutManager) {
            val linearLayoutManager: LinearLayoutManager = layoutManager
            val firstItemPosition: Int = linearLayoutManager.findFirstVisibleItemPosition()
            val lastItemPosition: Int = linearLayoutManager.findLastVisibleItemPosition()

            // A visible target is scrolled by its child's top offset, and the child index is
            // relative to the first visible row. Example: first visible 1 and index 2 give child
            // 1. An off-screen target uses smoothScrollToPosition.
            if (index >= firstItemPosition && index <= lastItemPosition) { //指定位置在屏幕内
                val movePosition = index - firstItemPosition
                view.smoothScrollBy(0, view.getChildAt(movePosition).top)
            } else { // 指定位置在屏幕外
                view.smoothScrollToPosition(index)
            }
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key press is recorded by the NBS instrumentation before the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }


    /*****************以下是生命周期回调方法*******************/
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, and the create-end mark follows it, so the traced
        // span covers the base class's creation work.
        NBSTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onResume() {
        // Each lifecycle override below brackets its super call with begin and end instrumentation
        // calls.
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

    var traceUnit: NBSTraceUnit? = null
}
