/*
 * Shows the user's collected live streams as a paged list and routes taps to playback. The base
 * list fragment loads through lazyInit and refreshAndLoadMoreData, and both call getData, whose
 * result goes to the inherited mListObserver. A tapped item with liveSource 1 opens an in-app web
 * page. Any other item opens the live play screen, with its id and room id passed in a bundle.
 */
package com.brivonex.live.ui.collection

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.commlib.base.newlist.BaseNewListFragment
import com.brivonex.live.R
import com.brivonex.live.net.LiveViewModel
import com.brivonex.live_export.data.LiveListItemData
import com.brivonex.toast.comm.ToastUtils

/**
 * 直播收藏
 */

@Route(path = "/live/CollectionLiveFragment", extras = 100)
class LiveCollectionFragment : BaseNewListFragment<LiveListItemData>() {

    /**
     * getData needs initViewModel to have run first, since reading an unset lateinit property
     * throws.
     */
    lateinit var mLiveViewModel: LiveViewModel

    @JvmField
    var mListData = arrayListOf<LiveListItemData>()
    override fun initRecyclerView() {
        mNewAdapter = LiveCollectionAdapter(R.layout.live_collection_item, mListData)
        mRecyclerView?.adapter = mNewAdapter
        mNewAdapter?.setOnItemClickListener { adapter, view, position ->
            var mLiveData = adapter.getItem(position) as LiveListItemData
            if (mLiveData.liveSource == 1) {
                gotoWebView(mLiveData)
            } else {
                // Items rejected here show a toast and do not navigate. The !! unwraps below
                // assume that accepted items carry both id and room id.
                if (mLiveData.isRoomIdOrIdEmpty()) {
                    ToastUtils.show(getString(R.string.live_id_is_error_tip))
                    return@setOnItemClickListener
                }
                Bundle().apply {
                    putInt("live_id", mLiveData.id!!)
                    putString("room_id", mLiveData.roomId!!)
                    // Tags the play screen's entry source with the fixed label for this collection
                    // list.
                    putString("live_come_source", "收藏")
                    ARouter.getInstance().build("/live/LivePlayDetailActivity").withBundle("router_bundle", this)
                        .navigation()
                }
            }

        }
        // Retrying from the network error state reloads with the current mPageNum.
        baseRootDelegate.setNetRetryClick {
            getData()
        }
    }

    override fun initViewModel() {
        mLiveViewModel = ViewModelProvider(this).get(LiveViewModel::class.java)
    }

    override fun lazyInit() {
        getData()
    }

    override fun refreshAndLoadMoreData() {
        getData()
    }

    private fun getData() {
        // Each call adds mListObserver to the LiveData returned for this page. The observer is
        // scoped to the fragment's lifecycle.
        mLiveViewModel.getCollectionLiveList(mPageNum).observe(this, mListObserver)

    }

    private fun gotoWebView(liveData: LiveListItemData) {
        val bundle = Bundle()
        // The web page gets the item's viewUrl under h5_url, inside the same router_bundle key
        // used for the play screen.
        bundle.putString("h5_url", liveData.viewUrl)
        ARouter.getInstance().build("/web/CommWebViewActivity").withBundle("router_bundle", bundle)
            .navigation()
    }
}
