/*
 * Shows a paged, pull-to-refresh list of video collections, lets the user mark at most one, and
 * returns it to the caller as the activity result. initData asks VideoViewModel for page mPageNum.
 * Its callback clears the list and selection when that page is 1, appends the rows, advances the
 * page number and marks again the row whose series id is saved. Refresh and resume reset mPageNum
 * to 1 before calling initData, while load-more reuses the already advanced number. The selection
 * lives in both mSelectedIndex and mSelectedSeriesId, and the confirm button reads the index.
 */
package com.brivonex.video.ui.upload

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.video.R
import com.brivonex.video.adapter.VideoCollectorSelectAdapter
import com.brivonex.video.data.VideoCollectorDetailData
import com.brivonex.video.databinding.VideoCollectorSelectActivityBinding
import com.brivonex.video.net.VideoViewModel
import java.io.Serializable

@Route(path = "/video1/ui/VideoCollectorSelectActivity")
class VideoCollectorSelectActivity : BaseBindingTitleActivity<VideoCollectorSelectActivityBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Filled from the intent's "router_bundle" extra by the generated injector; its optional
     * "VIDEO_COLLECTOR_ID" string preselects a collection.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    lateinit var mVideoViewModel: VideoViewModel
    val mListData = arrayListOf<VideoCollectorDetailData>()
    /**
     * Page asked for by the next initData call; the value 1 also makes the callback drop the old
     * rows and selection.
     */
    var mPageNum = 1
    lateinit var mSelectAdapter: VideoCollectorSelectAdapter
    /**
     * Kept across reloads so the matching row can be marked again after every fetch.
     */
    var mSelectedSeriesId: String? = null
    /**
     * Position of the marked row in mListData, or -1 when nothing is marked.
     */
    var mSelectedIndex = -1

    override fun initView() {
        baseRootDelegate.titleBar?.apply {
            title = getString(R.string.video_release_select_collection)
            rightTitle = getString(R.string.video_collection_list_create_title)
            rightView.setTextColor(getColors(R.color.C_423BB8))
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View) {
                    finish()
                }

                override fun onRightClick(v: View) {
                    ARouter.getInstance().build("/video1/ui/VideoCollectorEditActivity").navigation()
                }
            })
        }
        baseRootDelegate.apply {
            showLoading()
            setNetRetryClick {
                showLoading()
            }
        }
        extras?.getString("VIDEO_COLLECTOR_ID")?.let {
            mSelectedSeriesId = it
        }
        mSelectAdapter = VideoCollectorSelectAdapter(R.layout.video_collector_select_item, mListData)
        mBinding.rvRecyclerView.adapter = mSelectAdapter
    }

    override fun initViewModel() {
        mVideoViewModel = ViewModelProvider(this).get(VideoViewModel::class.java)
    }

    override fun initData() {
        // The first lambda ends the loading state and any pull-to-refresh, the second handles the
        // returned page, and the third shows the error layout.
        mVideoViewModel.getVideoCollectorList(mPageNum).observe(this, {
            it.handleResponse({
                baseRootDelegate.showContent()
                dismissLoadingDialog()
                mBinding.rlRefreshLayout.finishRefresh()
            }, {
                val data = it.data
                val list = data?.rows
                if (mPageNum == 1) {
                    mListData.clear()
                    mSelectedIndex = -1
                }
                // An empty first page shows the empty layout, while an empty later page only ends
                // load-more.
                if (list.isNullOrEmpty()) {
                    if (mPageNum == 1) {
                        baseRootDelegate.showEmpty("暂无视频集\n快点击右上角发布一个吧")
                    } else {
                        mBinding.rlRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    mListData.addAll(list)
                    // mPageNum moves to the server's nextPageNum only while more pages exist. For
                    // example, page 1 with nextPageNum 2 makes the next load-more ask for page 2.
                    if (!data!!.hasNext()) {
                        mBinding.rlRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.rlRefreshLayout.finishLoadMore()
                        mPageNum = data.nextPageNum
                    }
                }
                // If no row matches the saved id, mSelectedIndex stays -1 after a page-1 load.
                mListData.forEachIndexed { index, videoCollectorDetailData ->
                    if (videoCollectorDetailData.seriesId == mSelectedSeriesId) {
                        mSelectedIndex = index
                        videoCollectorDetailData.isSelected = true
                    }
                }

                mSelectAdapter.notifyDataSetChanged()
            }, {
                baseRootDelegate.showError()
            })
        })
    }

    override fun initListener() {
        mBinding.rlRefreshLayout.setOnRefreshListener(this)
        mBinding.rlRefreshLayout.setOnLoadMoreListener(this)
        // A click flips the clicked row and, if another row was marked, flips that one off. For
        // example, with row 2 marked, clicking 5 gives index 5; clicking 5 again gives -1 and a
        // null id.
        mSelectAdapter.setOnItemClickListener { _, _, position ->
            val selectedCollectorModel = mListData[position]
            selectedCollectorModel.isSelected = !selectedCollectorModel.isSelected
            if (mSelectedIndex >= 0 && mSelectedIndex != position) {
                val lastCollectorModel = mListData[mSelectedIndex]
                lastCollectorModel.isSelected = !lastCollectorModel.isSelected
            }
            mSelectedIndex = if (!selectedCollectorModel.isSelected) {
                -1
            } else {
                position
            }
            mSelectedSeriesId = if (mSelectedIndex >= 0) selectedCollectorModel.seriesId else null
            mSelectAdapter.notifyDataSetChanged()
        }
        mBinding.tvSure.clickDelay {
            val intent = Intent()
            // With no choice, or an index past the list end, an empty VideoCollectorDetailData is
            // returned, so the extra is always present.
            if (mSelectedIndex == -1 || mListData.size <= mSelectedIndex) {
                intent.putExtra("VIDEO_COLLECTOR_DETAIL_MODEL", VideoCollectorDetailData())
            } else {
                intent.putExtra("VIDEO_COLLECTOR_DETAIL_MODEL", mListData[mSelectedIndex] as Serializable)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun supportNetLayout(): Boolean = true

    /**
     * Pull-to-refresh starts again from page 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPageNum = 1
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // mPageNum already holds the next page, set by the previous successful fetch.
        initData()
    }

    override fun onResume() {
        // Reloads from page 1 on every resume except while mIsFirstIn is true, so a collection
        // made in the editor appears on return.
        if (!mIsFirstIn) {
            mPageNum = 1
            initData()
        }
        super.onResume()
    }
}
