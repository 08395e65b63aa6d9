/*
 * Lists the user's videos of one type in a paged, pull-to-refresh list and lets them open, edit,
 * share, delete, cancel publishing or move a video between collections. Arguments given to
 * newInstance are copied into fields by lazyInit, and those fields then travel in the router
 * bundle of every detail, edit and share screen. Each network action calls a VideoViewModel
 * method, observes the returned data with this fragment as owner, and passes the responses to
 * handleResponse. Successful deletes and cancels edit mListData directly, while moves,
 * pull-to-refresh and resumes reload from page 1. Moving a video is two steps: the clicked item is
 * stored in mCurrentClickDetailData and a picker is started for a result, then onActivityResult
 * completes the move.
 */
package com.brivonex.video.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.commres.recyclerview.LinearItemDecoration
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.dialog.comm.IDialog
import com.brivonex.share.data.ShareDialogData
import com.brivonex.share.event.ShareListen
import com.brivonex.share.ui.ShareDialog
import com.brivonex.video.R
import com.brivonex.video.adapter.VideoAdapter
import com.brivonex.video.data.CheckBindWeiboData
import com.brivonex.video.data.VideoClickStatus
import com.brivonex.video.data.VideoCollectorDetailData
import com.brivonex.video.data.VideoDetailData
import com.brivonex.video.data.VideoStateEnum
import com.brivonex.video.databinding.VideoListFragmentBinding
import com.brivonex.video.net.VideoViewModel
import com.brivonex.video.ui.morePop.MorePopWindow
import com.brivonex.video.ui.morePop.VideoPopClick
import razerdp.basepopup.BasePopupWindow

/**
 * describe：我的视频管理
 */
