/*
 * Shows one article: the body in a WebView, a paged comment list with swipe-to-delete, a bottom
 * dialog for a comment's replies, and praise, collect and share actions, while it tracks reading
 * time and scroll depth. initView reads the router bundle, sets up the title bar, WebView and
 * comment list, and initData requests the article detail through NewsViewModel. Each request
 * returns LiveData that the activity observes. Responses go to handleResponse or ObserverAdapter
 * along with action and handler objects that receive this activity and work on its public fields.
 * mCommentList and mDiscussDetailList are the lists the two adapters were built on, so page
 * counters and list contents must be reset together before a reload. onResume starts a one-second
 * counter and onStop sends it with the deepest scroll position as a read event.
 */
package com.brivonex.study.ui.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.anim.DefaultAnimator
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.utils.DisplayUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.image.loader.ImageLoader
import com.brivonex.imageloader.listener.ImageListener
import com.brivonex.jump.JumpUtil
import com.brivonex.login_export.service.LoginService
import com.brivonex.service.app.AppConfig
import com.brivonex.share.data.ShareDialogData
import com.brivonex.share.event.ShareListen
import com.brivonex.share.ui.ShareDialog
import com.brivonex.study.R
import com.brivonex.study.data.ArticleDetailData
import com.brivonex.study.data.Questionnaire
import com.brivonex.study.databinding.NewsActivityArticleDetailsBinding
import com.brivonex.study.net.NewsViewModel
import com.brivonex.study.ui.detail.adapter.ArticleCommentAdapter
import com.brivonex.study.ui.detail.adapter.ArticleDiscussDetailsAdapter
import com.brivonex.study.ui.detail.adapter.DocPopAdapter
import com.brivonex.study_export.constant.NewsClickEvent
import com.brivonex.study_export.data.ArticleCommentData
import com.brivonex.study_export.dialog.DiscussDetailReplyDialog
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.utils.os.DensityUtil
import com.brivonex.web.js.CommBindingJs
import com.brivonex.web.js.CommNativeJs
import com.brivonex.web.utils.WebHtmlUtil
import com.brivonex.web_export.MyWebViewClient
import com.brivonex.web_export.WebViewSetting
import com.brivonex.wechat_export.service.WeChatService
import com.brivonex.weibo_export.service.WeiBoService
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.JvmField

/**
 * @Description 文章详情
 */

@Route(path = "/study/ArticleDetailsActivity",extras = 100)
class ArticleDetailsActivity : BaseBindingTitleActivity<NewsActivityArticleDetailsBinding>() {

    /**
     * ARouter injects this field from the "router_bundle" extra, and every launch argument is read
     * from it. If it is null, mArticleId ends up null and the activity finishes in initView.
     */
    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null
    /**
     * Tag for the XLog calls, so the WebView load-end log can be filtered by class name.
     */
    val TAG: String = ArticleDetailsActivity::class.java.simpleName

    //文章id
    var mArticleId: String? = ""
    var mArticleUrl: String? = ""

    //分享微博的url
    var mShareWeiBoArticleUrl: String? = ""

    /**
     * Stays null until it is assigned. shareToWeibo, shareEvent, onStop and
     * userJoinActivityComment all read it with safe calls, so events sent before then carry null
     * title and community fields.
     */
    var mArticleDetailData: ArticleDetailData? = null

    /**
     * Set only in initViewModel. Every request method uses it, so a request made before
     * initViewModel runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: NewsViewModel
    /**
     * Built in initRecyclerView on mCommentList itself. initListener uses a safe call on it, so
     * the listeners attach only if initRecyclerView has already run.
     */
    var mArticleCommentAdapter: ArticleCommentAdapter? = null

    //评论页码
    var mCommentPage = 1

    //回复页码
    var mDiscussReplyPage = 1
    /**
     * The same list object the comment adapter holds. replyComment clears it before reloading page
     * 1, so nothing should keep indexes into it across a reload.
     */
    var mCommentList: ArrayList<ArticleCommentData> = ArrayList()
    /**
     * Backs whichever ArticleDiscussDetailsAdapter the open reply dialog built. It is cleared each
     * time the dialog opens and after a reply is sent.
     */
    var mDiscussDetailList: ArrayList<ArticleCommentData> = ArrayList()

    /**
     * Sent negated as the target state by articleCollectionOrCancel. operateFinish also reads it,
     * and returns the collection position only when the article is not collected.
     */
    var mIsCollectioned = false
    /**
     * Sent negated by articlePraiseOrCancel, so a false value asks the server to praise.
     */
    var mIsPraised = false

    /**
     * Sent with the collection, praise, comment and reply requests and with the read and share
     * events. It is null when the bundle lacks "article_flow_source".
     */
    private var mArticleFlowSource: String? = ""
    /**
     * Becomes the fromSource query parameter in getNewShareUrl. When it is null or empty, share
     * URLs are left unchanged.
     */
    private var mShareFlowSource: String? = ""

