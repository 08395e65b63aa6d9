/*
 * Shows a paged list of the user's articles of one type, narrowed by a keyword, and sends taps to
 * the detail, editor or share screens. newInstance puts the type and keyword into the arguments,
 * initData reads them back and starts the first load, and every later reload goes through
 * loadArticles. loadArticles asks ArticleViewModel for the base class's current page and hands the
 * result to the base class's list observer. listData is the same list given to ArticleAdapter, so
 * positions from click callbacks index straight into it. Cancel-publish and delete go back to page
 * 1 and reload once the view model reports back, and onResume does the same with an empty keyword
 * on every return after the first.
 */
package com.brivonex.article.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.app.core.context.AppContext
import com.app.image.download.ImageDownloader
import com.app.popup.more.listener.OnMoreItemClickListener
import com.app.ui.ext.initStyle
import com.app.widget.decoration.ColorItemDecoration
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.brivonex.article.R
import com.brivonex.article.data.ArticleMorePopWindowClickStatus
import com.brivonex.article.net.ArticleViewModel
import com.brivonex.article.ui.adapter.ArticleAdapter
import com.brivonex.article.ui.morePopWindow.ArticleMorePopWindow
import com.brivonex.article_export.data.ArticleDataStateEnum
import com.brivonex.article_export.data.ArticleDataTypeEnum
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.article_export.data.ArticleListNewData
import com.brivonex.commlib.base.newlist.BaseNewListFragment
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.utils.string.StringUtil
import com.brivonex.wechat_export.service.WeChatService

import java.util.ArrayList

import razerdp.basepopup.BasePopupWindow

class ArticleListFragment : BaseNewListFragment<ArticleListNewData>() {

    /**
     * Null until initViewModel runs; every call on it goes through ?., so a load or action before
     * then does nothing.
     */
    private var viewModel: ArticleViewModel? = null
    /**
     * Given to ArticleAdapter as its backing list and never reassigned here, so a position from
     * either click listener is looked up in this list.
     */
    private var listData = ArrayList<ArticleListNewData>()
    /**
     * Sent with every page request; it comes from the arguments in initData and is replaced by
     * search().
     */
    private var keyword = ""
    private var firstIn = true           //创作中心是否是第一次进入，如果不是第一次进入，需要执行重新刷新操作

    /**
     * Used when the arguments have no ARTICLE_TYPE entry or its value is null.
     */
    private var articleType = "DIARY"

    override fun initView() {
        getStateView().apply {
            initStyle(getContentLayout())
            // The retry reloads from page 1, not from whatever page failed.
            setNetRetryClick(object : Function0<Unit> {
                override fun invoke() {
                    setCurrentPage(1)
                    loadArticles()
                }
            })
        }
        // The adapter must be set here because loadArticles drops any request while
        // getListAdapter() is still null.
        setListAdapter(ArticleAdapter(R.layout.article_list_item, listData))

        val decor = ColorItemDecoration(
            requireContext(),
            30,
            getResColor(R.color.C_F5F7FD)
        )
        getRecyclerView()?.addItemDecoration(decor)

        getRecyclerView()?.adapter = getListAdapter()
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(ArticleViewModel::class.java)
    }

    override fun initListener() {
        super.initListener()
        // The item's state picks the action: drafts open in the editor, AVAILABLE and PREPARED
        // open the detail screen by articleId, and any other state is ignored.
        getListAdapter()?.setOnItemClickListener { adapter, view, position ->
            val item = listData[position]
            when (item.getStateEnum()) {
                ArticleDataStateEnum.DRAFT -> {
                    openEditor(item)
                }
                ArticleDataStateEnum.AVAILABLE,
                ArticleDataStateEnum.PREPARED -> {
                    val bundle = Bundle().also {
                        it.putString("article_id", item.articleId)
                    }
                    ARouter.getInstance().build("/article_new/ArticleDetailsActivity")
                        .withBundle("router_bundle", bundle).navigation()
                }
                else -> {
                }
            }
        }

        // The more icon must be registered as a child click view, or the child click listener
        // below never fires for it.
        getListAdapter()?.addChildClickViewIds(R.id.iv_hs_more)
        getListAdapter()?.setOnItemChildClickListener { _, view, position ->
            val item = listData[position]
            showMorePopWindow(item, view)
        }
    }

    override fun initData() {
        // takeIf plus the inner null check mean a missing key or a null value leaves the default
        // in place.
        arguments?.takeIf { it.containsKey(ARTICLE_TYPE) }?.let {
            it.getString(ARTICLE_TYPE)?.let { type -> articleType = type }
        }

        arguments?.takeIf { it.containsKey(ARTICLE_KEYWORD) }?.let {
            it.getString(ARTICLE_KEYWORD)?.let { word -> keyword = word }
        }

        setEmptyText("暂无文章\n" +
                "(经常写文章能提高个人曝光量哦)")

        // onResume skips its reload while firstIn is true, so this call supplies the first page.
        loadArticles()
    }