class VideoListFragment : BaseBindingTitleFragment<VideoListFragmentBinding>(),
    OnLoadMoreListener,
    OnRefreshListener {

    /**
     * Backing list shared with mListAdapter, which is built on this same list, so removing from it
     * and calling notifyDataSetChanged updates the rows. Click positions index straight into it.
     */
    internal val mListData = arrayListOf<VideoDetailData>()
    /**
     * Assigned in initView, so initListener, setListEmptyView and the response handlers must run
     * after it.
     */
    internal lateinit var mListAdapter: VideoAdapter

    private var mCheckBindWeiboData = CheckBindWeiboData()

    private lateinit var mViewModel: VideoViewModel
    private var mShareDialog: ShareDialog? = null

    /**
     * Used when the arguments carry no VIDEO_TYPE, and sent with every list request.
     */
    private var mVideoType = "AVAILABLE"
    /**
     * Page sent by getVideoList; refreshData resets it to 1. It is internal, so the response
     * handlers built in getVideoList can reach it.
     */
    internal var mPageNum = 1
    /**
     * While true, onResume skips its refresh, so the first load comes only from lazyInit.
     */
    internal var mFirstLoad = true

    // 活动id
    private var mRelationId: String? = null
    // 活动类型
    private var mRelationType: String? = null
    // 活动任务id
    private var mActivityTaskId: String? = null

    companion object {
        /**
         * Request code for the collection picker; onActivityResult acts only on results carrying
         * it.
         */
        const val VIDEO_REQUEST_CODE = 3412

        @JvmStatic
        fun newInstance(videoType: String, relationType: String?, relationId: String?, activityTaskId: String?) =
            VideoListFragment().apply {
                // These keys must match the ones read in lazyInit. A null relation value is stored
                // as null there and leaves the matching field unchanged.
                arguments = Bundle().apply {
                    putString("VIDEO_TYPE", videoType)
                    putString("VIDEO_RELATION_TYPE", relationType)
                    putString("VIDEO_RELATION_ID", relationId)
                    putString("VIDEO_ACTIVITY_TASK_ID", activityTaskId)
                }
            }
    }

    override fun supportNetLayout(): Boolean {
        return true
    }

    /**
     * Hides the title bar and wires the network retry to show loading and rerun lazyInit, which
     * re-reads the arguments and fetches the current page again.
     */
    override fun initView() {
        baseRootDelegate.apply {
            titleBar?.gone()
            setNetRetryClick {
                showLoading()
                lazyInit()
            }
        }
        mListAdapter = VideoAdapter(R.layout.video_list_item, mListData)
        mBinding.recyclerView.apply {
            val linearItemDecoration = LinearItemDecoration(
                requireContext(),
                30,
                getColors(R.color.C_F5F7FD)
            )
            addItemDecoration(linearItemDecoration)
            adapter = mListAdapter
        }
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this)[VideoViewModel::class.java]
    }

    /**
     * Copies each argument only when it is present, so a missing key keeps the field's previous
     * value (the default type, or null), then loads the list.
     */
    override fun lazyInit() {
        arguments?.getString("VIDEO_TYPE")?.let {
            mVideoType = it
        }
        arguments?.getString("VIDEO_RELATION_ID")?.let {
            mRelationId = it
        }
        arguments?.getString("VIDEO_ACTIVITY_TASK_ID")?.let {
            mActivityTaskId = it
        }
        arguments?.getString("VIDEO_RELATION_TYPE")?.let {
            mRelationType = it
        }
        getVideoList()
    }

    /**
     * Asks the view model for page mPageNum of mVideoType and observes the result with the
     * fragment as lifecycle owner. The response goes to handleResponse with three handler objects
     * built from this fragment, the second of which also receives the response. Called from
     * lazyInit, the retry button, refresh and load-more.
     */
    fun getVideoList() {
        val data = mViewModel.getVideoListData(mVideoType, mPageNum)
        data.observe(this) { response ->
            handleResponse(
                response,
                GetVideoListFinishRefresh(this),
                GetVideoListHandleResponse(response, this),
                GetVideoListShowError(this)
            )
        }
    }

    /**
     * Builds the empty state from a shared layout with this screen's own title and hint, clears
     * the adapter data and installs the view. Called when a delete or cancel removes the last
     * remaining item.
     */
    internal fun setListEmptyView() {
        val emptyView = LayoutInflater.from(requireContext())
            .inflate(R.layout.commlib_net_empty, null)
        val tvTipTitle = emptyView.findViewById<TextView>(R.id.tv_tip_title)
        val tvTip = emptyView.findViewById<TextView>(R.id.tv_tip)
        tvTipTitle.visible()
        tvTipTitle.text = "暂无视频"
        tvTip.text = "快点击右上角发布一个吧"
        mListAdapter.data.clear()
        mListAdapter.setEmptyView(emptyView)
    }

    override fun initListener() {
        mBinding.refreshLayout.apply {
            setOnRefreshListener(this@VideoListFragment)
            setOnLoadMoreListener(this@VideoListFragment)
        }

        // Drafts open the upload editor, available and prepared videos open the detail screen with
        // the relation ids, and any other state does nothing.
        mListAdapter.setOnItemClickListener { _, _, position ->
            val dataModel = mListData[position]
            when (dataModel.videoState) {
                VideoStateEnum.DRAFT -> {
                    // 进入编辑
                    gotoEditUploadActivity(dataModel)
                }
                VideoStateEnum.AVAILABLE, VideoStateEnum.PREPARED -> {
                    val bundle = Bundle()
                    bundle.putString("VIDEO_ID", dataModel.articleId)
                    bundle.putString("VIDEO_RELATION_ID", mRelationId)
                    bundle.putString("VIDEO_ACTIVITY_TASK_ID", mActivityTaskId)
                    bundle.putString("VIDEO_RELATION_TYPE", mRelationType)
                    ARouter.getInstance()
                        .build("/video1/ui/VideoDetailActivity")
                        .withBundle("router_bundle", bundle).navigation()
                }
                else -> {

                }
            }
        }

        // Registers iv_more as a child click target; without it, the child click listener below
        // would not fire for that view.
        mListAdapter.addChildClickViewIds(R.id.iv_more)
        mListAdapter.setOnItemChildClickListener { _, view, position ->
            val dataModel = mListData[position]
            showMoreDialog(dataModel, view)
        }
    }

    /**
     * Opens the upload page for an existing video, with PAGE_COME_SOURCE naming this list as the
     * caller. Shared by draft item clicks and the popup's edit action.
     */
    private fun gotoEditUploadActivity(dataModel: VideoDetailData) {
        val bundle = Bundle()
        bundle.putString("VIDEO_ID", dataModel.articleId)
        bundle.putString("VIDEO_RELATION_ID", mRelationId)
        bundle.putString("VIDEO_ACTIVITY_TASK_ID", mActivityTaskId)
        bundle.putString("VIDEO_RELATION_TYPE", mRelationType)
        bundle.putString("PAGE_COME_SOURCE", "PAGE_COME_SOURCE_VIDEO")
        ARouter.getInstance()
            .build("/video1/ui/VideoUploadPageActivity")
            .withBundle("router_bundle", bundle).navigation()
    }

    /**
     * Shows a popup anchored below the tapped more button, after passing the video state to
     * resetUI. The chosen action is dispatched to the matching dialog or screen, and unknown
     * actions are ignored.
     */
    private fun showMoreDialog(dataModel: VideoDetailData, view: View) {
        val morePopUp = MorePopWindow(view.context)
        morePopUp.apply {
            resetUI(dataModel.videoState, false)
            setBlurBackgroundEnable(false)
            setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
            setBackgroundColor(getColors(R.color.C_00FFFFFF))
            showPopupWindow(view)
            setOnSelectListener(object : VideoPopClick {
                override fun onPopClick(clickType: VideoClickStatus) {
                    when (clickType) {
                        VideoClickStatus.VIDEO_LIST_EDIT -> {
                            // 编辑
                            gotoEditUploadActivity(dataModel)
                        }
                        VideoClickStatus.VIDEO_LIST_SHARE -> {
                            // 分享
                            showShareDialog(dataModel)
                        }
                        VideoClickStatus.VIDEO_LIST_DELETE -> {
                            // 删除
                            showDeleteDialog(dataModel)
                        }
                        VideoClickStatus.VIDEO_LIST_CANCEL_PUBLISH -> {
                            // 取消发布
                            showCancelPublishDialog(dataModel)
                        }
                        // The item is kept in a field because the move only finishes later in
                        // onActivityResult, after the picker returns.
                        VideoClickStatus.VIDEO_MOVE_COLLECTOR -> {
                            // 移动视频合集
                            mCurrentClickDetailData = dataModel
                            gotoCollectorSelectActivity()
                        }
                        else -> {

                        }
                    }
                }
            })
        }
    }

    /**
     * The item whose move was last requested; every move click overwrites it. Read by
     * gotoCollectorSelectActivity and moveVideoCollector.
     */
    internal var mCurrentClickDetailData: VideoDetailData? = null

    /**
     * Passes the item's current seriesId (null if it has none) to the picker. The picker is
     * started through the host activity for a result, using VIDEO_REQUEST_CODE.
     */
    fun gotoCollectorSelectActivity() {
        val bundle = Bundle()
        bundle.putString("VIDEO_COLLECTOR_ID", mCurrentClickDetailData?.seriesId)
        ARouter.getInstance()
            .build("/video1/ui/VideoCollectorSelectActivity")
            .withBundle("router_bundle", bundle)
            .navigation(activity, VIDEO_REQUEST_CODE)
    }

    /**
     * The confirm text depends on state: prepared and available videos each have their own string,
     * and every other state shares a generic one. Deletion runs only from the positive button,
     * after the dialog is dismissed.
     */
    private fun showDeleteDialog(articleData: VideoDetailData) {
        val deleteContent = when (articleData.videoState) {
            VideoStateEnum.PREPARED -> {
                getString(R.string.video_delete_prepared)
            }
            VideoStateEnum.AVAILABLE -> {
                getString(R.string.video_delete_available)
            }
            else -> {
                getString(R.string.video_dialog_delete_content)
            }
        }
        CommDialog.Builder(requireContext())
            .setTitle(getString(R.string.video_delete_title))
            .setContent(deleteContent)
            .setNegativeButton(getString(R.string.comm_cancel)) {
                it.dismiss()
            }.setPositiveButton(getString(R.string.comm_ensure)) {
                it.dismiss()
                // 删除该视频
                deleteVideoArticleClick(articleData)
            }.show()
    }

    /**
     * A null articleId makes the action a no-op and shows no loader. The first handler only
     * dismisses the loader. The second also removes the item locally instead of reloading, and
     * switches to the empty view if the list is now empty.
     */
    private fun deleteVideoArticleClick(dataModel: VideoDetailData) {
        dataModel.articleId?.let {
            showLoadingDialog()
            val data = mViewModel.deleteVideoRequest(it)
            data.observe(this) { response ->
                handleResponse(
                    response,
                    {
                        dismissLoadingDialog()
                    },
                    {
                        dismissLoadingDialog()
                        mListData.remove(dataModel)
                        mListAdapter.notifyDataSetChanged()
                        if (mListData.isEmpty()) {
                            setListEmptyView()
                        }
                    }
                )
            }
        }
    }

    /**
     * 移动视频合集
     */
    private fun moveVideoCollector(seriesId: String?, seriesName: String?) {
        // Nothing happens if the stored item has a null or empty articleId. An empty seriesId from
        // the picker means moving out, and the request then targets the item's current series. For
        // example, with the item in series "A", a picker result of null gives moveOut true and
        // moveId "A", while a result of "B" gives moveOut false and moveId "B". Success reloads
        // from page 1.
        mCurrentClickDetailData?.articleId?.let {
            if (it.isNotEmpty()) {
                val moveOut = seriesId.isNullOrEmpty()
                val moveId = if (moveOut) mCurrentClickDetailData?.seriesId else seriesId
                showLoadingDialog()
                val data = mViewModel.moveVideoCollectorRequest(
                    mCurrentClickDetailData?.articleId,
                    moveOut,
                    moveId
                )
                data.observe(this) { response ->
                    handleResponse(
                        response,
                        {
                            dismissLoadingDialog()
                        },
                        {
                            dismissLoadingDialog()
                            refreshData()
                        }
                    )
                }
            }
        }
    }

    /**
     * Confirmation before cancelling publication; the request is sent only from the positive
     * button.
     */
    private fun showCancelPublishDialog(dataModel: VideoDetailData) {
        CommDialog.Builder(requireContext()).setContent(
            getString(R.string.video_dialog_cancel_publish_content)
        ).setNegativeButton(
            getString(R.string.comm_cancel)
        ) { dialog: IDialog ->
            dialog.dismiss()
        }.setPositiveButton(
            getString(R.string.comm_ensure)
        ) { dialog: IDialog ->
            dialog.dismiss()
            cancelPublishVideoClick(dataModel)
        }.show()
    }

    /**
     * Follows the same flow as deleting: a null id does nothing, and on success the item leaves
     * this list locally, with the empty view shown if nothing remains.
     */
    private fun cancelPublishVideoClick(dataModel: VideoDetailData) {
        dataModel.articleId?.let {
            showLoadingDialog()
            val data = mViewModel.cancelPublishOfVideo(it)
            data.observe(this) { response ->
               handleResponse(
                    response,
                    {
                        dismissLoadingDialog()
                    },
                    {
                        dismissLoadingDialog()
                        mListData.remove(dataModel)
                        mListAdapter.notifyDataSetChanged()
                        if (mListData.isEmpty()) {
                            setListEmptyView()
                        }
                    }
                )
            }
        }
    }

    /**
     * A new ShareDialog is created on each call and kept in mShareDialog, with the share type and
     * the article id as business id in its arguments. Only the WEI_BO channel type triggers
     * navigation from this listener; other channels get no extra action here.
     */
    private fun showShareDialog(videoModel: VideoDetailData) {
        mShareDialog = ShareDialog()
        mShareDialog?.let {
            val args = Bundle()
            args.putString("key_share_type", "VIDEO_ARTICLE")
            args.putString("KET_SHARE_BUSINESS_ID", videoModel.articleId)
            it.arguments = args
            it.setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog)
            it.setShareListen(object : ShareListen {
                override fun shareType(type: String?, id: String?, data: ShareDialogData?) {
                    if (data?.channelType == "WEI_BO") {
                        // 跳转微博分享页
                        goShareActivity(videoModel.articleId)
                    }
                }
            })
        }
        mShareDialog?.show(childFragmentManager, "ShareDialog")
    }

    /**
     * Opens the Weibo share screen only for a non-null, non-empty id, forwarding the relation ids
     * read in lazyInit.
     */
    private fun goShareActivity(videoId: String?) {
        videoId?.let {
            if (it.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString("VIDEO_ID", it)
                bundle.putString("VIDEO_RELATION_ID", mRelationId)
                bundle.putString("VIDEO_RELATION_TYPE", mRelationType)
                bundle.putString("VIDEO_ACTIVITY_TASK_ID", mActivityTaskId)
                ARouter.getInstance()
                    .build("/video1/ui/ShareWeiboActivity")
                    .withBundle("router_bundle", bundle).navigation()
            }
        }
    }

    /**
     * Loads with the current mPageNum; this method does not change the page number itself.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getVideoList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    /**
     * Resets to the first page before loading. Used by pull-to-refresh, successful moves and
     * onResume.
     */
    private fun refreshData() {
        mPageNum = 1
        getVideoList()
    }

    /**
     * Reloads page 1 on each resume once mFirstLoad is false, so changes made on screens opened
     * from here appear when the user returns.
     */
    override fun onResume() {
        super.onResume()
        if (!mFirstLoad) {
            // 刷新列表
            refreshData()
        }
    }

    /**
     * Acts only on an OK result for VIDEO_REQUEST_CODE that carries data. The extra is cast to
     * VideoCollectorDetailData, and its seriesId decides between moving in and moving out in
     * moveVideoCollector.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == VIDEO_REQUEST_CODE && data != null) {
            data.getSerializableExtra("VIDEO_COLLECTOR_DETAIL_MODEL")?.let {
                val videoCollectorData = it as VideoCollectorDetailData
                moveVideoCollector(videoCollectorData.seriesId, videoCollectorData.seriesName)
            }
        }
    }
}
