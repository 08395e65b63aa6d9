/*
 * Shows a page-by-page list of course search results for the text in mSearchText. That text comes
 * first from the search_keyword argument in lazyInit, and later from SearchTabEvent posts, which
 * also reset paging to page 1. Every fetch goes through getSearchCourseList, which observes the
 * view model's result with the base class's mListObserver. Tapping a row first reports an
 * analytics click and then opens the item's linkUrl in the shared web activity.
 */
package com.brivonex.course.ui.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.commlib.base.newlist.BaseNewListFragment
import com.brivonex.course.R
import com.brivonex.course.data.CourseSearchItemData
import com.brivonex.course.net.CourseViewModel
import com.brivonex.service.event.BindEventBus
import com.brivonex.study_export.constant.NewsClickEvent
import com.brivonex.study_export.event.SearchTabEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 搜索具体课程列表 (通用)
 */
@BindEventBus
@Route(path = "/course/SearchCourseFragment")
class SearchCourseFragment : BaseNewListFragment<CourseSearchItemData>() {

    /**
     * This is nullable, so a fetch before initViewModel returns without requesting anything.
     */
    private var mViewModel: CourseViewModel? = null

    /**
     * This stays empty when no search_keyword argument is passed and no event has arrived.
     */
    private var mSearchText = ""
    private val mCourseList = ArrayList<CourseSearchItemData>()

    override fun initRecyclerView() {
        emptyTipMsg = "抱歉，没有找到相关内容"
        mNewAdapter = SearchCourseAdapter(R.layout.course_search_item, mCourseList)
        mRecyclerView?.adapter = mNewAdapter
        mNewAdapter?.setOnItemClickListener { _, _, i ->
            val event = mCourseList[i]
            // The rank is passed 1-based, so the first row reports 1; a null title is sent as an
            // empty string.
            NewsClickEvent.searchResultClickEvent(
                "NCME课程",
                "NCME课程",
                event.id.toString(),
                mSearchText,
                (i + 1),
                event.title ?: "",
                event.communityName,
                event.communityId
            )
            val bundle = Bundle().apply {
                putString("h5_url", event.linkUrl)
            }
            ARouter.getInstance().build("/web/CommWebViewActivity")
                .withBundle("router_bundle", bundle)
                .navigation()
        }
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            getSearchCourseList()
        }
    }


    override fun refreshAndLoadMoreData() {
        getSearchCourseList()
    }

    override fun initViewModel() {
        // The title bar is hidden here, so the title set below is not shown while the bar stays
        // gone.
        baseRootDelegate.titleBar?.run {
            visibility = View.GONE
            setTitle("搜索详情页-课程")
        }
        mViewModel = ViewModelProvider(this)[CourseViewModel::class.java]
    }

    override fun lazyInit() {
        arguments?.getString("search_keyword")?.let {
            mSearchText = it
            XLog.d("mSearchText: $mSearchText")
        }
        getSearchCourseList()
    }

    /**
     * A new search from SearchActivity restarts this tab at page 1 with the new text, as the news
     * and live tabs do.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(searchTabEvent: SearchTabEvent) {
        // An event with a null searchContent changes neither the text nor the page and triggers no
        // fetch.
        searchTabEvent.searchContent?.let {
            mSearchText = it
            mPageNum = 1
            getSearchCourseList()
        }
    }

    /**
     * 获取课程相关数据
     */
    fun getSearchCourseList() {
        mViewModel?.searchCourseList(keyword = mSearchText, pageNum = mPageNum)?.observe(
            this,
            mListObserver
        )
    }
}
