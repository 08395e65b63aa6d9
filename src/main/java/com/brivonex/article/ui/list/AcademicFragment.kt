/*
 * Shows a paged, searchable list of articles of type LEARNING, with totals for published, shared
 * and read counts above it, and routes taps to the detail page, the editor, delete, unpublish and
 * share actions. Each fetch is a call on ArticleViewModel whose result is observed with the
 * fragment as lifecycle owner and written into mList, the adapter and the refresh layout.
 * mNextPageNum carries the paging state between calls. Refresh, search, delete, unpublish and
 * every resume after the first set it back to 1, which makes getListData start the list over.
 * mViewModel and mAdapter are lateinit, so initViewModel and initView have to run before any fetch
 * or initListener.
 */
package com.brivonex.article.ui.list

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.article.R
import com.brivonex.article.data.ArticleMorePopWindowClickStatus
import com.brivonex.article.databinding.ArticleAcademicFragmentBinding
import com.brivonex.article.net.ArticleViewModel
import com.brivonex.article.ui.morePopWindow.ArticleMorePopWindow
import com.brivonex.article.ui.morePopWindow.ArticlePopClick
import com.brivonex.article_export.data.ArticleDataStateEnum
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.article_export.data.ArticleListNewData
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.commres.recyclerview.LinearItemDecoration
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.image.loader.ImageLoader
import com.brivonex.imageloader.listener.ImageListener
import com.brivonex.service.app.AppConfig
import com.brivonex.utils.keyboard.KeyboardUtil
import com.brivonex.utils.os.DensityUtil
import com.brivonex.utils.clipboard.ClipboardUtil
import com.brivonex.utils.string.StringUtil
import com.brivonex.wechat_export.service.WeChatService
import razerdp.basepopup.BasePopupWindow

class AcademicFragment: BaseBindingTitleFragment<ArticleAcademicFragmentBinding>() {
    lateinit var mViewModel: ArticleViewModel
    lateinit var mAdapter: ArticleAdapter
    /**
     * Rows shown by the adapter. It is cleared when page 1 is requested and grows by one page per
     * successful load, and click handlers index it by adapter position.
     */
    var mList :ArrayList<ArticleListNewData> = arrayListOf()
    /**
     * Page number passed on the next getListData call. It is 1 for a fresh list, then replaced by
     * the server's nextPageNum after each page that reports more data.
     */
    var mNextPageNum = 1
    /**
     * Stays true until the first onResume, so that resume does not reload. Every later resume
     * sets mNextPageNum back to 1 and calls lazyInit.
     */
    var mFirstIn : Boolean = true

    override fun initView() {
        baseRootDelegate.titleBar?.gone()

        // The retry button reloads statistics and the current page without touching mNextPageNum.
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            lazyInit()
        }
        // The adapter receives mList, and later code adds to mList and then calls
        // notifyDataSetChanged so new rows are drawn.
        mAdapter = ArticleAdapter(
            R.layout.article_list_item,
            mList
        )
        // Adds a 30-unit gap between rows in colour C_F5F7FD.
        val decoration = LinearItemDecoration(requireContext(), 30, getColors(
            R.color.C_F5F7FD
        ))
        mBinding.rvList.addItemDecoration(decoration)
        mBinding.rvList.adapter = mAdapter

