/*
 * Shows one paged, subject-tagged news feed, with a child configuration fragment above the list
 * and analytics reporting for banner and list exposure. The first page loads lazily, and later
 * pages load on pull-up. Each response goes through loadData, which fills or appends to the
 * adapter and sets the refresh layout's finish state. mNextPageNum is the one cursor shared by
 * first load, load-more, event-driven refresh and retry. initView must run before initListener,
 * because initListener uses the adapter and config fragment that initView creates.
 */
package com.brivonex.study.ui.newstab

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.service.app.AppConfig
import com.brivonex.service.event.BindEventBus
import com.brivonex.study.R
import com.brivonex.study.data.NewsData
import com.brivonex.study.databinding.NewsListCommFragmentBinding
import com.brivonex.study.event.NewsTabRefreshEvent
import com.brivonex.study.net.NewsViewModel
import com.brivonex.study.ui.StudyConfigFragment
import com.brivonex.study_export.constant.NewsClickEvent
import com.brivonex.utils.os.DensityUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * onRefreshData is a greenrobot EventBus subscriber that runs on the main thread.
 */
@BindEventBus
class CommFragment : BaseBindingTitleFragment<NewsListCommFragmentBinding>() {
    /**
     * Subject tag sent with every list request; 0 is treated as the recommended feed when building
     * click analytics.
     */
    private var mTagId = 0

    /**
     * Page to request on the next loadData call; it resets to 1 on refresh and retry, and advances
     * to the server's nextPageNum after a page that has more.
     */
    private var mNextPageNum = 1

    /**
     * Set to true in the first handleResponse callback; until then, NewsTabRefreshEvent is
     * ignored.
     */
    private var mFristIn: Boolean = false

    /**
     * Backing list handed to the adapter; the exposure listener indexes it by visible adapter
     * position.
     */
    private var mNewsList: ArrayList<NewsData> = arrayListOf()

    private lateinit var mNewsAdapter: NewsAdapter

    private var mSubjectName: String? = ""

    private var mNewsViewModel: NewsViewModel? = null

    /**
     * 资讯配置化 Fragment
     */
    private var mConfigFragment: StudyConfigFragment? = null

    /**
     * banner 完全离开视图区域
     */
    private var mBannerIsGoneInViewArea = false

    /**
     * banner 部分区域展示在视图区域
     */
    private var mBannerPartInViewArea = false

    /**
     * The lazy first load requests whichever page mNextPageNum holds, which is 1 unless something
     * changed it earlier.
     */
    override fun lazyInit() {
        loadData()
    }

