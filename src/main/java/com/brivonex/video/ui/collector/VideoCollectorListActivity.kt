/*
 * Shows the user's video collections as a paged list with pull-to-refresh and load-more, and lets
 * them create, open, edit or delete a collection. initView takes the relation type, relation id
 * and task id from the injected extras bundle and binds the adapter to mListData. initData fetches
 * page mPageNum through VideoViewModel and appends the rows to that shared list. onResume and
 * pull-to-refresh reset mPageNum to 1, and load-more reuses it. Item taps pass the relation values
 * on to the detail screen, and the more icon opens a popup whose delete choice needs confirmation
 * before deleteCollector runs.
 */
package com.brivonex.video.ui.collector

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.video.R
import com.brivonex.video.adapter.VideoCollectorListAdapter
import com.brivonex.video.data.VideoClickStatus
import com.brivonex.video.data.VideoCollectorDetailData
import com.brivonex.video.databinding.VideoCollectorListActivityBinding
import com.brivonex.video.net.VideoViewModel
import com.brivonex.video.ui.morePop.MorePopWindow
import com.brivonex.video.ui.morePop.VideoPopClick
import android.view.Gravity
import android.view.View
import kotlin.jvm.JvmField
import razerdp.basepopup.BasePopupWindow

/**
 * 视频集合列表
 */

@Route(extras = 100, path = "/video1/ui/VideoCollectorListActivity")
class VideoCollectorListActivity : BaseBindingTitleActivity<VideoCollectorListActivityBinding>() {

    /**
     * lateinit, so initViewModel must run before any initData or deleteCollector call, or access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VideoViewModel
    lateinit var mListAdapter: VideoCollectorListAdapter
    /**
     * The same list instance is handed to the adapter, so it is changed in place and then
     * notifyDataSetChanged is called; assigning a new list here would leave the adapter showing
     * the old one.
     */
    var mListData = arrayListOf<VideoCollectorDetailData>()
    /**
     * Page number for the next request: it is set back to 1 on refresh and resume, and becomes the
     * server's nextPageNum only when a response reports more pages.
     */
    var mPageNum = 1
    /**
     * Collection count shown in tvNumber: it is taken from the server total on each load and
     * lowered locally after a delete.
     */
    private var mTotal = 0

    /**
     * Filled by the generated injector from the "router_bundle" intent extra, and null when the
     * activity is started without it.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null
    /**
     * Copied from extras in initView and forwarded to the detail screen, so it stays null when the
     * key is absent.
     */
    var mRelationType: String? = null
    var mRelationId: String? = null
    var mActivityTaskId: String? = null


