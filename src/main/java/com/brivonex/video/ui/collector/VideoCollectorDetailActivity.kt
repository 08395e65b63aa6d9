/*
 * Shows one video collection: a header filled from the collection detail request and a paged list
 * of its available videos, with pull-to-refresh and load-more. initView reads the collection id
 * and the relation and task ids from the routed bundle, and initData then issues both requests
 * through VideoViewModel. Each response is passed to a separate action object. A per-video pop-up
 * leads to cancel-publish, delete, share, edit or move, and the title-bar menu deletes or edits
 * the collection itself. A move takes two steps: the chosen video is kept in mVideoDetailData, the
 * selection screen opens for a result, and onActivityResult completes the move.
 */
package com.brivonex.video.ui.collector

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.data.BaseListData
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.visible
import com.brivonex.commres.recyclerview.LinearItemDecoration
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.image.loader.ImageLoader
import com.brivonex.imageloader.listener.ImageListener
import com.brivonex.service.app.AppConfig
import com.brivonex.share.data.ShareDialogData
import com.brivonex.share.event.ShareListen
import com.brivonex.share.ui.ShareDialog
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.utils.string.StringUtil
import com.brivonex.video.R
import com.brivonex.video.adapter.VideoAdapter
import com.brivonex.video.data.VideoClickStatus
import com.brivonex.video.data.VideoCollectorDetailData
import com.brivonex.video.data.VideoDetailData
import com.brivonex.video.data.VideoResultData
import com.brivonex.video.data.VideoStateEnum
import com.brivonex.video.databinding.VideoCollectorDetailActivityBinding
import com.brivonex.video.net.VideoViewModel
import com.brivonex.video.ui.morePop.MorePopWindow
import com.brivonex.video.ui.morePop.VideoPopClick
import com.brivonex.wechat_export.service.WeChatService
import kotlin.jvm.JvmField
import razerdp.basepopup.BasePopupWindow