    override fun initView() {
        getBaseRootDelegate().titleBar?.visibility = View.GONE

        // Both arguments are optional; a missing key leaves the defaults of tag 0 and an empty
        // subject name.
        arguments?.let {
            if (it.containsKey("tag_id")) {
                mTagId = it.getInt("tag_id")
            }
        }
        arguments?.let {
            if (it.containsKey("subject_name")) {
                mSubjectName = it.getString("subject_name")
            }
        }

        mNewsAdapter = NewsAdapter(R.layout.news_item_news, mNewsList)
        mBinding.recyclerView.adapter = mNewsAdapter

        // Must run after the arguments are read, because the child fragment is built from mTagId
        // and mSubjectName.
        initStudyConfigFragment()

        //资讯页banner滚动事件上报
        mBinding.nsScrollView.setOnScrollChangeListener(object : View.OnScrollChangeListener {
            override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // Exposure is reported only once the banner comes fully back into view after it
                // had fully left. For example, with a margin of 300, scrolling to 500 sets the
                // gone flag, and scrolling back to 10 reports once and clears the flag.
                if (StudyConfigFragment.bannerVisible) {
                    if (scrollY > StudyConfigFragment.bannerMarginTopHeight) {
                        //完全离开视图区域
                        mBannerIsGoneInViewArea = true
                        XLog.v("banner---- 完全离开视图区域")
                    } else if (scrollY > DensityUtil.dp2px(AppConfig.application, 20)) {
                        //部分展示在视图区域
                        XLog.v("banner---- 部分展示在视图区域")
                        mBannerPartInViewArea = true
                    } else {
                        //完全展示在视图区域
                        mBannerPartInViewArea = false
                        if (mBannerIsGoneInViewArea) {
                            mBannerIsGoneInViewArea = false
                            XLog.v("banner---- banner完全展示在视图区域,需要上报到神策")
                            StudyConfigFragment.currentAdId?.let {
                                //广告曝光埋点
                                NewsClickEvent.advertisingExposureEvent(
                                    it, "资讯页banner",
                                    StudyConfigFragment.getIsHyperlinks()
                                )
                            }
                        }
                    }
                }

            }

        });
    }

    /**
     * Scoped to this fragment, so each tab instance has its own NewsViewModel.
     */
    override fun initViewModel() {
        mNewsViewModel = ViewModelProvider(this).get<NewsViewModel>(NewsViewModel::class.java)
    }

    override fun initListener() {
        mBinding.refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        mBinding.refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能

        // Pull-down refresh is handed to the child configuration fragment rather than reloading
        // the list here.
        mBinding.refreshLayout.setOnRefreshListener { mConfigFragment?.refreshData() }
        // Load-more requests mNextPageNum, which the previous successful response advanced.
        mBinding.refreshLayout.setOnLoadMoreListener { loadData() }
        mNewsAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as NewsData
            data.id?.let {
                val arrayList = arrayListOf<String>()
                // On the recommended tag (0), the analytics subject path starts with 推荐, followed
                // by the article's subject names.
                if (mTagId == 0) {
                    arrayList.add(0, "推荐")
                    data.subjectNameList?.let { it1 -> arrayList.addAll(it1) }
                } else {
                    data.subjectNameList?.let { it1 -> arrayList.addAll(it1) }
                }

                // position + 1 reports a 1-based rank, so the first item is reported as 1.
                NewsClickEvent.articleClick(
                    it, arrayList,
                    mSubjectName, position + 1, data.title, data.getProperPerson(),
                    data.getArticleType(), data.getCommerceFlag(), data.newOriginalLink,
                    data.communityName,data.communityId
                )

                val bundle = Bundle()
                bundle.putString("article_id", it)
                bundle.putInt("USER_TYPE", 8)
                bundle.putString("article_flow_source", mSubjectName)
                ARouter.getInstance().build("/study/ArticleDetailsActivity")
                    .withBundle("router_bundle", bundle).navigation()
            }
        }

        //上报文档信息流曝光事件
        val exposureTargetList = arrayListOf<String>()//存储可视区域目标
        val informationFlowSort = arrayListOf<String>()//存储可视区域信息流ID
        val informationFlowNameList = arrayListOf<String>()//存储信息流名称
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Exposure is computed only when scrolling settles, so one report covers the
                    // final visible range instead of every intermediate frame.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (recyclerView.layoutManager is LinearLayoutManager) {
                            val linearManager = recyclerView.layoutManager as LinearLayoutManager
                            var visibleFirstItem = linearManager.findFirstVisibleItemPosition()
                            var visibleLastItem = linearManager.findLastVisibleItemPosition()
                            // The three lists are reused across scroll events and cleared each
                            // time, so each report holds only the current visible range.
                            exposureTargetList.clear()
                            informationFlowSort.clear()
                            informationFlowNameList.clear()
                            if (visibleFirstItem <= visibleLastItem) {
                                for (i in visibleFirstItem..visibleLastItem) {
                                    // Every visible position is recorded, but ids and titles are
                                    // added only for positions inside mNewsList and only when they
                                    // are non-null. As a result, the three lists can differ in
                                    // length.
                                    exposureTargetList.add(i.toString())
                                    if (mNewsList.size > i) {
                                        val data = mNewsList[i]
                                        data.id?.let { id ->
                                            informationFlowSort.add(id)
                                        }
                                        data.title?.let { title ->
                                            informationFlowNameList.add(title)
                                        }
                                    }
                                }
                            }
                            // Without a subject name, no exposure event is sent.
                            mSubjectName?.let { subjectName ->
                                NewsClickEvent.docInformationFlowExposureEvent("学习", subjectName, exposureTargetList, informationFlowSort, informationFlowNameList)
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Restarts paging at page 1 and also logs a refresh event for this subject.
     */
    private fun refreshData() {
        mNextPageNum = 1
        loadData()
        NewsClickEvent.newsRefresh("资讯页信息流-" + mSubjectName)
    }

    /**
     * true shows the article title view and false removes it from layout; loadData passes true
     * when rows arrive and false on an empty first page.
     */
    fun hideTitleView(isShow: Boolean) {
        if (isShow) {
            mBinding.tvArticleTitle.visible()
        } else {
            mBinding.tvArticleTitle.gone()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: NewsTabRefreshEvent) {
        val tagId = event.tagId
        // Only the tab whose tag matches the event refreshes, and only after its first load has
        // reached the first handleResponse callback.
        if (tagId != null && tagId == mTagId) {
            if (mFristIn) {
                refreshData()
            }
        }
    }

    private fun loadData() {
        // Each call observes a new LiveData for the given tag and page, and the three lambdas
        // handle it through handleResponse.
        mNewsViewModel?.getNewsList(mTagId, mNextPageNum)?.observe(this) {
            it.handleResponse({
                mNewsAdapter.removeEmptyView()
                //加载内容
                getBaseRootDelegate().showContent()
                mBinding.refreshLayout.finishRefresh()
                mFristIn = true
            }, {
                val data = it.data
                data?.let { it ->
                    if (mNextPageNum == 1) {
                        // A first-page response discards the old rows before new ones are shown,
                        // so a refresh never appends to stale data.
                        mNewsAdapter.data.clear()
                    }
                    if (!it.rows.isNullOrEmpty()) {
                        if (mNextPageNum == 1) {
                            mNewsAdapter.setList(data.rows)
                        } else {
                            // Later pages are appended, extending the list that the user has
                            // already scrolled.
                            mNewsAdapter.addData(it.rows!!)
                        }
                        hideTitleView(true)
                        mBinding.recyclerView.visible()
                    } else {
                        if (mNextPageNum == 1) {
                            mNewsAdapter.setEmptyView(R.layout.commlib_net_empty)
                            mNewsAdapter.emptyLayout?.let {
                                val tvDesc: TextView? = it.findViewById(R.id.tv_tip)
                                tvDesc?.text = "暂无内容"
                            }
                            mBinding.refreshLayout.finishLoadMore()
                            mBinding.refreshLayout.finishRefresh()
                            hideTitleView(false)
                            // For an empty first page, the configuration fragment decides whether
                            // the recycler stays visible. A null answer leaves its visibility
                            // unchanged.
                            val updateRy = mConfigFragment?.updateRy()
                            updateRy?.let { isShowRy ->
                                if (isShowRy) {
                                    mBinding.recyclerView.visible()
                                } else {
                                    mBinding.recyclerView.gone()
                                }
                            }

                        } else {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // Paging state is decided after the rows are handled. For example, page 1 with
                    // hasNext and nextPageNum 2 makes the next load-more request page 2, while no
                    // next page disables further loading.
                    if (!it.hasNext()) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                        mNextPageNum = it.nextPageNum
                    }
                }

            }, {
                // On failure, the error layout's retry button shows loading and restarts from page
                // 1. The refresh layout's finish calls stop any spinner still running.
                mNewsAdapter.setEmptyView(R.layout.commlib_net_error)
                val tvNetRetry = mNewsAdapter.emptyLayout?.findViewById<TextView>(R.id.tv_net_retry)
                tvNetRetry?.setOnClickListener {
                    getBaseRootDelegate().showLoading()
                    mNextPageNum = 1
                    loadData()
                }
                mBinding.refreshLayout.finishLoadMore()
                mBinding.refreshLayout.finishRefresh()
            })
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            tagId: Int, subjectName: String
        ): CommFragment {
            // Stores the tag and subject under the same keys that initView reads.
            val fragment = CommFragment()
            val bundle = Bundle()
            bundle.putInt("tag_id", tagId)
            bundle.putString("subject_name", subjectName)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 初始化资讯配置化 Fragment
     */
    fun initStudyConfigFragment() {
        // replace swaps out any fragment already in fl_container. Because commit is not immediate,
        // mConfigFragment is assigned before the child is attached.
        mConfigFragment = StudyConfigFragment.newInstance(mTagId, mSubjectName)
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_container, mConfigFragment!!)
        transaction.commit()
    }

    override fun supportNetLayout(): Boolean {
        return true
    }

}