    /**
     * Hook the base list class calls for paging and refresh; the page number it wants is already
     * in getCurrentPage().
     */
    override fun loadListData() {
        loadArticles()
    }

    private fun loadArticles() {
        if (getListAdapter() == null) {
            return
        }

        // The page comes from the base class's counter, so callers that want a fresh list set it
        // to 1 before calling here.
        viewModel?.getArticleList(getCurrentPage(), articleType, keyword)?.observe(this, getListObserver())
    }

    override fun onResume() {
        super.onResume()
        // On later resumes, search("") reloads from page 1 and also clears the keyword, so a
        // keyword from the arguments or from an earlier search is dropped.
        if (!firstIn) {
            search("")
        }
        firstIn = false
    }

    private fun showMorePopWindow(item: ArticleListNewData, v: View) {
        ArticleMorePopWindow(v.context, R.layout.article_list_more_dialog).apply {
            bindArticleState(item.getStateEnum(), false, item.getTypeEnum())
            L0(false)
            // Places the popup below the tapped more icon.
            setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
            J0(getResColor(R.color.C_00FFFFFF))
            R1(v)
            setOnMoreClickListener(object : OnMoreItemClickListener {
                override fun onItemClick(clickType: ArticleMorePopWindowClickStatus) {
                    // Each menu entry acts on the item whose icon was tapped; any other status is
                    // ignored.
                    when (clickType) {
                        ArticleMorePopWindowClickStatus.ARTICLE_LIST_EDIT -> {
                            openEditor(item)
                        }
                        ArticleMorePopWindowClickStatus.ARTICLE_LIST_CANCEL_PUBLISH -> {
                            showCancelPublishDialog(item.articleId)
                        }
                        ArticleMorePopWindowClickStatus.ARTICLE_LIST_DELETE -> {
                            showDeleteDialog(item.articleId)
                        }
                        ArticleMorePopWindowClickStatus.ARTICLE_LIST_SHARE -> {
                            showShareDialog(item)
                        }
                        else -> {

                        }
                    }
                }
            })
        }
    }

    /**
     * Full-width bottom sheet: the web option opens the Weibo share screen by id, and the WeChat
     * option passes the scene chosen in the sheet straight through.
     */
    private fun showShareDialog(item: ArticleListNewData) {
        CommDialog.Builder(requireContext())
            .setLayoutId(R.layout.commres_layout_share_medic)
            .setAnimStyle(R.style.bottom_anim_dialog)
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setWidthRatio(1.0f)
            .setViewListener(object : ShareDialogCallback() {
                override fun onShareWeb() {
                    openShareWeibo(item.articleId)
                }

                override fun onShareWX(shareScene: Int) {
                    shareArticleToWeChat(item, shareScene)
                }

            }).show()
    }

    private fun shareArticleToWeChat(item: ArticleListNewData, shareScene: Int) {
        val shareTitle = item.title
        // The share description is cut to 100 by StringUtil.limitLength before it is sent.
        val description = StringUtil.limitLength(100, item.smallShareContent)
        // Decoded before the download starts so that the callback always has a bitmap to fall back
        // on.
        val defaultBmp: Bitmap =
            NBSBitmapFactoryInstrumentation.decodeResource(resources, R.drawable.common_logo_square)
        val imgUrl = item.picUrl
        // The WeChat share implementation is looked up through ARouter by its interface.
        val weChatService: WeChatService =
            ARouter.getInstance().navigation(WeChatService::class.java)
        ImageDownloader.download(
            AppContext.getContext(),
            imgUrl
        ) { bitmap: Bitmap? ->
            // falls back to the app logo when the article picture could not be loaded
            weChatService.shareWebPage(
                item.articleWebUrl,
                shareTitle,
                description,
                bitmap ?: defaultBmp,
                shareScene
            )
        }
    }

    private fun showCancelPublishDialog(articleId: String) {
        CommDialog.Builder(requireContext())
            .setContent(getString(R.string.article_dialog_cancel_publish_content))
            .setNegativeButton(
                getString(R.string.article_dialog_cancel)
            ) { dialog -> dialog.dismiss() }
            .setPositiveButton(getString(R.string.article_dialog_sure)) { dialog ->
                dialog.dismiss()
                cancelPublishArticleClick(articleId)
            }.show()
    }

    /**
     * Shows the loading state, then resets to page 1 and reloads on whatever value the returned
     * LiveData emits, without checking whether the cancel succeeded.
     */
    private fun cancelPublishArticleClick(articleId: String) {
        showLoading()
        viewModel?.cancelPublishArticle(articleId)?.apply {
            observe(this@ArticleListFragment, Observer {
                setCurrentPage(1)
                loadArticles()
            })
        }

    }

