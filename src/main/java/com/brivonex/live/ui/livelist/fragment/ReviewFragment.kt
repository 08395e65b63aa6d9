/*
 * Shows a paged list of replay entries, filtered by a tag id and a subject name, with a date
 * header row placed before each run of entries that share the same formatted start date. Each page
 * is fetched through LiveViewModel by lazyInit and merged into multiList. updateLiveList adds the
 * date headers, and the shared adapter redraws from multiList. The page number and last header
 * title carry over between pages, so a page-one response resets them. Tapping an entry opens
 * either a web page or the play detail screen, depending on its source.
 */
package com.brivonex.live.ui.livelist.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseBinderAdapter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.live.R
import com.brivonex.live.data.LiveTimeData
import com.brivonex.live.databinding.LiveReviewFragmentBinding
import com.brivonex.live.net.LiveViewModel
import com.brivonex.live.ui.livelist.adapter.LiveTimeAdapter
import com.brivonex.live.ui.livelist.adapter.ReviewAdapter
import com.brivonex.live_export.data.LiveListItemData
import com.brivonex.utils.date.TimeUtil

/**
 * @ClassName : ReviewFragment.
 * @Description : 回看列表.
 */
@Route(path = "/live/ReviewFragment", extras = 100)
class ReviewFragment : BaseBindingTitleFragment<LiveReviewFragmentBinding>() {

    var mLiveViewModel: LiveViewModel? = null

    var mTagId = 0

    /**
     * Renders the mixed rows of multiList, choosing a binder by the item's class; it is filled
     * only from multiList.
     */
    private val multiAdapter: BaseBinderAdapter = BaseBinderAdapter()
    private val multiList: MutableList<Any> = ArrayList()
    //请求参数page_num
    private var mNextPageNum = 1
    private var mLastTime: Long = 0
    /**
     * Formatted date of the last header added; it lets the first entry of a new page skip the
     * header when it continues the same day.
     */
    private var mLastTimeTitle: String = ""
    private var mSubjectName = ""

    override fun initView() {
        baseRootDelegate.apply {
            titleBar?.visibility = View.GONE
            titleBar?.setTitle(getString(R.string.live_review))
            // On retry the request is sent again with the current mNextPageNum, so a failed later
            // page is retried rather than page one.
            setNetRetryClick {
                showLoading()
                lazyInit()
            }
        }
        // Both keys are written by newInstance; without them the request uses tag 0 and an empty
        // subject name.
        arguments?.takeIf { it.containsKey("tag_id") }?.apply {
            mTagId = getInt("tag_id")
        }
        arguments?.takeIf { it.containsKey("subject_name") }?.apply {
            mSubjectName = getString("subject_name", "")
        }

        // Pull-to-refresh is off, so new pages come only from load-more or from refreshData.
        mBinding.refreshLayout.setEnableRefresh(false)

        multiAdapter.addItemBinder(LiveListItemData::class.java, ReviewAdapter())
        multiAdapter.addItemBinder(LiveTimeData::class.java, LiveTimeAdapter())

        mBinding.recyclerView.adapter = multiAdapter
        multiAdapter.setList(multiList)
    }

    override fun initViewModel() {
        mLiveViewModel = ViewModelProvider(this).get(LiveViewModel::class.java)
    }