        if (BaseBuildConfig.isDoctorApp(requireContext())) {
            mBinding.llSearch.visible()
        } else {
            mBinding.llSearch.visible()
        }

    }
    /**
     * Issues the statistics request and the list request back to back; neither waits for the
     * other, so they may finish in any order.
     */
    override fun lazyInit() {
        getStatisticData()
        getListData()
    }
    @SuppressLint("SetTextI18n")
    private fun getListData() {
        // The search box text is read on every request, so load-more pages keep the filter that
        // was typed when paging began.
        val keyword = getTrimText(mBinding.etSearch)
        mViewModel.getArticleList(mNextPageNum,"LEARNING",keyword).observe(this) { response ->
            response.handleResponse(star = {
                baseRootDelegate.showContent()
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
            }, suc = {
                response.data?.let { data ->
                    if (mNextPageNum == 1) {
                        // Only a page-1 response wipes old rows, so a refresh or a new search
                        // replaces the list while load-more appends to it.
                        mList.clear()
                    }
                    // An empty or null page means there is nothing more to show; the empty view is
                    // set up only when page 1 itself is empty.
                    if (data.rows.isNullOrEmpty()) {
                        // 数据加载完了
                        if (mNextPageNum == 1) {
                            // Clears the adapter's data and redraws it so an empty first page
                            // leaves no stale rows behind.
                            mAdapter.data.clear()
                            mAdapter.notifyDataSetChanged()
                            val emptyView =
                                LayoutInflater.from(requireContext())
                                    .inflate(R.layout.commlib_net_empty, null)
                            val layoutParams =
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            // Empty view height is the screen height less DensityUtil.dp2px(200);
                            // a 2000-pixel screen where that call returns 600 gives a 1400-pixel
                            // placeholder.
                            layoutParams.height = (
                                    DensityUtil.getScreenHeight(requireContext()) -
                                            DensityUtil.dp2px(requireContext(), 200)
                                    )

                            emptyView.findViewById<TextView>(R.id.tv_tip).text =
                                "暂无文章\n(经常写文章能提高个人曝光量哦)"
                            emptyView.layoutParams = layoutParams
                            mAdapter.setEmptyView(emptyView)
                        }
                        // Stops the footer from asking for further pages after an empty response.
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        // rows is known to be non-empty here because the branch above handled null
                        // and empty.
                        mList.addAll(data.rows!!)
                        mAdapter.notifyDataSetChanged()
                    }
                    // Example: page 1 returns rows with hasNext true and nextPageNum 2, so the
                    // next load-more asks for page 2; once hasNext is false, load-more is shut off
                    // instead.
                    if (data.hasNext()) {
                        mNextPageNum = data.nextPageNum
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }, error = {
                baseRootDelegate.showError(response.errorCode)
            })
        }
    }

    /**
     * Fills the three counters from the statistics response; an error swaps the whole content for
     * the base error view.
     */
    fun getStatisticData() {
        mViewModel.getArticleStatistics(true).observe(this) { response ->
            response.handleResponse(star = {
                baseRootDelegate.showContent()
            }, suc = {
                response.data?.let { data ->
                    mBinding.tvArticle.text = data.totalPublished.toString()
                    // Counts are shown as plain integers via toString, with no formatting or
                    // abbreviation.
                    mBinding.tvShare.text = data.shareCount.toString()
                    mBinding.tvRead.text = data.totalRead.toString()

                }
            }, error = {
                baseRootDelegate.showError(response.errorCode)
            })
        }
    }
    override fun initViewModel() {
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        mViewModel = ViewModelProvider(this)[ArticleViewModel::class.java]
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableLoadMore(true)
        // Pull-to-refresh resets paging and reloads both the statistics and page 1.
        mBinding.refreshLayout.setOnRefreshListener {
            mNextPageNum = 1
            lazyInit()

        }
        // Load-more leaves mNextPageNum as the last response set it and appends the next page.
        mBinding.refreshLayout.setOnLoadMoreListener {
            getListData()
        }
        mBinding.etSearch.setOnClickListener {
            KeyboardUtil.showSoftInput(requireActivity())
        }
        // The search key on the soft keyboard resets paging and reloads; an empty query also hides
        // the keyboard and loads the unfiltered list. The listener returns true for any action, so
        // the IME event is always consumed.
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                this.mNextPageNum = 1
                if (getTrimText(mBinding.etSearch).isNotEmpty()) {
                    getListData()
                } else {
                    getListData()
                    KeyboardUtil.hideSoftInput(requireActivity())
                }
            }
            true
        }
        // The search button behaves like the keyboard search action and reads the same trimmed
        // text.
        mBinding.tvSearch.setOnClickListener {
            val keyword = getTrimText(mBinding.etSearch)
            this.mNextPageNum = 1
            if (keyword.isNotEmpty()) {
                getListData()
            } else {
                KeyboardUtil.hideSoftInput(requireActivity())
                getListData()
            }

        }
        // A keyboard height of zero or less is taken as the keyboard closing, and focus is taken
        // off the search bar so the field stops showing as active.
        KeyboardUtil.registerSoftInputChangedListener(requireActivity()) { height ->
            if (height <= 0) {
                KeyboardUtil.hideSoftInput(requireActivity())
                mBinding.llSearch.clearFocus()
            }
        }
        // What a tap does depends on the article state: a draft opens the editor only in the
        // doctor app, an available or prepared article opens its detail page, and any other state
        // is ignored.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val dataModel = mList[position]
            when (dataModel.getState()) {
                ArticleDataStateEnum.DRAFT -> {
                    if (BaseBuildConfig.isDoctorApp(requireContext())) {
                        gotoRichEditActivity(dataModel)
                    }
                }
                ArticleDataStateEnum.AVAILABLE,ArticleDataStateEnum.PREPARED -> {
                    if (BaseBuildConfig.isDoctorApp(requireContext())) {
                        val articleId = dataModel.articleId
                        gotoDetail(articleId)
                    } else {
                        val articleId = dataModel.articleId
                        gotoDetail(articleId)
                    }
                }
                else -> {

                }
            }
        }
        // Only the more icon in each row reports child clicks, and it opens the action popup for
        // that row.
        mAdapter.addChildClickViewIds(R.id.iv_hs_more)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val dataModel = mList[position]
            showMoreDialog(dataModel, view)
        }
    }

    /**
     * Opens the detail screen by router path, passing the article id under article_id inside
     * router_bundle.
     */
    private fun gotoDetail(articleId: String) {
        val bundle = Bundle()
        bundle.putString("article_id", articleId)
        ARouter.getInstance()
            .build("/article_new/ArticleDetailsActivity")
            .withBundle("router_bundle", bundle)
            .navigation()
    }

    /**
     * 跳转 文章编辑
     */
    private fun gotoRichEditActivity(dataModel: ArticleListNewData) {
        // Copies the fields the editor needs from the list row into a fresh ArticleDetailData,
        // with mode set to modify so the editor edits this article.
        val bundle = Bundle()
        val dto = ArticleDetailData()
        dto.type = (dataModel.type)
        dto.title = (dataModel.title)
        dto.articleId =(dataModel.articleId)
        dto.mode = "modify"
        dto.subDiseaseType = dataModel.subDiseaseType
        dto.isWriteCase = dataModel.isWriteCase
        dto.activityId = dataModel.activityId
        dto.brandTaskId = dataModel.brandTaskId
        dto.resourceId = dataModel.resourceId
        dto.topicTaskId = dataModel.topicTaskId
        bundle.putSerializable("article_model_key", dto)
    ARouter.getInstance()
            .build("/richedit/RichEditActivity")
            .withBundle("router_bundle", bundle)
            .navigation()
    }

    /**
     * Popup anchored below the tapped view; resetArticleUIWith receives the article state and type
     * so the menu reflects that article.
     */
    private fun showMoreDialog(dataModel: ArticleListNewData, view: View) {
        val articlePopWindow = ArticleMorePopWindow(view.context, R.layout.article_list_more_dialog)
        articlePopWindow.resetArticleUIWith(dataModel.getState(), false, dataModel.getTypeToInt())
        articlePopWindow.setBlurBackgroundEnable(false)
        articlePopWindow.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
        articlePopWindow.setBackgroundColor(getColors(R.color.C_00FFFFFF))
        articlePopWindow.showPopupWindow(view)
        // The listener is set after showPopupWindow, so it is in place only once the popup is
        // already on screen.
        articlePopWindow.setOnSelectListener(object : ArticlePopClick{
            override fun onPopClick(clickType: ArticleMorePopWindowClickStatus) {
                when(clickType) {
                    ArticleMorePopWindowClickStatus.ARTICLE_LIST_CANCEL_PUBLISH -> {
                        showCancelPublishDialog(dataModel.articleId)
                    }
                    ArticleMorePopWindowClickStatus.ARTICLE_LIST_DELETE -> {
                        showDeleteArticleDialog(dataModel)
                    }
                    ArticleMorePopWindowClickStatus.ARTICLE_LIST_SHARE -> {
                        showShareDialog(dataModel)
                    }
                    ArticleMorePopWindowClickStatus.ARTICLE_LIST_EDIT -> {
                        gotoRichEditActivity(dataModel)
                    }
                    else -> {

                    }
                }
            }

        })
    }

    /**
     * The warning text depends on state: a draft uses article_draft, a prepared article uses
     * article_prepared, and every other state falls back to article_available.
     */
    private fun showDeleteArticleDialog(dataModel: ArticleListNewData) {
        var content = getString(R.string.article_available)
        if (dataModel.getState() == ArticleDataStateEnum.DRAFT) {
            content = getString(R.string.article_draft)
        } else if (dataModel.getState() == ArticleDataStateEnum.PREPARED) {
            content = getString(R.string.article_prepared)
        }

        CommDialog.Builder(requireContext())
            .setTitle(getString(R.string.article_dialog_delete_title))
            .setContent(content)
            .setNegativeButton(getString(R.string.article_dialog_cancel)) { dialog ->
                dialog.dismiss()
            }.setPositiveButton(getString(R.string.article_dialog_sure)) { dialog ->
                dialog.dismiss()
                // Deletion runs only after the user confirms, and the dialog is dismissed first.
                deleteArticleClick(dataModel.articleId)
            }.show()
    }

    /**
     * Unpublishing also needs confirmation and goes through cancelPublishArticleClick.
     */
    private fun showCancelPublishDialog(articleId: String) {
        CommDialog.Builder(requireContext())
            .setContent(getString(R.string.article_dialog_cancel_publish_content))
            .setNegativeButton(getString(R.string.article_dialog_cancel)) { dialog ->
                dialog.dismiss()
            }.setPositiveButton(getString(R.string.article_dialog_sure)) { dialog ->
                dialog.dismiss()
                cancelPublishArticleClick(articleId)
            }.show()
    }

    /**
     * 删除文章
     */
    private fun deleteArticleClick(articleId: String) {
        // A loading dialog covers the request; the star callback dismisses it.
        showLoadingDialog()
        // When the result arrives, the list is requested again from page 1.
        mViewModel.deleteArticle(
            articleId
        ).observe(this) { response ->
            response.handleResponse(star = {
                dismissLoadingDialog()
            }, suc = {
                mNextPageNum = 1
                getListData()
            })
        }
    }

    /**
     * 取消发布文章
     */
    private fun cancelPublishArticleClick(articleId: String) {
        // Same flow as deletion: a loading dialog, then a reload from page 1 on success so the
        // article's new state is shown.
        showLoadingDialog()
        mViewModel.cancelArticlePublish(
            articleId
        ).observe(this) { response ->
            response.handleResponse(star = {
                dismissLoadingDialog()
            }, suc = {
                mNextPageNum = 1
                getListData()
            })
        }
    }
    private fun showShareDialog(articleModel: ArticleListNewData) {

        // Bottom sheet that fills the full screen width and closes on an outside tap; the poster
        // option is hidden.
        CommDialog.Builder(requireContext())
            .setDialogView(R.layout.commres_layout_share_medic)
            .setAnimStyle(R.style.bottom_anim_dialog)
            .setCancelableOutSide(true)
            .setGravity(Gravity.BOTTOM)
            .setScreenWidthP(1f)
            .setBuildChildListener { dialog, view, _ ->
                val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
                val tvPoster = view.findViewById<TextView>(R.id.tv_poster)
                val tvWechat = view.findViewById<TextView>(R.id.tv_wechat)
                val tvWeiBo = view.findViewById<TextView>(R.id.tv_wei_bo)
                val tvPyq = view.findViewById<TextView>(R.id.tv_pyq)
                val tvCopyLink = view.findViewById<TextView>(R.id.tv_copy_link)
                tvPoster.visibility = View.GONE
                // clickDelay is used on each option so taps pass through its wrapper rather than a
                // plain click listener.
                tvCancel.clickDelay {
                    dialog.dismiss()
                }
                // Moments and chat shares record a share count before handing off to WeChat, and
                // the sheet stays open.
                tvPyq.clickDelay {
                    shareStatistic(articleModel.articleId)
                    shareToWeChat(articleModel, WeChatService.SceneType.timeline)
                }
                tvWechat.clickDelay {
                    shareStatistic(articleModel.articleId)
                    shareToWeChat(articleModel, WeChatService.SceneType.session)
                }
                // The Weibo option closes the sheet and opens a separate share screen; no share
                // count is recorded on this path.
                tvWeiBo.clickDelay {
                    dialog.dismiss()
                    goShareActivity(articleModel.articleId)
                }
                // Copying the link records a share, puts articleWebUrl on the clipboard and
                // confirms with a toast.
                tvCopyLink.clickDelay {
                    shareStatistic(articleModel.articleId)
                    ClipboardUtil.get().setClipContent(requireContext(), articleModel.articleWebUrl)
                    showToast(getString(R.string.common_copy_link))
                }
            }.show()
    }

    /**
     * The result is observed but ignored, so a failed count update is silent.
     */
    fun shareStatistic(articleId: String) {
        mViewModel.updateArticleShareNum(articleId).observe(this) { }
    }
    /**
     * 微信分享
     */
    fun shareToWeChat(articleModel: ArticleListNewData, shareScene: Int) {
        val wxTitle = articleModel.title
        // The description is built from smallShareContent through StringUtil.getArticleSub with
        // 100 as its first argument.
        val wxDescription = StringUtil.getArticleSub(100, articleModel.smallShareContent)
        // The app logo is decoded up front so the failure callback has a thumbnail ready.
        val appIconBitmap = BitmapFactory.decodeResource(resources, R.drawable.common_logo_square)
        val picUrl = articleModel.picUrl
        // The WeChat service is looked up through the router; if it comes back null, both
        // callbacks do nothing and no share happens.
        val weChatService: WeChatService? = ARouter.getInstance().navigation(WeChatService::class.java)
        // Loads the article picture with the application context, so the request does not hold the
        // fragment's context.
        ImageLoader.getBitmap(AppConfig.application, picUrl, object : ImageListener<Bitmap> {

            // On success the loaded picture becomes the share thumbnail; data may be null and is
            // passed on unchanged.
            override fun onSuccess(data: Bitmap?) {
                weChatService?.shareH5ToWeChat(articleModel.articleWebUrl, wxTitle, wxDescription, data, shareScene)
            }

            // If the picture fails to load, the share still goes ahead with the app logo as
            // thumbnail.
            override fun onFailed(e: Exception) {
                weChatService?.shareH5ToWeChat(articleModel.articleWebUrl, wxTitle, wxDescription, appIconBitmap, shareScene)
            }
        })
    }

    /**
     * 去微博分享界面
     */
    private  fun goShareActivity(articleId: String) {
        // The Weibo screen gets the article id and a WHERE_FROM label naming this list as the
        // source.
        val bundle = Bundle()
        bundle.putString("article_id", articleId)
        bundle.putString("WHERE_FROM","学术文章列表页")
        ARouter.getInstance()
            .build("/article_new/ShareWeiboActivity")
            .withBundle("router_bundle", bundle)
            .navigation()
    }

    /**
     * Returning false tells the base fragment not to supply its network layout for this screen.
     */
    override fun supportNetLayout() = false

    override fun onResume() {
        super.onResume()
        // The first resume is skipped because the first load comes through lazyInit; later resumes
        // reload so changes made on other screens show up.
        if (!mFirstIn) {
            mNextPageNum = 1
            lazyInit()
        }
        mFirstIn = false
    }
}