    private fun showDeleteDialog(articleId: String) {
        CommDialog.Builder(requireContext())
            .setTitle(getString(R.string.article_dialog_delete_title))
            .setContent(getString(R.string.article_available))
            .setNegativeButton(getString(R.string.article_dialog_cancel)) { dialog -> dialog.dismiss() }
            .setPositiveButton(getString(R.string.article_dialog_sure)) { dialog ->
                dialog.dismiss()
                deleteArticleClick(articleId)
            }.show()
    }

    /**
     * Same flow as cancel publish: the reload runs on any emitted value, whatever the outcome of
     * the delete.
     */
    private fun deleteArticleClick(articleId: String) {
        showLoading()
        viewModel?.deleteArticle(articleId)?.apply {
            observe(this@ArticleListFragment, Observer {
                setCurrentPage(1)
                loadArticles()
            })
        }
    }

    /**
     * Copies the list item's fields into an ArticleDetailData in "modify" mode and serializes it
     * into the bundle, and the route is then picked from the article type.
     */
    private fun openEditor(item: ArticleListNewData) {
        val bundle = Bundle().also {
            val detailData = ArticleDetailData().apply {
                type = item.type
                title = item.title
                articleId = item.articleId
                mode = "modify"
                subDiseaseType = item.subDiseaseType
                isWriteCase = item.isWriteCase
                activityId = item.activityId
                brandTaskId = item.brandTaskId
                resourceId = item.resourceId
                topicTaskId =item.topicTaskId
            }
            it.putSerializable("article_model_key", detailData)

            // For example, PATHOLOGICAL_ANALYSIS with isWriteCase 0 goes to CaseDetailsActivity. A
            // nonzero value with subDiseaseType "DEFAULT_TEMPLATE" goes to RichEditCaseActivity,
            // and any other subtype goes to the oral cavity template. Every other type goes to
            // RichEditActivity.
            when (detailData.getTypeEnum()) {
                ArticleDataTypeEnum.PATHOLOGICAL_ANALYSIS -> {
                    if (detailData.isWriteCase == 0) {
                        ARouter.getInstance().build("/case/CaseDetailsActivity")
                            .withBundle("router_bundle", it).navigation()
                    } else {
                        if (detailData.subDiseaseType == "DEFAULT_TEMPLATE") {
                            ARouter.getInstance().build("/richedit/RichEditCaseActivity")
                                .withBundle("router_bundle", it).navigation()
                        } else {
                            // This source flag is added only on this branch, in the same bundle
                            // that already holds the serialized detail data.
                            it.putString("article_oral_cavity_source_flag", "SOURCE_FROM_ARTICLE_LIST")
                            ARouter.getInstance().build("/case/CaseWriteOralCavityTemplateActivity")
                                .withBundle("router_bundle", it).navigation()
                        }
                    }
                }
                else -> {
                    ARouter.getInstance().build("/richedit/RichEditActivity")
                        .withBundle("router_bundle", it).navigation()
                }
            }
        }
    }

    /**
     * The Weibo share screen receives only the article id under "article_id".
     */
    private fun openShareWeibo(articleId: String) {
        val bundle = Bundle()
        bundle.putString("article_id", articleId)
        ARouter.getInstance().build("/article_new/ShareWeiboActivity")
            .withBundle("router_bundle", bundle).navigation()
    }

    private fun shareWeiBo(articleId: String) {
        val activity = getActivity()
        if (activity != null && activity is ArticleActivity) {
            activity.weiBoService?.share(activity) {
                if (!activity.isFinishing) {
                    openShareWeibo(articleId)
                }
            }
        }
    }

    private fun authorizeWeiBo(articleId: String) {
        val activity = getActivity()
        if (activity != null && activity is ArticleActivity) {
            activity.weiBoService?.authorize(activity) {
                if (!activity.isFinishing) {
                    shareWeiBo(articleId)
                }
            }
        }
    }

    /**
     * Public entry point for a new keyword: it stores the keyword, returns to page 1 and reloads,
     * replacing the list rather than appending to it.
     */
    fun search(keyword: String) {
        this.keyword = keyword
        setCurrentPage(1)
        loadArticles()
    }

    companion object {

        /**
         * Type and keyword go into the arguments, which Android restores when the fragment is
         * recreated, and initData reads them back from there.
         */
        @JvmStatic
        fun newInstance(
            articleType: String,
            keyword: String
        ): ArticleListFragment {
            return ArticleListFragment().apply {
                arguments = Bundle().also {
                    it.putString(ARTICLE_TYPE, articleType)
                    it.putString(ARTICLE_KEYWORD, keyword)
                }
            }
        }

        /**
         * Keys shared by newInstance, which writes them, and initData, which reads them.
         */
        private const val ARTICLE_TYPE = "ARTICLE_TYPE"
        private const val ARTICLE_KEYWORD = "ARTICLE_KEYWORD"
    }
}