    /**
     * Sent as the subject list in the read and share events.
     */
    val mSubjectNameList: ArrayList<String> = ArrayList()

    //屏幕宽度
    private var mScreenWidth = 0

    //屏幕高度
    private var mScreenHeight = 0

    //滑动高度
    private var mScrollY = 0
    /**
     * Recreated on each onResume and cancelled in onStop. It runs on its own thread, incrementing
     * mDuration once a second.
     */
    private var mTimer: Timer? = null

    //计时器
    private var mDuration: Long = 0

    /**
     * The top-level comment whose row was last tapped. showCommentOrReplyDialog replies to it when
     * isReply is true.
     */
    var mCommentItemData: ArticleCommentData? = null

    /**
     * Non-null only while the reply dialog is showing. The dismiss listener resets it with the
     * dialog's views and adapter.
     */
    var mDiscussDetailDialog: CommDialog? = null

    /**
     * Created once on first use and reused afterwards. Its arguments, including the article id,
     * are fixed when it is created.
     */
    private var mShareDialog: ShareDialog? = null

    //分享封面图
    private var mCoverBitmap: Bitmap? = null

    //是否获取文章详情失败
    var mGetArticleDetailFailure = false

    /**
     * Toggled by the comment icon. While it is true the scroll listener ignores movement, so
     * jumping to the comments does not count as reading depth.
     */
    private var mIsToLatestComment = false

    /**
     * Index of the tapped comment row, set together with mCommentItemData.
     */
    var mReplyPosition = 0
    /**
     * Index in mCommentList of the comment whose replies are open. replyComment uses it to reload
     * those replies after posting.
     */
    var mOutSideCommentPosition = 0
    /**
     * Defaults to 8 when the bundle has no "USER_TYPE". It is sent with most requests, and only
     * the value 1 makes shareStatistic report a share.
     */
    private var mUserType = 8

    /**
     * The reply dialog's list view. It is assigned when the dialog is built and cleared on
     * dismiss, so it is null whenever no reply dialog is showing.
     */
    var mRvDiscussDetail: SwipeRecyclerView? = null
    /**
     * The reply dialog's refresh layout, which has the same lifetime as mRvDiscussDetail.
     */
    var mDiscussSmartRefreshLayout: SmartRefreshLayout? = null

    /**
     * A non-empty value marks a launch from the collection list. operateFinish returns it as a
     * result so that list can update the row.
     */
    private var mCollectionListPosition: String? = ""

    /**
     * Article height in pixels, converted from the dp value the page returns to getArticleHeight.
     * It is sent in the read event and stays 0 if the page never answers.
     */
    private var mWebViewHeight = 0

    @JvmField
    @Autowired
    var weChatSer: WeChatService? = null

    /**
     * Injected by ARouter. Every use has a safe call, so if the service is absent, Weibo sharing
     * and its activity result do nothing.
     */
    @JvmField
    @Autowired
    var weiBoSer: WeiBoService? = null

    /**
     * Height of the scroll container, taken when loading reaches 100. onStop adds it to mScrollY
     * for read depth, so a 1800 px container and a deepest scroll of 2400 report 4200.
     */
    private var mConseScrollHeight = 0