    override fun initView() {
        //标题栏按钮
        baseRootDelegate.titleBar?.let {
            it.setTitle(getString(R.string.video_collection_list_title))
            it.setRightTitle(getString(R.string.video_collection_list_create_title))
            it.rightView.setTextColor(getColors(R.color.C_423BB8))
            it.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View) {
                    finish()
                }

                override fun onRightClick(v: View) {
                    ARouter.getInstance().build("/video1/ui/VideoCollectorEditActivity").navigation()
                }
            })
        }

        //网络请求
        baseRootDelegate.showLoading()
        // Retry shows the loader again and repeats the request for the current mPageNum.
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            initData()
        }
        // let assigns only non-null values, so a missing key leaves the field unchanged.
        extras?.getString("VIDEO_RELATION_TYPE")?.let { mRelationType = it }
        extras?.getString("VIDEO_RELATION_ID")?.let { mRelationId = it }
        extras?.getString("VIDEO_ACTIVITY_TASK_ID")?.let { mActivityTaskId = it }

        //列表展示
        mListAdapter = VideoCollectorListAdapter(R.layout.video_collector_list_item, mListData)
        mBinding.rcVideoList.adapter = mListAdapter
    }

    override fun initData() {
        // Each call observes a fresh request for the current page, tied to this activity's
        // lifecycle.
        mViewModel.getVideoCollectorList(mPageNum).observe(this) {
            handleResponse(it, {
                dismissLoadingDialog()
                baseRootDelegate.showContent()
                mBinding.refreshLayout.finishRefresh()
            }, suc = {
                val list = it.data?.rows
                if (mPageNum == 1) {
                    // Page 1 replaces the list instead of appending, so refresh and resume do not
                    // duplicate rows.
                    mListData.clear()
                }
                if (list.isNullOrEmpty()) {
                    // Empty result: on page 1 the empty state is shown; on a later page such as 3,
                    // load-more is marked finished instead.
                    if (mPageNum == 1) {
                        baseRootDelegate.showEmpty("暂无视频集\n快点击右上角发布一个吧")
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    mListData.addAll(list)
                    // mPageNum advances only when hasNext is true, so the last page leaves it
                    // where it was.
                    if (!it.data!!.hasNext()) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                        mPageNum = it.data!!.nextPageNum
                    }
                }
                mTotal = it.data?.total?.toInt() ?: 0
                mBinding.tvNumber.text =
                    getString(R.string.video_total) + it.data?.total + getString(R.string.video_collector_numbers)
                mListAdapter.notifyDataSetChanged()

            })
        }
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            mPageNum = 1
            initData()
        }
        // Load-more requests whatever mPageNum the previous successful response left.
        mBinding.refreshLayout.setOnLoadMoreListener {
            initData()
        }

        // position indexes mListData directly, which works because the adapter displays that same
        // list.
        mListAdapter.setOnItemClickListener { adapter, view, position ->
            val model = mListData[position]
            val bundle = Bundle()
            bundle.putString("VIDEO_COLLECTOR_ID", model.seriesId)
            bundle.putString("VIDEO_RELATION_ID", mRelationId)
            bundle.putString("VIDEO_RELATION_TYPE", mRelationType)
            bundle.putString("VIDEO_ACTIVITY_TASK_ID", mActivityTaskId)           //跳转详情
            ARouter.getInstance().build("/video1/ui/VideoCollectorDetailActivity")
                .withBundle("router_bundle", bundle).navigation()
        }

        // Registering iv_more is what makes the child click listener below fire for that view.
        mListAdapter.addChildClickViewIds(R.id.iv_more)
        mListAdapter.setOnItemChildClickListener { _, view, position ->
            val model = mListData[position]
            showMoreDialog(model, view)
        }
    }


    //视频集合弹窗
    fun showMoreDialog(dataModel: VideoCollectorDetailData, view: View) {
        // A new popup is built on every tap and anchored below the tapped more icon.
        val popupWindow = MorePopWindow(view.context)
        popupWindow.resetCollectorUI(false)
        popupWindow.setBlurBackgroundEnable(false)
        popupWindow.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
        popupWindow.setBackgroundColor(getColors(R.color.C_00FFFFFF))
        popupWindow.showPopupWindow(view)

        popupWindow.setOnSelectListener(object : VideoPopClick {
            override fun onPopClick(clickType: VideoClickStatus) {
                // Only the edit and delete choices are handled; any other VideoClickStatus is
                // ignored.
                when (clickType) {

                    VideoClickStatus.VIDEO_LIST_EDIT -> {
                        editCollector(dataModel)
                    }

                    VideoClickStatus.VIDEO_LIST_DELETE -> {
                        // Delete runs only from the positive button, which dismisses the dialog
                        // first.
                        CommDialog.Builder(this@VideoCollectorListActivity)
                            .setTitle(getString(R.string.video_collection_delete_title_tip))
                            .setContent(getString(R.string.video_collection_delete_tip))
                            .setNegativeButton(getString(R.string.comm_cancel)) {
                                it.dismiss()
                            }
                            .setPositiveButton(getString(R.string.comm_ensure)) {
                                it.dismiss()
                                deleteCollector(dataModel)
                            }.show()
                    }

                    else -> {}
                }
            }
        })
    }

    //删除视频集合
    fun deleteCollector(dataModel: VideoCollectorDetailData) {
        showLoadingDialog()
        dataModel.seriesId?.let {
            // The request is sent only when the collection has a seriesId.
            mViewModel.deleteVideoCollectorRequest(it).observe(this) { response ->
                handleResponse(response, {
                    dismissLoadingDialog()
                }, suc = {
                    mListData.remove(dataModel)
                    mListAdapter.notifyDataSetChanged()
                    // After a delete the count is the server total minus one.
                    mTotal = (mTotal - 1).coerceAtLeast(0)
                    mBinding.tvNumber.text = getString(R.string.video_total) + mTotal + getString(
                        R.string.video_collector_numbers)
                })
            }
        }
    }

    //编辑视频集合
    fun editCollector(dataModel: VideoCollectorDetailData) {
        val bundle = Bundle()
        // The editor gets only the collection id, not the relation values that the detail screen
        // receives.
        bundle.putString("VIDEO_COLLECTOR_ID", dataModel.seriesId)
        ARouter.getInstance().build("/video1/ui/VideoCollectorEditActivity")
            .withBundle("router_bundle", bundle).navigation()
    }

    override fun onResume() {
        super.onResume()
        // Reloading from page 1 on every resume shows current server data after returning from the
        // create, edit or detail screens.
        mPageNum = 1
        initData()
    }

    override fun supportNetLayout(): Boolean = true

    override fun initViewModel() {
        // ViewModelProvider(this) scopes the view model to this activity, so it survives
        // configuration changes.
        mViewModel = ViewModelProvider(this).get(VideoViewModel::class.java)

    }
}