@Route(path = "/video1/ui/VideoCollectorDetailActivity", extras = 100)
class VideoCollectorDetailActivity : BaseBindingTitleActivity<VideoCollectorDetailActivityBinding>(), OnRefreshListener,
    OnLoadMoreListener {

    companion object{
        /**
         * Request code for the collection selection screen opened by the move option;
         * onActivityResult acts only on results that carry this code.
         */
        const val VIDEO_REQUEST_CODE = 9898
    }

    /**
     * Routed arguments, read in initView; any key may be absent, leaving the matching field null,
     * except the collection id, which becomes an empty string.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    /**
     * Filled by ARouter injection; shareToWeChat reaches it through safe calls, so nothing is
     * shared while it is null.
     */
    @JvmField
    @Autowired
    var weChatSer: WeChatService? = null

    /**
     * Backing list given to VideoAdapter; both click listeners index it by adapter position.
     */
    var mListData = arrayListOf<VideoDetailData>()
    /**
     * Starts as a default instance; deleteCollector and editCollector do nothing while its
     * seriesId is null, and gotoUploadPage sends it whole.
     */
    var mCollectorDetailData = VideoCollectorDetailData()
    lateinit var mListAdapter: VideoAdapter
    lateinit var mViewModel: VideoViewModel
    var mShareDialog: ShareDialog? = null
    /**
     * Video picked for a move; set when the move option is chosen and read by moveVideoCollector
     * once the selection screen returns.
     */
    var mVideoDetailData: VideoDetailData? = null
    /**
     * This screen only forwards the relation and task ids to the Weibo share page.
     */
    var mRelationId: String? = null
    var mRelationType: String? = null
    var mActivityTaskId: String? = null
    /**
     * Set in both handlers of the collection detail response; onResume reloads only once it is
     * true.
     */
    var mHasFirstRequest: Boolean = false
    /**
     * Id of the shown collection, sent as-is to the list and detail requests even when empty.
     */
    var mSeriesId: String = ""
    /**
     * Page asked for by getVideoListData; refresh, move and resume paths reset it to 1 before
     * loading.
     */
    var mPageNum:Int = 1

    override fun initView() {
        baseRootDelegate.getTitleBar()?.run {
            setTitle(getString(R.string.video_collector_detail_title))
            setRightIcon(getDrawables(R.mipmap.commres_black_dot_more))
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View) {
                    finish()
                }

                override fun onRightClick(v: View) {
                    showMoreDialogOfVideoCollector(v)
                }
            })
        }
        // Retrying after a network error shows the loading state and reruns both the list and the
        // detail request.
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            initData()
        }
        mSeriesId = extras?.getString("VIDEO_COLLECTOR_ID") ?: ""
        mRelationId = extras?.getString("VIDEO_RELATION_ID")
        mRelationType = extras?.getString("VIDEO_RELATION_TYPE")
        mActivityTaskId = extras?.getString("VIDEO_ACTIVITY_TASK_ID")
        mListAdapter = VideoAdapter(R.layout.video_list_item, mListData)
        mBinding.rvVideoList.addItemDecoration(LinearItemDecoration(this, 30, getColors(R.color.C_F5F7FD)))
        mBinding.rvVideoList.adapter = mListAdapter
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(VideoViewModel::class.java)
    }


    /**
     * Pull-to-refresh restarts from page 1 through refreshData.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    /**
     * Load-more requests whatever page mPageNum holds; this method does not change it.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getVideoListData()
    }

    internal fun refreshData(){
        mPageNum = 1
        getVideoListData()
    }

    /**
     * Starts the list request and the detail request together; they are observed separately, so
     * either may answer first.
     */
    override fun initData() {
        getVideoListData()
        mViewModel.getVideoCollectorDetail(mSeriesId).observe(this) { response: Response<VideoCollectorDetailData> ->
            handleResponse(response, {
                mHasFirstRequest = true
            }, {
                mHasFirstRequest = true
                // A null body keeps the previous detail data and header, which start empty.
                InitDataBindHeaderAction(response, this).invoke()
            })
        }
    }

    /**
     * Each call adds a new observation for status AVAILABLE, the current page and this collection.
     * The first handler finishes only load-more, while the second finishes only refresh before
     * passing the response to the update action.
     */
    fun getVideoListData() {
        mViewModel.getVideoListData("AVAILABLE", mPageNum, mSeriesId).observe(this) { response: Response<BaseListData<VideoDetailData>> ->
            handleResponse(response, {
                GetVideoListDataShowContentAction(this)()
                mBinding.rlRefreshLayout.finishLoadMore()
            }, {
                mBinding.rlRefreshLayout.finishRefresh()
                GetVideoListDataUpdateAction(response, this)()
            })
        }
    }

    /**
     * Builds the empty state for a collection with no videos, whose button opens the upload
     * screen; the adapter data is cleared first so no old rows stay beside it.
     */
    fun setListEmptyView(){
        val view = LayoutInflater.from(this).inflate(R.layout.commlib_net_empty, null)
        val tvTipTitle = view.findViewById<TextView>(R.id.tv_tip_title)
        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        val tvNext = view.findViewById<TextView>(R.id.tv_next)
        visible(tvTipTitle)
        tvTipTitle.text = "该视频集内暂无视频"
        tvTip.text = "快去发布视频填满这里吧～"
        visible(tvNext)
        tvNext.text = "去发布"
        tvNext.clickDelay { gotoUploadPage() }

        mListAdapter.data.clear()
        mListAdapter.setEmptyView(view)
    }

    /**
     * Opens the upload screen with the whole collection detail serialized into the bundle and the
     * video page named as the source.
     */
    fun gotoUploadPage(){
        val bundle = Bundle()
        bundle.putSerializable("VIDEO_COLLECTOR_DETAIL_MODEL", mCollectorDetailData)
        bundle.putString("PAGE_COME_SOURCE", "PAGE_COME_SOURCE_VIDEO")
        ARouter.getInstance().build("/video1/ui/VideoUploadPageActivity")
            .withBundle("router_bundle", bundle)
            .navigation()
    }

    override fun initListener() {
        mBinding.rlRefreshLayout.run {
            setOnRefreshListener(this@VideoCollectorDetailActivity)
            setOnLoadMoreListener(this@VideoCollectorDetailActivity)
        }
        // Drafts open in the upload editor; available and prepared videos open the detail page by
        // article id; any other state is ignored.
        mListAdapter.setOnItemClickListener { adapter, view, position ->
            val videoDetailData = mListData[position]
            when (videoDetailData.videoState) {
                VideoStateEnum.DRAFT -> {
                    gotoEditUploadActivity(videoDetailData)
                }
                VideoStateEnum.AVAILABLE -> {
                    val bundle = Bundle()
                    bundle.putString("VIDEO_ID", videoDetailData.articleId)
                    ARouter.getInstance().build("/video1/ui/VideoDetailActivity")
                        .withBundle("router_bundle", bundle)
                        .navigation()
                }
                VideoStateEnum.PREPARED -> {
                    val bundle = Bundle()
                    bundle.putString("VIDEO_ID", videoDetailData.articleId)
                    ARouter.getInstance().build("/video1/ui/VideoDetailActivity")
                        .withBundle("router_bundle", bundle)
                        .navigation()
                }
                else -> {}
            }
        }
        // Only the iv_more view of each row reports child clicks, and those open the per-video
        // menu.
        mListAdapter.addChildClickViewIds(R.id.iv_more)
        mListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val videoModel = mListData[position]
            showMoreDialog(videoModel, view)
        }
    }

    /**
     * Reopens the upload screen for an existing video by its article id, whereas gotoUploadPage
     * passes the collection model.
     */
    fun gotoEditUploadActivity(dataModel: VideoDetailData) {
        val bundle = Bundle()
        bundle.putString("VIDEO_ID", dataModel.articleId)
        bundle.putString("PAGE_COME_SOURCE", "PAGE_COME_SOURCE_VIDEO")
        ARouter.getInstance().build("/video1/ui/VideoUploadPageActivity")
            .withBundle("router_bundle", bundle)
            .navigation()
    }

    /**
     * Shows the per-video pop-up anchored below the tapped view, set up from the video's state,
     * and dispatches the chosen option; unlisted options do nothing.
     */
    fun showMoreDialog(dataModel: VideoDetailData, view: View) {
        val morePopWindow = MorePopWindow(view.context)
        morePopWindow.resetUI(dataModel.videoState, false)
        morePopWindow.setBlurBackgroundEnable(false)
        morePopWindow.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
        morePopWindow.setBackgroundColor(getColors(R.color.C_00FFFFFF))
        morePopWindow.showPopupWindow(view)
        morePopWindow.setOnSelectListener(object : VideoPopClick {
            override fun onPopClick(clickType: VideoClickStatus) {
                when (clickType) {
                    VideoClickStatus.VIDEO_LIST_CANCEL_PUBLISH ->{
                        showCancelPublishDialog(dataModel)
                    }
                    VideoClickStatus.VIDEO_LIST_DELETE -> {
                        showDeleteDialog(dataModel)
                    }
                    VideoClickStatus.VIDEO_LIST_SHARE -> {
                        showShareDialog(dataModel)
                    }
                    VideoClickStatus.VIDEO_LIST_EDIT -> {
                        gotoEditUploadActivity(dataModel)
                    }
                    VideoClickStatus.VIDEO_MOVE_COLLECTOR ->{
                        // The video is kept so that moveVideoCollector can find it when the result
                        // returns; the selection screen is given its current collection id.
                        mVideoDetailData = dataModel
                        val bundle = Bundle()
                        bundle.putString("VIDEO_COLLECTOR_ID", mVideoDetailData?.seriesId)
                        ARouter.getInstance().build("/video1/ui/VideoCollectorSelectActivity")
                            .withBundle("router_bundle", bundle)
                            .navigation(this@VideoCollectorDetailActivity, VIDEO_REQUEST_CODE)
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Completes a move after the selection screen returns and needs a stored video with a
     * non-empty article id. An empty returned id is the default case: isDefault becomes true and
     * the video's own seriesId is sent. For example, a returned "" for a video in "s1" sends
     * (articleId, true, "s1"), while a returned "s2" sends (articleId, false, "s2"). On success
     * the list reloads from page 1.
     */
    fun moveVideoCollector(seriesId: String?){
        if(mVideoDetailData?.articleId.isNullOrEmpty()){
            return
        }
        var isDefault = false
        var currentSeriesId = seriesId
        if(seriesId.isNullOrEmpty()){
            isDefault = true
            currentSeriesId = mVideoDetailData?.seriesId
        }

        showLoadingDialog()
        mViewModel.moveVideoCollectorRequest(mVideoDetailData?.articleId, isDefault, currentSeriesId).observe(this){
            handleResponse(it, {
                dismissLoadingDialog()
            }, {
                dismissLoadingDialog()
                mPageNum = 1
                getVideoListData()
            })
        }
    }

    /**
     * Only the positive button goes on to the delete request; cancelling just closes the dialog.
     */
    fun showDeleteDialog(dataModel: VideoDetailData) {
        CommDialog.Builder(this)
            .setContent(getString(R.string.video_delete_available))
            .setNegativeButton(getString(R.string.comm_cancel)) { dialog ->
                dialog.dismiss()
            }.setPositiveButton(getString(R.string.comm_ensure)) { dialog ->
                dialog.dismiss()
                deleteVideoArticleClick(dataModel)
            }.show()
    }

    /**
     * Does nothing for a video without an article id. Both handlers dismiss the loading dialog,
     * and only the second hands the video to the remove action.
     */
    fun deleteVideoArticleClick(dataModel: VideoDetailData) {
        dataModel.articleId?.let {
            showLoadingDialog()
            mViewModel.deleteVideoRequest(it).observe(this) { response: Response<VideoResultData> ->
                handleResponse(
                    response, {
                        dismissLoadingDialog()
                    }, {
                        dismissLoadingDialog()
                        DeleteVideoArticleRemoveAction(this, dataModel)()
                    }
                )
            }
        }
    }

    /**
     * Confirmation before cancel-publish; the request runs only from the positive button.
     */
    fun showCancelPublishDialog(dataModel: VideoDetailData) {
        CommDialog.Builder(this)
            .setContent(getString(R.string.video_dialog_cancel_publish_content))
            .setNegativeButton(getString(R.string.comm_cancel)) { dialog ->
                dialog.dismiss()
            }.setPositiveButton(getString(R.string.comm_ensure)) { dialog ->
                dialog.dismiss()
                cancelPublishVideoClick(dataModel)
            }.show()
    }

    /**
     * Skips videos without an article id; otherwise it shows loading, sends the cancel request and
     * dismisses loading in both handlers.
     */
    fun cancelPublishVideoClick(dataModel: VideoDetailData) {
        dataModel.articleId?.let {
            showLoadingDialog()
            mViewModel.cancelPublishOfVideo(it).observe(this) { response: Response<VideoResultData> ->
                handleResponse(
                    response, {
                        dismissLoadingDialog()
                    }, {
                        dismissLoadingDialog()
                        // Only available videos are listed, so an unpublished one leaves the list
                        CancelPublishRemoveItemAction(this, dataModel)()
                    }
                )
            }
        }
    }

    /**
     * Opens the share sheet for one video, with the share type and article id as arguments. The
     * listener acts only on the WEI_BO channel, which goes to the Weibo share page; it ignores
     * other channels.
     */
    fun showShareDialog(videoModel: VideoDetailData) {
        mShareDialog = ShareDialog()
        val args = Bundle()
        args.putString("key_share_type", "VIDEO_ARTICLE")
        args.putString("KET_SHARE_BUSINESS_ID", videoModel.articleId)
        mShareDialog!!.arguments = args
        mShareDialog!!.setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog)
        mShareDialog!!.setShareListen(object : ShareListen {
            override fun shareType(id: String?, key: String?, channelData: ShareDialogData?) {
                if (channelData?.channelType == "WEI_BO") {
                    goShareActivity(videoModel.articleId)
                }
            }
        })
        mShareDialog?.show(supportFragmentManager, "ShareDialog")
    }

    /**
     * Shares the video's page link to WeChat with its title and a description cut by
     * StringUtil.getArticleSub with limit 100. The app icon is decoded first so it can stand in
     * when the cover fails to load; on success the loaded bitmap, even a null one, is passed as
     * given.
     */
    fun shareToWeChat(detailData: VideoDetailData?, shareScene: Int) {
        detailData ?: return

        val shareTitle = detailData.title
        val shareContent = StringUtil.getArticleSub(100, detailData.description)
        val appIconBitmap = BitmapFactory.decodeResource(resources, R.drawable.common_logo_square)
        ImageLoader.getBitmap(AppConfig.application, detailData.coverUrl, object : ImageListener<Bitmap> {
            override fun onSuccess(bitmap: Bitmap?) {
                weChatSer?.shareH5ToWeChat(detailData.patientUrl, shareTitle, shareContent, bitmap , shareScene)
            }

            override fun onFailed(e: Exception) {
                weChatSer?.shareH5ToWeChat(detailData.patientUrl, shareTitle, shareContent, appIconBitmap , shareScene)
            }
        })
    }

    /**
     * Routes to the Weibo share page with the video id plus the relation and task ids this screen
     * received; a null id opens nothing.
     */
    fun goShareActivity(videoId: String?) {
        videoId?.let {
            val bundle = Bundle()
            bundle.putString("VIDEO_ID", videoId)
            bundle.putString("VIDEO_RELATION_ID", mRelationId)
            bundle.putString("VIDEO_RELATION_TYPE", mRelationType)
            bundle.putString("VIDEO_ACTIVITY_TASK_ID", mActivityTaskId)
            ARouter.getInstance().build("/video1/ui/ShareWeiboActivity")
                .withBundle("router_bundle", bundle)
                .navigation()
        }
    }

    /**
     * Collection-level menu from the title bar: delete asks for confirmation with a title, edit
     * opens the edit screen directly, and other options are ignored.
     */
    fun showMoreDialogOfVideoCollector(view: View) {
        val morePopWindow = MorePopWindow(view.context)
        morePopWindow.resetCollectorUI(true)
        morePopWindow.setBlurBackgroundEnable(false)
        morePopWindow.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
        morePopWindow.setBackgroundColor(getColors(R.color.C_00FFFFFF))
        morePopWindow.showPopupWindow(view)
        morePopWindow.setOnSelectListener(object : VideoPopClick {
            override fun onPopClick(clickType: VideoClickStatus) {
                when (clickType) {
                    VideoClickStatus.VIDEO_LIST_DELETE -> {
                        CommDialog.Builder(this@VideoCollectorDetailActivity)
                            .setTitle(getString(R.string.video_collection_delete_title_tip))
                            .setContent(getString(R.string.video_collection_delete_tip))
                            .setNegativeButton(getString(R.string.comm_cancel)) { dialog ->
                                dialog.dismiss()
                            }.setPositiveButton(getString(R.string.comm_ensure)) { dialog ->
                                dialog.dismiss()
                                deleteCollector()
                            }.show()
                    }
                    VideoClickStatus.VIDEO_LIST_EDIT -> {
                        editCollector()
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Deletes the shown collection when its seriesId is known and closes this screen on success,
     * since what it shows no longer exists.
     */
    fun deleteCollector(){
        mCollectorDetailData.seriesId?.let {
            showLoadingDialog()
            mViewModel.deleteVideoCollectorRequest(it).observe(this){ response: Response<Any> ->
                handleResponse(response, {
                    dismissLoadingDialog()
                }, {
                    dismissLoadingDialog()
                    finish()
                })
            }
        }
    }

    /**
     * Opens the collection edit screen; does nothing until a seriesId is known.
     */
    fun editCollector(){
        val seriesId = mCollectorDetailData.seriesId
        if(seriesId != null){
            val bundle = Bundle()
            bundle.putString("VIDEO_COLLECTOR_ID", seriesId)
            ARouter.getInstance().build("/video1/ui/VideoCollectorEditActivity")
                .withBundle("router_bundle", bundle)
                .navigation()
        }
    }

    override fun supportNetLayout(): Boolean {
        return true
    }

    /**
     * Reloads page 1 and the header whenever the screen comes back into view, for example from the
     * upload or edit screens it opens, but only after the detail request has answered once.
     */
    override fun onResume() {
        super.onResume()
        if(mHasFirstRequest){
            mPageNum = 1
            initData()
        }
    }


    /**
     * Handles only a RESULT_OK result for VIDEO_REQUEST_CODE with data. The chosen collection
     * arrives as a serialized VideoCollectorDetailData, and nothing happens when that extra is
     * missing. Its seriesId, possibly null or empty, decides the move in moveVideoCollector.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK && requestCode == VIDEO_REQUEST_CODE && data != null){
            val collectorDetail = data.getSerializableExtra("VIDEO_COLLECTOR_DETAIL_MODEL") as VideoCollectorDetailData?
            collectorDetail?.run {
                moveVideoCollector(seriesId)
            }
        }
    }
}