    override fun initView() {

        // The screen size is only sent in the read event.
        mScreenWidth = DensityUtil.getScreenWidth(this)
        mScreenHeight = DensityUtil.getScreenHeight(this)

        extras?.let {
            mUserType = it.getInt("USER_TYPE", 8)
            mArticleId = it.getString("article_id")
            mCollectionListPosition = it.getString("collection_position")
            mArticleFlowSource = it.getString("article_flow_source")
        }
        // Re-reads the id that the let block already read. When extras is null this leaves
        // mArticleId null, which the check below treats as invalid.
        mArticleId = extras?.getString("article_id")

        mCollectionListPosition = extras?.getString("collection_position")
        mArticleFlowSource = extras?.getString("article_flow_source")
        mShareFlowSource = extras?.getString("article_share_source")

        // finish() only schedules closing. The rest of initView still runs, so the views below are
        // set up even for a bad id.
        if (mArticleId.isNullOrEmpty()) {
            showToast("文章参数有误，请刷新后重试")
            finish()
        }
        // The back arrow goes through operateFinish, so it steps back in WebView history before
        // leaving. The right icon opens the share dialog.
        getBaseRootDelegate().getTitleBar()?.apply {
            setTitle(getString(R.string.news_article_details))
            setRightIcon(R.mipmap.commres_black_dot_more)
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View) {
                    operateFinish()
                }

                override fun onRightClick(v: View) {
                    showShareDialog()
                }
            })
        }
        // The network-error retry shows the loading view and repeats the detail request.
        getBaseRootDelegate().setNetRetryClick {
            getBaseRootDelegate().showLoading()
            initData()
        }

        initWebView()
        initRecyclerView()
    }

    /**
     * 初始化评论列表
     */
    private fun initRecyclerView() {

        // The comment list shares one swipe-menu creator with the reply list, so every row of both
        // gets the same delete item.
        mBinding.rvComment.setSwipeMenuCreator(mSwipeMenuCreator)
        mBinding.rvComment.setOnItemMenuClickListener(mCommentDeleteListener)

        mArticleCommentAdapter =
            ArticleCommentAdapter(R.layout.news_item_article_comment, mCommentList)
        mBinding.rvComment.adapter=mArticleCommentAdapter
        // Only these ids trigger setOnItemChildClickListener in initListener. A new clickable
        // child must be registered here as well.
        mArticleCommentAdapter?.addChildClickViewIds(
            R.id.tv_all_reply,
            R.id.iv_praise,
        )
    }

    /**
     * Ignores its menu and position parameters, so every row gets a red, full-height delete button
     * 100 dp wide on its right menu.
     */
    private val mSwipeMenuCreator = SwipeMenuCreator { _, rightMenu, _ ->
        val deleteItem = SwipeMenuItem(this)
            .setBackground(R.color.C_FF0000)
            .setText(getString(R.string.comm_delete))
            .setTextColor(getColors(R.color.C_FFFFFF))
            .setWidth(DensityUtil.dip2px(this, 100F))
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        rightMenu.addMenuItem(deleteItem)
    }

    private val mCommentDeleteListener =
        OnItemMenuClickListener { menuBridge, position ->
            menuBridge.closeMenu()
            // -1 is SwipeRecyclerView's right-side direction, where the delete button lives. Any
            // other direction is ignored.
            if (menuBridge.direction == -1) {
                val item = mArticleCommentAdapter?.getItem(position) as ArticleCommentData?
                deleteComment(item, false, position)
            }
        }

    /**
     * Same as mCommentDeleteListener, but for the reply dialog. After dismiss the adapter is null,
     * the cast gives null, and deleteComment is called with a null item.
     */
    private val mDiscussDeleteListener =
        OnItemMenuClickListener { menuBridge, position ->
            menuBridge.closeMenu()
            if (menuBridge.direction == -1) {
                val item = mArticleDiscussDetailsAdapter?.getItem(position) as ArticleCommentData?
                deleteComment(item, true, position)
            }
        }

    /**
     * The item is removed by equality only after the server confirms.
     */
    fun deleteComment(
        item: ArticleCommentData?, isDiscussDetail: Boolean, position: Int
    ) {
        // A null item sends a null id. The handler receives the item, which list it came from and
        // its position, and it uses this activity to change that list.
        mViewModel.deleteComment(mArticleId, item?.id).observe(this@ArticleDetailsActivity,
            ObserverAdapter(DeleteCommentResponseHandler(item, isDiscussDetail, position, this)))
    }

    fun initWebView() {

        mBinding.webView.apply {
            webViewClient = MyWebViewClient()
            WebViewSetting.setDefaultWebSettings(this@ArticleDetailsActivity, this)

            webChromeClient = object : WebChromeClient() {
                // Called repeatedly as the page loads. Only the value 100 hides the bar and runs
                // the steps that need finished content, such as reading the container height and
                // asking the page for its height.
                override fun onProgressChanged(webView: WebView?, newProgress: Int) {
                    super.onProgressChanged(webView, newProgress)
                    //因为文章有很多图片等，耗时，等加载完成了再去算滑动距离
                    mBinding.conseScroll.checkLayoutChange()
                    mBinding.progressBar.apply {
                        progress=newProgress
                        if(newProgress >= 100){
                            XLog.tag(TAG).d("H5_End")
                            visibility=View.GONE
                            mConseScrollHeight = mBinding.conseScroll.height

                            mBinding.webView.callHandler("getArticleHeight"
                            ) { data: Any? ->
                                try {
                                    // The JS reply is parsed as a float and truncated. For
                                    // example, "812.6" becomes 812 dp, which dp2px scales by
                                    // screen density. A null or non-numeric reply throws and is
                                    // caught, and the earlier height is kept.
                                    mWebViewHeight= DensityUtil.dp2px(this@ArticleDetailsActivity,data.toString().toFloat().toInt())
                                    XLog.d(
                                       "webview文章高度：$mWebViewHeight"
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            // Runs 500 ms after loading completes. It hooks the page images to the
                            // "WEB_JS_METHOD" interface registered below.
                            mBinding.webView.postDelayed({
                                WebHtmlUtil.get().webImageClick(mBinding.webView, "WEB_JS_METHOD")
                            }, 500)
                        }else{
                            visibility=View.VISIBLE
                        }
                    }
                }

                // The page's own title replaces the title set in initView.
                override fun onReceivedTitle(webView: WebView?, title: String?) {
                    super.onReceivedTitle(webView, title)
                    getBaseRootDelegate().getTitleBar()?.setTitle(title)
                }
            }

            //直接设置js去调用原生方法
            addJavascriptObject(CommBindingJs(this@ArticleDetailsActivity, )
            , null)
            // Registers CommNativeJs under "WEB_JS_METHOD", the same name the image-click script
            // is given after loading.
            addJavascriptInterface(
                CommNativeJs(this@ArticleDetailsActivity,), "WEB_JS_METHOD"
            )
        }
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(NewsViewModel::class.java)
    }

    /**
     * Only the article detail is requested here. The net-retry handler also calls this method.
     */
    override fun initData() {

        getArticleDetail()
    }

    override fun initListener() {

        // The first tap scrolls to the latest-comment heading and switches to the highlighted
        // icon. The next tap scrolls back to the progress bar above the article and restores the
        // icon.
        mBinding.ivComment.setOnClickListener {

            mIsToLatestComment = !mIsToLatestComment
            if (mIsToLatestComment) {
                mBinding.conseScroll.scrollToChild(mBinding.tvLatestComment)
                mBinding.ivComment.setImageResource(R.mipmap.commres_article_comment_click)
            } else {
                mBinding.conseScroll.scrollToChild(mBinding.progressBar)
                mBinding.ivComment.setImageResource(R.mipmap.commres_article_comment)
            }
        }

        mBinding.ivPraise.clickDelay {
            articlePraiseOrCancel()
        }

        mBinding.ivCollection.clickDelay {
            articleCollectionOrCancel()
        }

        mBinding.ivShare.clickDelay {
            showShareDialog()
        }

        mBinding.tvSpeak.clickDelay {
            showCommentOrReplyDialog(false)
        }
        // Load-more asks for the page held in mCommentPage.
        mBinding.smartRefresh.setOnLoadMoreListener {
            getCommentList()
        }

        mArticleCommentAdapter?.apply {
            // Tapping a comment row records it and its index, then opens the input in reply mode.
            setOnItemClickListener { _, _, position ->
                mCommentItemData = getItem(position) as ArticleCommentData
                mReplyPosition = position
                showCommentOrReplyDialog(true)
            }
            // "All replies" opens the reply dialog for this comment. Praise passes the comment's
            // own id as the root because it is top-level.
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as ArticleCommentData
                when (view.id) {
                    R.id.tv_all_reply -> {
                        showDiscusDetailDialog(item, position)
                    }
                    R.id.iv_praise -> {
                        commentPraiseOrCancel(item, position, false, item.id)
                    }
                }
            }
            // The adapter's reply callback opens the same reply dialog as the "all replies"
            // button.
            setOnReplyClickListener(object : ArticleCommentAdapter.ReplyClickListener {
                override fun replyClickListener(bean: ArticleCommentData, position: Int) {
                    showDiscusDetailDialog(bean, position)
                }
            })
        }

        // Only idle states (scrollState 0) are counted, and only the largest scrollY is kept.
        // Stops at 600, 1500 and 900 leave mScrollY at 1500, and it is never reset, so later stops
        // report the overall maximum.
        mBinding.conseScroll.setOnVerticalScrollChangeListener { _, scrollY, oldScrollY, scrollState ->
            // 只在滑动停止时记录
            if (scrollState != 0 || mIsToLatestComment) {
                return@setOnVerticalScrollChangeListener
            }
            XLog.v("滑动：scrollY=$scrollY oldScrollY=$oldScrollY")

            if(scrollY > mScrollY){
                mScrollY = scrollY
                XLog.d("滑动高度：$mScrollY")
            }

        }

    }

    /**
     * 获取文章详情
     */
    fun getArticleDetail() {
        // Both outcomes are handed to action objects that receive this activity and the response,
        // instead of being handled inline.
        mViewModel.getArticleDetail(mArticleId, mUserType)
            .observe(this@ArticleDetailsActivity) { response ->
                handleResponse(
                    response,
                    suc = GetArticleDetailSuccessAction(this, response),
                    error = GetArticleDetailFailureAction(this, response)
                )
            }
    }

    /**
     * Shows a draggable floating panel on the right edge, scoped to this activity and tagged
     * "articleDetail". It returns early for an empty list or an activity that is finishing or
     * destroyed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showPopWindow(list: ArrayList<Questionnaire>?) {
        if (list.isNullOrEmpty() || isFinishing || isDestroyed) return

        var docAdapter: DocPopAdapter? = null
        EasyFloat.with(this)
            .setLayout(R.layout.news_doc_pop_window) { view ->
                val rv = view.findViewById<RecyclerView>(R.id.rv_doc)

                docAdapter = DocPopAdapter(R.layout.news_doc_pop_item, list)
                rv.adapter=docAdapter

                docAdapter?.addChildClickViewIds(R.id.iv_close)
                docAdapter?.setOnItemChildClickListener { adapter, _, position ->
                    list[position].status = 0
                    adapter.notifyDataSetChanged()
                }
                docAdapter?.setOnItemClickListener { _, _, position ->
                    JumpUtil.get().jumpTo(list[position].detailUrl)
                }
                // Only onFinish does work. After 5000 ms every item in the adapter gets status 0,
                // and the 1000 ms ticks are empty.
                mCountDownTimer = object : CountDownTimer(5000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        docAdapter?.data?.forEach { it.status = 0 }
                        docAdapter?.notifyDataSetChanged()
                    }
                }
                mCountDownTimer?.start()
            }
            .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
            .setSidePattern(SidePattern.RIGHT)
            .setTag("articleDetail")
            .setDragEnable(true)
            .hasEditText(false)
            .setImmersionStatusBar(false)
            .setGravity(Gravity.END or Gravity.CENTER_VERTICAL, 0, 200)
            .setLayoutChangedGravity(Gravity.END)
            .setBorder(
                0, 0, DensityUtil.getScreenWidth(AppConfig.application),
                DensityUtil.getScreenHeight(AppConfig.application)
            )
            .setAnimator(DefaultAnimator())
            .setDisplayHeight { context -> DisplayUtils.rejectedNavHeight(context) }
            .show()
    }

    /**
     * Cancelled and cleared in onDestroy.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Loads asynchronously. Success stores the cover for sharing, and failure keeps the earlier
     * value, so sharing falls back to the launcher icon while it is null. A null URL does nothing.
     */
    fun getShareBitmap(shareImgUrl: String?) {
        shareImgUrl?.let {
            ImageLoader.getBitmap(AppConfig.application,
                it,object :
                    ImageListener<Bitmap> {
                    override fun onSuccess(result: Bitmap?) {
                        mCoverBitmap = result
                    }

                    override fun onFailed(error: Exception?) {
                    }
                })
        }
    }

    /**
     * 获取文章详情评论
     */
    fun getCommentList() {
        // mCommentPage starts at 1 and takes the response's nextPageNum (-1 after the last page).
        mViewModel.getArticleCommentList(mArticleId, mCommentPage, mUserType)
            .observe(this@ArticleDetailsActivity) { response ->
                handleResponse(response, suc = GetCommentListAction(response, this))
            }
    }

    /**
     * 文章收藏
     */
    fun articleCollectionOrCancel() {
        // The target state is the negation of mIsCollectioned. The success action receives only
        // this activity.
        mViewModel.articleCollectionOrCancel(
            mArticleId,
            "1",
            !mIsCollectioned,
            mArticleFlowSource
        ).observe(this@ArticleDetailsActivity) { response ->
            handleResponse(response, suc = ArticleCollectionOrCancelAction(this))
        }
    }

    /**
     * 文章视频点赞或取消
     */
    fun articlePraiseOrCancel() {
        // Sends !mIsPraised with the flow source and user type, and leaves the result to
        // ArticlePraiseOrCancelAction.
        mViewModel.articlePraiseOrCancel(mArticleId, !mIsPraised, mArticleFlowSource, mUserType)
            .observe(this@ArticleDetailsActivity) { response ->
                handleResponse(response, suc = ArticlePraiseOrCancelAction(this))
            }
    }

    /**
     * The loading dialog shown here is closed by DismissLoadingDialogAction. A null text reaches
     * CommentArticleAction as an empty string.
     */
    fun commentArticle(text: String?) {
        showLoadingDialog()
        mViewModel.commentArticle(mArticleId, text, mArticleFlowSource, mUserType)
            .observe(this@ArticleDetailsActivity) { response ->
                handleResponse(response, DismissLoadingDialogAction(this),
                    CommentArticleAction(response, this, text ?: ""))
            }
    }

    /**
     * 回复评论
     */
    fun replyComment(
        commentData: ArticleCommentData?,
        text: String?, isDiscussDetail: Boolean, rootCommentId: String?
    ) {
        // On success the matching list is rebuilt from page 1 rather than patched in place.
        mViewModel.replyComment(
            mArticleId,
            text,
            commentData,
            rootCommentId,
            mArticleFlowSource,
            mUserType
        )
            .observe(this@ArticleDetailsActivity) { response ->
                handleResponse(
                    response,
                    suc = {
                        if (isDiscussDetail) {
                            // For a reply inside the dialog, page and list reset and the replies
                            // of the comment at mOutSideCommentPosition are fetched again.
                            // getOrNull skips the reload if that index no longer exists.
                            mDiscussReplyPage = 1
                            mDiscussDetailList.clear()
                            mCommentList.getOrNull(mOutSideCommentPosition)?.let { getDiscussDetail(it) }
                        } else {
                            // Replies to top-level comments reload the main list. For example,
                            // after reading pages 1 to 3, sending a reply leaves only the new page
                            // 1.
                            mCommentPage = 1
                            mCommentList.clear()
                            getCommentList()
                        }
                    }
                )
            }
    }

    /**
     * 参加文章活动评论
     */
    fun userJoinActivityComment(comment: String?) {
        // Uses the loaded article's id, so it is null before the detail arrives. The dialog
        // appears only when the response carries an activityUrl.
        mViewModel.userJoinActivityComment(mArticleDetailData?.id, 0, comment)
            .observe(this@ArticleDetailsActivity) { response ->
                handleResponse(
                    response,
                    { },
                    {
                        response.data?.activityUrl?.let { showActivityDialog(it) }
                    }
                )
            }
    }

    /**
     * An 80%-width dialog. Close only dismisses it, and "next" dismisses it and opens activityUrl
     * through JumpUtil.
     */
    fun showActivityDialog(activityUrl: String) {
        CommDialog.Builder(this@ArticleDetailsActivity)
            .setScreenWidthP(0.8f)
            .setDialogView(R.layout.news_commet_activity_dialog)
            .setBuildChildListener { popupDialog, popupView, _ ->
                val iv_close = popupView.findViewById<ImageView>(R.id.iv_close)
                val tv_next = popupView.findViewById<TextView>(R.id.tv_next)
                iv_close.clickDelay {
                    popupDialog?.dismiss()
                }
                tv_next.clickDelay {
                    popupDialog?.dismiss()
                    JumpUtil.get().jumpTo(activityUrl)
                }
            }
            .show()
    }

    fun commentPraiseOrCancel(
        commentData: ArticleCommentData,
        position: Int, isDiscussDetail: Boolean, rootCommentId: String?
    ) {
        // Asks for the opposite of the comment's current isLike. The handler receives the comment,
        // which list it belongs to and its position, so it can update that row.
        mViewModel.commentPraiseOrCancel(
            commentData.id,
            !commentData.isLike,
            commentData.userId,
            rootCommentId,
            mUserType
        ).observe(this@ArticleDetailsActivity,
            ObserverAdapter(CommentPraiseOrCancelResponseHandler(commentData, isDiscussDetail, this, position)))
    }

    /**
     * Opens a bottom dialog at 80% of screen height. Its builder resets the reply page, records
     * the outer comment index, builds a new adapter over mDiscussDetailList and requests the first
     * page.
     */
    fun showDiscusDetailDialog(item: ArticleCommentData, outSidePosition: Int) {

        mDiscussDetailDialog = CommDialog.Builder(this@ArticleDetailsActivity)
            .setDialogView(R.layout.news_layout_discuss_details)
            .setAnimStyle(R.style.bottom_anim_dialog)
            .setScreenWidthP(1f)
            .setScreenHeightP(0.8f)
            .setCancelableOutSide(true)
            .setGravity(Gravity.BOTTOM)
            .setBuildChildListener { popupDialog, popupView, _ ->
                val iv_close = popupView.findViewById<View>(R.id.iv_close)
                iv_close.clickDelay {
                    popupDialog?.dismiss()
                }

                // Must reset before the getDiscussDetail call at the end of this builder, or the
                // dialog would open at the page where the last one stopped.
                mDiscussReplyPage = 1
                mOutSideCommentPosition = outSidePosition
                val tv_discuss_text = popupView.findViewById<TextView>(R.id.tv_discuss_text)
                mRvDiscussDetail = popupView.findViewById(R.id.rv_discuss)
                mDiscussSmartRefreshLayout = popupView.findViewById(R.id.smart_refresh)

                mRvDiscussDetail?.setSwipeMenuCreator(mSwipeMenuCreator)
                mRvDiscussDetail?.setOnItemMenuClickListener(mDiscussDeleteListener)

                tv_discuss_text.text =
                    String.format(getString(R.string.comm_reply_hint), item.nickname)

                // Tapping the hint replies to the outer comment, with the outer comment as its own
                // root.
                tv_discuss_text.clickDelay {
                    showDiscussReplyDialog(item, item.id)
                }
                mDiscussSmartRefreshLayout?.setOnLoadMoreListener {
                    getDiscussDetail(item)
                }

                mDiscussDetailList.clear()
                mArticleDiscussDetailsAdapter = ArticleDiscussDetailsAdapter(
                    R.layout.news_item_discuss_details,
                    mDiscussDetailList
                )
                mRvDiscussDetail?.adapter=mArticleDiscussDetailsAdapter
                mArticleDiscussDetailsAdapter?.addChildClickViewIds(R.id.iv_praise)

                // Tapping a reply answers that reply, but the root stays the outer comment's id,
                // so the new reply lands in the same thread.
                mArticleDiscussDetailsAdapter?.setOnItemClickListener { adapter, _, position ->
                    val data = adapter.getItem(position) as ArticleCommentData
                    showDiscussReplyDialog(data, item.id)
                }

                mArticleDiscussDetailsAdapter?.setOnItemChildClickListener { adapter, view, position ->
                    val data = adapter.getItem(position) as ArticleCommentData
                    when (view.id) {
                        R.id.iv_praise -> {
                            commentPraiseOrCancel(data, position, true, item.id)
                        }
                    }
                }

                getDiscussDetail(item)
            }
            .setOnDismissListener {
                mDiscussDetailDialog = null
                mRvDiscussDetail = null
                mDiscussSmartRefreshLayout = null
                mArticleDiscussDetailsAdapter = null
            }
            .show()
    }

    var mArticleDiscussDetailsAdapter: ArticleDiscussDetailsAdapter? = null

    /**
     * The nickname goes in through arguments before show. The send listener is attached right
     * after show, and sending calls replyComment with isDiscussDetail true so the reply list
     * reloads.
     */
    fun showDiscussReplyDialog(data: ArticleCommentData, rootCommentId: String?) {
        val bottomDialog = DiscussDetailReplyDialog().apply {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.discuss_reply_dialog)

            val bundle = Bundle()
            bundle.putString("reply_nick_name", data.nickname)
            arguments = bundle

            show(this@ArticleDetailsActivity.supportFragmentManager, "discussDetailReplyDialog")
            setOnReplyClickListener(object : DiscussDetailReplyDialog.SendReplyListener {
                override fun sendReplyListener(text: String?) {
                    replyComment(data, text, true, rootCommentId)
                }
            })
        }
    }

    /**
     * 展示评论或回复弹窗
     */
    private fun showCommentOrReplyDialog(isReply: Boolean) {
        // In comment mode the nickname is empty and the text goes to commentArticle. In reply mode
        // it replies to mCommentItemData with that comment as root and reloads the main list.
        val dialog = DiscussDetailReplyDialog().apply {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.discuss_reply_dialog)
            val replyToNick = if (isReply) {
                mCommentItemData?.nickname
            } else {
                ""
            }

            val bundle = Bundle()
            bundle.putString("reply_nick_name", replyToNick)
            arguments = bundle

            show(this@ArticleDetailsActivity.supportFragmentManager, "showCommentOrReplyDialog")
        }
        dialog.setOnReplyClickListener(object : DiscussDetailReplyDialog.SendReplyListener {
            override fun sendReplyListener(text: String?) {
                if (isReply) {
                    mCommentItemData?.let { replyComment(it, text, false, it.id) }
                } else {
                    commentArticle(text)
                }
            }
        })
    }

    /**
     * 获取评论回复
     */
    fun getDiscussDetail(item: ArticleCommentData) {
        // Requests page mDiscussReplyPage of the replies under the given comment.
        // DiscussDetailLoadedAction gets the activity and the response.
        mViewModel.getDiscussDetailReplyList(item.id, mDiscussReplyPage, mUserType)
            .observe(this@ArticleDetailsActivity) { response ->
                handleResponse(response, suc = DiscussDetailLoadedAction(this, response))
            }
    }

    /**
     * The listener only acts on the "WEI_BO" channel, so other channels do nothing here. When no
     * cover has loaded, the launcher icon is decoded for each share.
     */
    private fun showShareDialog() {
        if (mShareDialog == null) {
            mShareDialog = ShareDialog()
            val bundle = Bundle()
            bundle.putString("key_share_type", "COMMUNITY_CONTENT")
            bundle.putString("KET_SHARE_BUSINESS_ID", mArticleId)
            mShareDialog?.arguments = bundle

            mShareDialog?.setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog)
            mShareDialog?.setShareListen(object : ShareListen {
                override fun shareType(channel: String?, content: String?, data: ShareDialogData?) {
                    val bitmap = mCoverBitmap ?: BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.commres_ic_launcher
                    )
                    if (data?.channelType == "WEI_BO") {
                        shareToWeibo(bitmap)
                    }
                }
            })
        }
        mShareDialog?.show(this@ArticleDetailsActivity.supportFragmentManager, "ShareDialog")
    }

    /**
     * 微博分享
     */
    fun shareToWeibo(bitmap: Bitmap? = null) {
        // Appends fromSource to the Weibo URL and shares it with the article title, display text
        // and the chosen bitmap.
        weiBoSer?.shareH5Url(getNewShareUrl(mShareWeiBoArticleUrl),
            mArticleDetailData?.title, mArticleDetailData?.showContent,
            bitmap, this@ArticleDetailsActivity
        )
    }

    /**
     * Looks up LoginService through ARouter to attach the user id. A null channel is sent as an
     * empty string.
     */
    private fun shareEvent(channel: String?) {
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        NewsClickEvent.articleShareChannelEvent(mArticleId, mSubjectNameList,
            mArticleFlowSource, channel ?: "", null,
            mArticleDetailData?.title,
            mArticleDetailData?.getProperPerson(),
            mArticleDetailData?.getArticleType(),
            mArticleDetailData?.getCommerceFlag(),
            mArticleDetailData?.getNewOriginalLink(),
            mArticleDetailData?.communityName,
            mArticleDetailData?.communityId, mUserType,
            loginService.getUserId()
        )
    }


    /**
     * 分享统计
     */
    private fun shareStatistic() {
        // Only user type 1 reports the share to the server. The observer ignores the result.
        if (mUserType == 1) {
            mViewModel.updateArticleShareNum(mArticleId)
                .observe(this@ArticleDetailsActivity) { }
        }
    }

    /**
     * No encoding is applied. With source "feed", "page?id=3" becomes "page?id=3&fromSource=feed"
     * and "page" becomes "page?fromSource=feed". A null or empty URL or source returns the input
     * unchanged.
     */
    fun getNewShareUrl(originUrl: String?): String? {
        var newShareUrl = originUrl
        if (!originUrl.isNullOrEmpty() && !mShareFlowSource.isNullOrEmpty()) {
            newShareUrl = if (originUrl.contains("?")) {
                "$newShareUrl&fromSource=$mShareFlowSource"
            } else {
                "$newShareUrl?fromSource=$mShareFlowSource"
            }
        }
        return newShareUrl
    }

    /**
     * 设置未读消息是否显示及显示的数字
     *
     * @param num
     */
    fun setNumIsVisible(num: Int, textView: TextView) {
        // Zero and negative counts hide the view, 1 to 99 show the number, and 100 or more show
        // "99+".
        if (num > 0) {
            if (num > 99) {
                textView.text = "99+"
            } else {
                textView.text = num.toString()
            }
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * 显示文章已被删除提示
     */
    fun articleHasDeleted() {
        // Cannot be cancelled by tapping outside or pressing back. The only way out is the button,
        // which closes the activity.
        val builder = CommDialog.Builder(this)
            .setContent(getString(R.string.comm_article_has_deleted))
            .setCancelableOutSide(false)
            .setCancelable(false)

        builder.setContentPadding(DensityUtil.dp2px(this, 29), DensityUtil.dp2px(this, 29))
            .setPositiveButton(getString(R.string.comm_know)) { dialog ->
                dialog.dismiss()
                finish()
            }.show()
    }

    /**
     * A count of zero or less shows the empty-state text, hides the list and turns off load-more.
     */
    fun setNoCommentVisible(count: Int) {
        if (count > 0) {
            mBinding.tvNoComment.visibility = View.GONE
            mBinding.rvComment.visibility = View.VISIBLE
            mBinding.smartRefresh.setEnableLoadMore(true)
        } else {
            mBinding.tvNoComment.visibility = View.VISIBLE
            mBinding.rvComment.visibility = View.GONE
            mBinding.smartRefresh.setEnableLoadMore(false)
        }
    }

    override fun supportNetLayout(): Boolean {
        return true
    }

    /**
     * pauseTimers is process-wide in Android WebView and pauses JS timers for all WebViews, so
     * onResume must resume them.
     */
    override fun onPause() {
        super.onPause()
        mBinding.webView.onPause()
        mBinding.webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        mBinding.webView.onResume()
        mBinding.webView.resumeTimers()
        // Each resume starts counting from zero, so the read event covers only the time since the
        // last resume. The first tick comes after one second.
        mDuration = 0
        // A cancelled java.util.Timer can't take new tasks, so any previous timer is cancelled and
        // a fresh one is built.
        mTimer?.cancel()
        mTimer = Timer()
        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                //每隔1s +1
                mDuration++
            }
        }, 1000, 1000)
    }

    /**
     * The counter stops before the event is sent. Depth is the container height plus the deepest
     * idle scroll, and duration is whole seconds, so a 45 s visit sends about 45.
     */
    override fun onStop() {
        super.onStop()
        mTimer?.cancel()
        mTimer = null

        NewsClickEvent.articleReadEvent(mArticleId, mSubjectNameList,
            mArticleFlowSource, mScreenWidth, mScreenHeight, mDuration,
            mConseScrollHeight + mScrollY, mWebViewHeight, mArticleDetailData?.title,
            mArticleDetailData?.getProperPerson(), mArticleDetailData?.getArticleType(),
            mArticleDetailData?.getCommerceFlag(),
            mArticleDetailData?.getNewOriginalLink(),
            mArticleDetailData?.communityName,
            mArticleDetailData?.communityId
        )
    }

    /**
     * The WebView is detached from its parent and blanked before destroy. The popup countdown is
     * cancelled so onFinish cannot touch the adapter afterwards, and super runs last.
     */
    override fun onDestroy() {
        (mBinding.webView.parent as ViewGroup).removeView(mBinding.webView)
        mBinding.webView.loadUrl("about:blank")
        mBinding.webView.stopLoading()
        mBinding.webView.clearHistory()
        mBinding.webView.webChromeClient = null
        mBinding.webView.destroy()
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        super.onDestroy()
    }

    /**
     * Hardware back follows the same path as the title-bar back arrow.
     */
    override fun onBackPressed() {
        operateFinish()
    }

    /**
     * WebView history is used up first. Leaving with RESULT_OK and the list position happens only
     * for a collection-list launch where the article is no longer collected and its detail loaded.
     * Otherwise the default back runs.
     */
    fun operateFinish() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            if (!mCollectionListPosition.isNullOrEmpty() && !mIsCollectioned && !mGetArticleDetailFailure) { //带着列表项位置和收藏状态回个给收藏列表界面
                val intent = Intent()
                intent.putExtra("collection_position", mCollectionListPosition)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Forwards every result to the Weibo service so it can finish a pending share.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        weiBoSer?.onWeiBoActivityResult(this, requestCode, resultCode, data)
    }

}