    override fun initListener() {
        multiAdapter.setOnItemClickListener { adapter, _, position ->
            if (adapter.getItem(position) !is LiveListItemData) return@setOnItemClickListener
            val data = adapter.getItem(position) as LiveListItemData
            // Entries with liveSource 1 open their viewUrl in the web view; all others need both
            // ids for the player.
            if (data.liveSource == 1) {
                gotoWebView(data)
            } else {
                // This guard runs before the non-null assertions below on id and roomId.
                if (data.isRoomIdOrIdEmpty()) {
                    showToast(getString(R.string.live_id_is_error_tip))
                    return@setOnItemClickListener
                }
                val bundle = Bundle()
                bundle.putInt("live_id", data.id!!)
                bundle.putString("room_id", data.roomId!!)
                bundle.putString("live_come_source", "精彩回放")
                ARouter.getInstance().build("/live/LivePlayDetailActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation()
            }
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            lazyInit()
        }
    }

    private fun gotoWebView(liveData: LiveListItemData) {
        val bundle = Bundle()
        bundle.putString("h5_url", liveData.viewUrl)
        ARouter.getInstance().build("/web/CommWebViewActivity")
            .withBundle("router_bundle", bundle)
            .navigation()
    }

    /**
     * Resetting to page 1 makes the next response clear multiList and the header state before it
     * adds rows.
     */
    fun refreshData() {
        mNextPageNum = 1
        lazyInit()
    }

    override fun lazyInit() {
        mLiveViewModel?.apply {
            // Each call observes a newly returned LiveData, with this fragment as the lifecycle
            // owner.
            getReviewLiveList(mNextPageNum, mTagId.toString(), mSubjectName)?.observe(this@ReviewFragment) {
                handleResponse(it, {
                    multiAdapter.removeEmptyView()
                    baseRootDelegate.showContent()
                    mBinding.refreshLayout.finishRefresh()
                }, {
                    // Only a page-one response clears the list; later pages append to it.
                    if (mNextPageNum == 1) {
                        mLastTime = 0L
                        mLastTimeTitle = ""
                        multiList.clear()
                    }
                    //加载数据
                    it.data?.apply {
                        //首次进入就没数据的时候
                        if (rows.isNullOrEmpty() && mNextPageNum == 1) {
                            // An empty first page shows the empty layout with the no-playback text
                            // in place of the list.
                            multiAdapter.setList(multiList)
                            multiAdapter.setEmptyView(R.layout.commlib_net_empty)
                            multiAdapter.emptyLayout?.findViewById<TextView>(R.id.tv_tip)?.text =
                                getString(R.string.live_no_playback)
                            mBinding.refreshLayout.finishLoadMore()
                        } else if (rows.isNullOrEmpty()) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            updateLiveList(rows!!)
                        }
                        //更新分页参数
                        if (hasNext()) {
                            mBinding.refreshLayout.finishLoadMore()
                            // The next request uses the page number the server returns, not a
                            // locally incremented one.
                            mNextPageNum = nextPageNum
                        } else {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }, {
                    baseRootDelegate.showError(it.status)
                })
            }
        }
    }

    /**
     * 更新列表数据
     */
    private fun updateLiveList(list: ArrayList<LiveListItemData>) {
        // Server start times are in seconds, so they are scaled to milliseconds. Entries with a
        // null startTime are dropped. Example: rows on day A, day A, then day B give header A,
        // entry, entry, header B, entry.
        list.forEach {
            it.startTime?.apply {
                val timeMillis = this * 1000
                val timeTitle = TimeUtil.chinaMD.format(timeMillis)
                if (mLastTimeTitle != timeTitle) {
                    multiList.add(LiveTimeData(timeTitle))
                }
                mLastTimeTitle = timeTitle
                mLastTime = timeMillis
                multiList.add(it)
            }
        }
        multiAdapter.setList(multiList)
    }


    /**
     * Clearing here keeps a later page-one load from starting with stale headers.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLastTime = 0L
        mLastTimeTitle = ""
        multiList.clear()
    }

    /**
     * Passes the tag id and subject name as arguments, which initView reads back under the same
     * keys.
     */
    companion object {
        @JvmStatic
        fun newInstance(tagId: Int, subjectName: String): ReviewFragment {
            val fragment = ReviewFragment()
            val bundle = Bundle()
            bundle.putInt("tag_id", tagId)
            bundle.putString("subject_name", subjectName)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun supportNetLayout(): Boolean {
        return true
    }
}
