/*
 * Shows the live-stream results for a search keyword as a paged list. The keyword comes from the
 * "search_keyword" argument in lazyInit, or later from a SearchTabEvent delivered through
 * EventBus. Every load goes through getSearchLiveList, which asks LiveViewModel for the current
 * keyword and mPageNum and feeds the result to the base class's mListObserver. A tap on a row logs
 * a search-result click, then opens either a web page or the native live player. mViewModel is
 * only set in initViewModel, so a load requested before that does nothing.
 */
package com.brivonex.live.ui.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.commlib.base.newlist.BaseNewListFragment
import com.brivonex.live.R
import com.brivonex.live.net.LiveViewModel
import com.brivonex.live_export.data.LiveListItemData
import com.brivonex.service.event.BindEventBus
import com.brivonex.study_export.constant.NewsClickEvent
import com.brivonex.study_export.event.SearchTabEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/live/SearchLiveFragment", extras = 100)
@BindEventBus
class SearchLiveFragment : BaseNewListFragment<LiveListItemData>(){

    // view model对象
    private var mViewModel: LiveViewModel? = null
    // 获取搜索数据的关键字
    private var mSearchText: String = ""
    // 直播列表数据
    private var mLiveList: ArrayList<LiveListItemData> = arrayListOf()

    override fun initRecyclerView() {
        emptyTipMsg = getString(R.string.live_sorry_find_empty_content)
        mNewAdapter = SearchLiveAdapter(R.layout.live_search_item, mLiveList)
        mRecyclerView?.adapter = mNewAdapter
        mNewAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as LiveListItemData
            // The rank is 1-based, so the first row is reported as 1.
            NewsClickEvent.searchResultClickEvent(
                "直播", "直播",
                item.roomId, mSearchText, position + 1, item.title ?: "", item.communityName, item.communityId
            )
            // Items with liveSource 1 open their viewUrl in the common web view, while every other
            // value goes to the native player, which needs both ids.
            if (item.liveSource == 1) {
                gotoWebView(item)
            } else {
                // This guard runs before the !! on id and roomId below, which would throw if
                // either were missing.
                if (item.isRoomIdOrIdEmpty()) {
                    showToast(getString(R.string.live_id_is_error_tip))
                    return@setOnItemClickListener
                }
                val bundle = Bundle()
                bundle.putInt("live_id", item.id!!)
                bundle.putString("room_id", item.roomId!!)
                bundle.putString(
                    "live_come_source",
                    "搜索结果-NCME课程")
                ARouter.getInstance().build("/live/LivePlayDetailActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation()
            }
        }
        // After a network error, retry shows the loading view and reloads with the current keyword
        // and page.
        getBaseRootDelegate().setNetRetryClick {
            getBaseRootDelegate().showLoading()
            getSearchLiveList()
        }
    }

    private fun gotoWebView(liveData: LiveListItemData) {
        val bundle = Bundle()
        bundle.putString("h5_url", liveData.viewUrl)
        ARouter.getInstance().build("/web/CommWebViewActivity")
            .withBundle("router_bundle", bundle).navigation()
    }

    /**
     * Pull-to-refresh and load-more both reload using whatever mPageNum the base class has set.
     */
    override fun refreshAndLoadMoreData() {
        getSearchLiveList()
    }

    override fun lazyInit() {
        // 获取搜索关键字
        arguments?.run {
            // If the argument is absent, mSearchText keeps its initial value and the load still
            // runs.
            getString("search_keyword")?.also {
                mSearchText = it
                XLog.d("mSearchText: $mSearchText")

            }
        }
        getSearchLiveList()
    }

    /**
     * Runs on the main thread, and events whose searchContent is null are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(searchTabEvent: SearchTabEvent) {
        XLog.d(searchTabEvent.toString())
        searchTabEvent.searchContent?.also { setSearchText(it) }
    }

    fun setSearchText(searchText: String) {
        mSearchText = searchText
        // A new keyword restarts from page 1. For example, after scrolling to page 3, a new search
        // asks for page 1 again.
        mPageNum = 1
        getSearchLiveList()
    }
    fun getSearchLiveList() {
        // The LiveData is observed with this fragment as lifecycle owner, so results only arrive
        // while the fragment is active.
        mViewModel?.searchLiveList(mSearchText, mPageNum)
            ?.observe(this, mListObserver)
    }

    override fun initViewModel() {
        // The title bar is hidden, but its title is still set.
        getBaseRootDelegate().getTitleBar()?.also {
            it.visibility = View.GONE
            it.setTitle("搜索详情页-直播")
        }
        mViewModel = ViewModelProvider(this).get(LiveViewModel::class.java)
    }


}
