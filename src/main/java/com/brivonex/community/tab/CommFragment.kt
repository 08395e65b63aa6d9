/*
 * Shows a paged, pull-to-refresh list of community items for one tag, whose id and subject name
 * come from the fragment arguments that newInstance writes. The first loadData call runs from
 * lazyInit, and each later call asks the view model for the page held in mNextPageNum. A reply on
 * page 1 replaces the adapter's rows, and a later page appends to them. Each reply that has more
 * data moves mNextPageNum forward. A pull-to-refresh, a retry tap or a matching
 * CommunityTabRefreshEvent resets the page to 1, and the event only does so after a first response
 * has arrived.
 */
package com.brivonex.community.tab

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.community.R
import com.brivonex.community.data.CommunityData
import com.brivonex.community.databinding.CommunityListCommFragmentBinding
import com.brivonex.community.event.CommunityTabRefreshEvent
import com.brivonex.community.net.CommunityViewModel
import com.brivonex.service.event.BindEventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.JvmStatic

/**
 * Registered on the event bus through the annotation, so onRefreshData can receive tab refresh
 * events.
 */
@BindEventBus
class CommFragment : BaseBindingTitleFragment<CommunityListCommFragmentBinding>() {

    private var mViewModel: CommunityViewModel? = null
    private lateinit var mCommunityAdapter: CommunityAdapter
    /**
     * Page requested by the next loadData call; it is set to 1 on refresh or retry and otherwise
     * to the nextPageNum of the last reply.
     */
    private var mNextPageNum = 1
    private var mTagId: Int = 0
    /**
     * Stays false until the first response callback runs, so refresh events that arrive before the
     * initial load are ignored.
     */
    private var mFristIn: Boolean = false
    /**
     * The same list instance is handed to the adapter and read by the scroll listener to look up
     * visible items.
     */
    private var mNewsList: ArrayList<CommunityData> = arrayListOf()
    private var mSubjectName:String? = ""

    override fun initView() {
        baseRootDelegate.getTitleBar()?.visibility = View.GONE
        arguments?.takeIf { it.containsKey("tag_id") }?.let {
            mTagId = it.getInt("tag_id")
        }
        arguments?.takeIf { it.containsKey("subject_name") }?.let {
            mSubjectName = it.getString("subject_name")
        }
        mCommunityAdapter = CommunityAdapter(R.layout.community_item_news,mNewsList)
        mBinding.recyclerView.adapter = mCommunityAdapter
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(CommunityViewModel::class.java)
    }

    override fun initListener() {
        mBinding.refreshLayout.setEnableLoadMore(true)
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setOnRefreshListener {
            refreshData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        //停止滚动时记录可见条目的位置、id和标题
        val targetList = arrayListOf<String>()
        val informationFlowSortList = arrayListOf<String>()
        val informationFlowNameList = arrayListOf<String>()
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.layoutManager is LinearLayoutManager) {
                        val linearManager = recyclerView.layoutManager as LinearLayoutManager
                        val firstPositionItem = linearManager.findFirstVisibleItemPosition()
                        val lastPositionItem = linearManager.findLastVisibleItemPosition()
                        targetList.clear()
                        informationFlowSortList.clear()
                        informationFlowNameList.clear()
                        // The size check skips positions past the end of mNewsList, and items with
                        // a null id or title are left out of those two lists.
                        for (position in firstPositionItem..lastPositionItem){
                            targetList.add(position.toString())
                            if (mNewsList.size > position){
                                mNewsList[position].id?.let {
                                    informationFlowSortList.add(it)
                                }
                                mNewsList[position].title?.let {
                                    informationFlowNameList.add(it)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    private fun refreshData() {
        mNextPageNum = 1
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: CommunityTabRefreshEvent) {
        // Only the tab whose tag id matches the event reloads, and the others ignore it.
        if (event.tagId == mTagId) {
            if (mFristIn) {
                refreshData()
            }
        }
    }

    fun loadData() {
        mViewModel?.getNewsList(mTagId,mNextPageNum)?.observe(this,{ res ->
            res.handleResponse({
                mCommunityAdapter.removeEmptyView()
                baseRootDelegate.showContent()
                mBinding.refreshLayout.finishRefresh()
                mFristIn = true
            },{
                res.data?.let { data ->
                    if (mNextPageNum == 1) {
                        mCommunityAdapter.data.clear()
                    }
                    if (data.rows.isNullOrEmpty()) {
                        // Empty on page 1 means no content at all, while empty on a later page
                        // (for example page 3) only means the end was reached.
                        if (mNextPageNum == 1) {
                            mCommunityAdapter.setEmptyView(R.layout.commlib_net_empty)
                            mCommunityAdapter.emptyLayout?.findViewById<TextView>(R.id.tv_tip)?.text = "暂无内容"
                            mBinding.refreshLayout.finishLoadMore()
                            mBinding.refreshLayout.finishRefresh()
                        } else {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        if (mNextPageNum == 1) {
                            mCommunityAdapter.setList(data.rows)
                        } else {
                            // rows is non-null here because the isNullOrEmpty branch above was
                            // false.
                            mCommunityAdapter.addData(data.rows!!)
                        }
                    }
                    // hasNext decides the footer state, and only a reply with more data advances
                    // mNextPageNum, for example from 2 to 3.
                    if (!data.hasNext()) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                        mNextPageNum = data.nextPageNum
                    }
                }
            },{
                // The error layout's retry button restarts from page 1 and shows the loading state
                // first.
                mCommunityAdapter.setEmptyView(R.layout.commlib_net_error)
                mCommunityAdapter.emptyLayout?.findViewById<TextView>(R.id.tv_net_retry)
                    ?.setOnClickListener {
                        baseRootDelegate.showLoading()
                        mNextPageNum = 1
                        loadData()
                    }
                mBinding.refreshLayout.finishLoadMore()
                mBinding.refreshLayout.finishRefresh()
            })
        })
    }

    override fun lazyInit() {
        loadData()
    }

    override fun supportNetLayout(): Boolean {
        return true
    }

    companion object {

        /**
         * The bundle keys must match the ones initView reads, or the tag id stays 0 and the
         * subject name stays empty.
         */
        @JvmStatic
        fun newInstance(tagId: Int,subjectName:String): CommFragment {
            val fragment = CommFragment()
            val bundle = Bundle()
            bundle.putInt("tag_id", tagId)
            bundle.putString("subject_name", subjectName)
            fragment.arguments = bundle
            return fragment
        }
    }
}
