/*
 * Lists news search results page by page through NewsViewModel and feeds each response to the base
 * list's shared observer. The keyword comes from the arguments on lazy init and is replaced by
 * SearchTabEvent posts, which restart at page one. Refresh, load-more and the network-retry button
 * all rerun the same query with the current keyword and page.
 */
package com.brivonex.study.ui.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.commlib.base.newlist.BaseNewListFragment
import com.brivonex.service.event.BindEventBus
import com.brivonex.study.R
import com.brivonex.study.data.NewsData
import com.brivonex.study.net.NewsViewModel
import com.brivonex.study.ui.newstab.NewsAdapter
import com.brivonex.study_export.constant.NewsClickEvent
import com.brivonex.study_export.event.SearchTabEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 搜索结果-资讯：SearchActivity 的第一个标签页。关键字来自参数 "search_keyword"，
 * 之后每次搜索通过 SearchTabEvent 更新并从第 1 页重新查询；点击打开文章详情。
 */
@BindEventBus
@Route(path = "/study/SearchNewsFragment")
class SearchNewsFragment : BaseNewListFragment<NewsData>() {

    private var mViewModel: NewsViewModel? = null
    private var mSearchText = ""
    private val mNewsList = ArrayList<NewsData>()

    override fun initRecyclerView() {
        emptyTipMsg = "抱歉，没有找到相关内容"
        mNewAdapter = NewsAdapter(R.layout.news_item_news, mNewsList)
        mRecyclerView?.adapter = mNewAdapter
        mNewAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as NewsData
            // Items without an id are ignored: no click event is recorded and no detail page
            // opens.
            val id = data.id ?: return@setOnItemClickListener
            // position is zero-based, so the event records rank position + 1; the first row is
            // recorded as 1.
            NewsClickEvent.searchResultClickEvent(
                "资讯", "资讯", id, mSearchText, position + 1,
                data.title ?: "", data.communityName, data.communityId
            )
            val bundle = Bundle()
            bundle.putString("article_id", id)
            bundle.putInt("USER_TYPE", 8)
            bundle.putString("article_flow_source", "搜索结果-资讯")
            ARouter.getInstance().build("/study/ArticleDetailsActivity")
                .withBundle("router_bundle", bundle).navigation()
        }
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            getSearchNewsList()
        }
    }

    override fun initViewModel() {
        baseRootDelegate.titleBar?.run {
            visibility = View.GONE
            setTitle("搜索详情页-资讯")
        }
        mViewModel = ViewModelProvider(this)[NewsViewModel::class.java]
    }

    override fun lazyInit() {
        arguments?.getString("search_keyword")?.let { mSearchText = it }
        getSearchNewsList()
    }

    override fun refreshAndLoadMoreData() {
        getSearchNewsList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(searchTabEvent: SearchTabEvent) {
        // A null searchContent leaves the keyword and page unchanged and sends no request.
        searchTabEvent.searchContent?.let {
            mSearchText = it
            // The page is reset before querying, so a new keyword never continues from the
            // previous keyword's page.
            mPageNum = 1
            getSearchNewsList()
        }
    }

    fun getSearchNewsList() {
        // Each call creates a new LiveData and observes it with this fragment as owner. mPageNum
        // is used as it stands at call time.
        mViewModel?.searchNewsList(mSearchText, mPageNum)?.observe(this, mListObserver)
    }
}
