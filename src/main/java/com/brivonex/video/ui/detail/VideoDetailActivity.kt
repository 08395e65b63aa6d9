/*
 * Shows one video's details. initView reads ids from the router bundle and initData asks the view
 * model for the detail; each response goes to handler objects built with this activity, and
 * resetUIView fills the player and text views from mVideoDetailData. The player is built in
 * initVideoPlayer and works with an OrientationUtils created in initView, which stays disabled
 * until playback is prepared and is switched by the fullscreen lock. The title-bar more button
 * opens a popup whose choices open the report, share, delete, move-to-collection or edit flows.
 * The move choice comes back through onActivityResult into moveVideoCollector, and the lifecycle
 * callbacks pause, resume and release playback.
 */
package com.brivonex.video.ui.detail

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.SeekParameters
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.dialog.CommonPopupWindow
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.image.loader.displayImage
import com.brivonex.login_export.service.LoginService
import com.brivonex.share.data.ShareDialogData
import com.brivonex.share.event.ShareListen
import com.brivonex.share.ui.ShareDialog
import com.brivonex.video.R
import com.brivonex.video.data.CommentItemData
import com.brivonex.video.data.VideoClickStatus
import com.brivonex.video.data.VideoCollectorDetailData
import com.brivonex.video.data.VideoDetailData
import com.brivonex.video.data.VideoStateEnum
import com.brivonex.video.databinding.VideoDetailActivityBinding
import com.brivonex.video.net.VideoViewModel
import com.brivonex.video.ui.morePop.MorePopWindow
import com.brivonex.video.ui.morePop.VideoPopClick
import com.brivonex.wechat_export.service.WeChatService
import kotlin.jvm.JvmField
import razerdp.basepopup.BasePopupWindow
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

@Route(path = "/video1/ui/VideoDetailActivity", extras = 100)
class VideoDetailActivity : BaseBindingTitleActivity<VideoDetailActivityBinding>() {
    companion object {
        /**
         * Passed when opening the collection selection screen and checked again in
         * onActivityResult, so the two places must use the same value.
         */
        const val VIDEO_REQUEST_CODE = 6525
    }

    /**
     * Filled by ARouter under the key "router_bundle", the same key this screen uses for the
     * bundles it sends; initView reads the ids from it, and a null bundle leaves every id at its
     * default.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null
    /**
     * Assigned in initViewModel; getVideoDetailInfo and the delete and move requests all read it,
     * so it must be set before initData first runs.
     */
    lateinit var mViewModel: VideoViewModel
    /**
     * Stays empty until the extras carry VIDEO_ID; it is sent as articleId for the detail request
     * and as the business id of the share dialog.
     */
    var mVideoId = ""
    /**
     * This and the next two ids are only copied from the extras and forwarded to the edit and
     * share screens.
     */
    var mRelationType: String? = null
    var mRelationId: String? = null
    var mActivityTaskId: String? = null
    @Autowired
    @JvmField
    var weChatSer: WeChatService? = null
    /**
     * Created on the first share and reused after that, so its arguments keep the mVideoId that
     * was current when it was first built.
     */
    var mShareDialog: ShareDialog? = null

    //返回响应实体
    var mVideoDetailData: VideoDetailData? = null

    //视频是否首次播放
    var mIsPlay: Boolean = false

    //页面被挂起的时候视频是否正在播放
    var mIsPlayingWhenPause: Boolean = false

    //评论、视频数据加载成功的标识
    var mLoadingCommentSuc = false
    /**
     * Flag paired with mLoadingCommentSuc; neither is read by the code shown here.
     */
    var mLoadingVideoSuc = false

    /**
     * Builds the title bar and the network retry, then copies ids from the extras; each key
     * overwrites its field only when present, so a missing key leaves "" or null.
     */
    override fun initView() {
        getBaseRootDelegate().titleBar?.let {
            it.title = "视频详情"
            it.setRightIcon(getDrawables(R.mipmap.commres_black_dot_more))
            it.rightView.clickDelay {
                // Passing false with no comment makes the popup show the video actions rather than
                // the comment actions.
                showMorePopWindow(it.rightView, false, null)
            }
        }
        getBaseRootDelegate().setNetRetryClick {
            // The retry shows the loading state and then repeats initData, which starts a fresh
            // detail request.
            getBaseRootDelegate().showLoading()
            initData()
        }
        extras?.getString("VIDEO_ID")?.let {
            mVideoId = it
        }
        extras?.getString("VIDEO_RELATION_TYPE")?.let {
            mRelationType = it
        }
        extras?.getString("VIDEO_RELATION_ID")?.let {
            mRelationId = it
        }
        extras?.getString("VIDEO_ACTIVITY_TASK_ID")?.let {

            mActivityTaskId = it
        }

        //设置旋转
        orientationUtils = OrientationUtils(this, mBinding.detailPlayer)
        //初始化不打开外部的旋转
        orientationUtils.isEnable = false
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this)[VideoViewModel::class.java]
    }

    override fun initData() {
        getVideoDetailInfo()
    }

    /**
     * Each call gets a new LiveData from the view model and observes it with this activity as
     * owner; the first load, pull-to-refresh, the retry and onResume all go through here, and each
     * one adds its own observer.
     */
    fun getVideoDetailInfo() {
        val videoDetail = mViewModel.getVideoDetail(articleId = mVideoId)
        videoDetail.observe(this) {
            it.handleResponse(GetVideoDetailRefreshed(this), GetVideoDetailSuccess(this, it), GetVideoDetailError(this, it))
        }
    }

    /**
     * 刷新界面
     */
    fun resetUIView() {
        // The player is rebuilt on every successful load, because initVideoPlayer creates new
        // options each time; this is skipped while the detail is still null.
        if (mVideoDetailData != null) {
            initVideoPlayer(mVideoDetailData!!)
        }
        // A null or empty fileUrl, which includes a null detail, shows the tip and cover overlay
        // in place of the video.
        if (!mVideoDetailData?.fileUrl.isNullOrEmpty()) {
            mBinding.tvVideoTip.gone()
            mBinding.llCover.gone()
        } else {
            mBinding.tvVideoTip.visible()
            mBinding.llCover.visible()
        }
        // The top tip is shown only in the PREPARED state with a non-empty time string; in
        // PREPARED with an empty string, tvTopTip keeps the visibility and text it already had.
        if (mVideoDetailData?.videoState == VideoStateEnum.PREPARED) {
            if (!mVideoDetailData?.prePubTimeStr.isNullOrEmpty()) {
                mBinding.tvTopTip.visible()
                mBinding.tvTopTip.text = mVideoDetailData?.prePubTimeStr!!
            }
        } else {
            mBinding.tvTopTip.gone()
        }
        mBinding.tvVideoTitle.text = mVideoDetailData?.title
        mBinding.tvPublishTime.text = mVideoDetailData?.publishTimeStr
        mBinding.tvContent.text = mVideoDetailData?.description
        if (mVideoDetailData?.seriesName.isNullOrEmpty()) {
            mBinding.tvCollectorName.gone()
        } else {
            mBinding.tvCollectorName.visible()
            mBinding.tvCollectorName.text = mVideoDetailData?.seriesName
        }
        // Only an exact 0 takes the first branch; any other value, including a null from missing
        // data, is shown through toString.
        if (mVideoDetailData?.readNum == 0) {
            mBinding.tvNumber.text = "0"
        } else
            mBinding.tvNumber.text = mVideoDetailData?.readNum.toString()

        // readNumHq is a string, so null and "" both show "0".
        if (mVideoDetailData?.readNumHq.isNullOrEmpty()) {
            mBinding.tvHighNumber.text = "0"

        } else
            mBinding.tvHighNumber.text = mVideoDetailData?.readNumHq
    }

    /**
     * Created in initView and read by the player callbacks; onDestroy checks isInitialized before
     * releasing it.
     */
    lateinit var orientationUtils: OrientationUtils

    /**
     * 初始化视频播放器
     */
    fun initVideoPlayer(bean: VideoDetailData) {
        // The player's own title and back button are hidden because the activity's title bar takes
        // their place.
        mBinding.detailPlayer.titleTextView.gone()
        mBinding.detailPlayer.backButton.gone()
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // A new thumbnail view is made and loaded from coverUrl each time the player is rebuilt.
        imageView.displayImage(bean.coverUrl)

        // The options turn on touch gestures, hide the status and action bars in fullscreen,
        // follow system rotation, show the lock in fullscreen, cache while playing and let the
        // thumbnail start playback; build applies them to detailPlayer.
        val gsyVideoOption = GSYVideoOptionBuilder()
        gsyVideoOption.setThumbImageView(imageView)
            .setIsTouchWiget(true)
            .setFullHideStatusBar(true)
            .setFullHideActionBar(true)
            .setRotateWithSystem(true)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setCacheWithPlay(true)
            .setThumbPlay(true)
            .setShowPauseCover(true)
            .setUrl(bean.fileUrl)
            .setVideoTitle(bean.title)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                // Rotation is enabled only once playback is prepared, copying the player's
                // rotate-with-system flag. mIsPlay tells onDestroy to release the player. With the
                // Exo manager, seeks snap to the next sync frame.
                override fun onPrepared(url: String, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    //开始播放了才能旋转和全屏
                    orientationUtils.isEnable = mBinding.detailPlayer.isRotateWithSystem
                    mIsPlay = true
                    val manager = mBinding.detailPlayer.gsyVideoManager.player
                    if (manager is Exo2PlayerManager) {
                       manager.setSeekParameter( SeekParameters.NEXT_SYNC)
                    }
                }

                // Fullscreen uses a transparent status bar with no system-window fitting;
                // onQuitFullscreen and onConfigurationChanged restore the portrait style.
                override fun onEnterFullscreen(url: String, vararg objects: Any?) {
                    super.onEnterFullscreen(url, *objects)
                    //隐藏状态栏
                    ImmersionBar.with(this@VideoDetailActivity)
                        .fitsSystemWindows(false)
                        .transparentStatusBar()
                        .navigationBarColor(R.color.C_000000)
                        .statusBarDarkFont(false, 0.2f)
                        .navigationBarDarkIcon(false, 0.2f)
                        .init()
                }

                override fun onAutoComplete(url: String, vararg objects: Any?) {
                    super.onAutoComplete(url, *objects)
                }

                override fun onClickStartError(url: String, vararg objects: Any?) {
                    super.onClickStartError(url, *objects)
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                    // The orientation is returned to portrait before the base class's immersion
                    // bar is applied again.
                    super.onQuitFullscreen(url, *objects)
                    //去掉状态栏
                    orientationUtils.backToProtVideo()
                    initImmersionBar(true)
                }
            }).setLockClickListener { view, lock -> //配合下方的onConfigurationChanged
                orientationUtils.isEnable = !lock
            }.build(mBinding.detailPlayer)
        //设置全屏按键功能
        mBinding.detailPlayer.fullscreenButton.setOnClickListener {
            // The orientation is resolved before the window enters fullscreen, so rotation and
            // fullscreen change together.
            orientationUtils.resolveByClick()
            mBinding.detailPlayer.startWindowFullscreen(this, false, false)
        }
    }


    override fun initListener() {
        // Load-more is turned off, so the refresh layout only supports pull-to-refresh, which
        // repeats initData.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener {
            initData()
        }
        mBinding.tvTips.clickDelay {
            showTipsDialog()
        }
    }

    /**
     * 展示温馨提示的Popwindow
     */
    fun showTipsDialog() {
        // Popup anchored to tvTips and shown above it, with no blurred background.
        val mPop = CommonPopupWindow(mBinding.tvTips.context)
        mPop.setBlurBackgroundEnable(false)
        // 设置pop自后向跳出
        mPop.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP)
        mPop.showPopupWindow(mBinding.tvTips)
    }

    /**
     * 展示更多Popwindow
     */
    fun showMorePopWindow(view: View?, isComment: Boolean, commentData: CommentItemData?) {
        // The popup is shown first and then reset. For a comment, the owner check compares the
        // comment's fromUserId with the id from LoginService; otherwise the menu follows the
        // current videoState.
        val mPop = MorePopWindow(this)
        mPop.setBlurBackgroundEnable(false)
        // 设置pop自后向跳出
        mPop.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
        // 设置背景颜色
        mPop.setBackgroundColor(getColors(R.color.C_00FFFFFF))
        mPop.showPopupWindow(view)
        when {
            isComment -> {
                mPop.resetCommentUi(commentData?.fromUserId == ARouter.getInstance()
                    .navigation(LoginService::class.java).getUserId())
            }

            else -> {
                mPop.resetUI(mVideoDetailData?.videoState, false)
            }
        }
        // The delete text is chosen when the popup opens and is captured by the listener, so a
        // later state change doesn't change it; a null or unknown state gives "".
        val deleteTip = when (mVideoDetailData?.videoState) {
            VideoStateEnum.DRAFT -> {
                getStrings(R.string.video_draft)
            }

            VideoStateEnum.PREPARED -> {
                getStrings(R.string.video_prepared)
            }

            VideoStateEnum.AVAILABLE -> {
                getStrings(R.string.video_available)
            }

            else -> {
                ""
            }
        }
        // Report sends the comment id; move opens the selection screen for a result with the
        // current seriesId; edit forwards the ids plus a source marker; any other click type does
        // nothing here.
        mPop.setOnSelectListener(object : VideoPopClick {
            override fun onPopClick(clickType: VideoClickStatus) {
                when (clickType) {
                    VideoClickStatus.VIDEO_COMMENT_TO_REPORT -> {
                        //举报评论
                        val bundle = Bundle()
                        bundle.putString("COMMENT_ID", commentData?.commentId)
                        ARouter.getInstance()
                            .build("/video1/ui/ReportActivity")
                            .withBundle("router_bundle", bundle)
                            .navigation()
                    }

                    VideoClickStatus.VIDEO_LIST_SHARE -> {
                        showShareDialog()
                    }

                    VideoClickStatus.VIDEO_LIST_DELETE -> {
                        showDeleteArticleDialog(deleteTip)
                    }

                    VideoClickStatus.VIDEO_MOVE_COLLECTOR -> {
                        //移动到这个列表
                        val bundle = Bundle()
                        bundle.putString("VIDEO_COLLECTOR_ID", mVideoDetailData?.seriesId)
                        ARouter.getInstance()
                            .build("/video1/ui/VideoCollectorSelectActivity")
                            .withBundle("router_bundle", bundle)
                            .navigation(this@VideoDetailActivity, VIDEO_REQUEST_CODE)
                    }

                    VideoClickStatus.VIDEO_LIST_EDIT -> {
                        val bundle = Bundle()
                        bundle.putString("VIDEO_ID", mVideoDetailData?.articleId)
                        bundle.putString("VIDEO_RELATION_ID", mRelationId)
                        bundle.putString("VIDEO_RELATION_TYPE", mRelationType)
                        bundle.putString("VIDEO_ACTIVITY_TASK_ID", mActivityTaskId)
                        bundle.putString("PAGE_COME_SOURCE", "PAGE_COME_SOURCE_VIDEO")
                        ARouter.getInstance()
                            .build("/video1/ui/VideoUploadPageActivity")
                            .withBundle("router_bundle", bundle)
                            .navigation()
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * The share type and business id are set only when the dialog is first created; later calls
     * just show the same instance again.
     */
    private fun showShareDialog() {
        if (mShareDialog == null) {
            mShareDialog = ShareDialog()
            val shareTp = "VIDEO_ARTICLE"
            mShareDialog!!.arguments = Bundle().apply {
                putString("key_share_type", shareTp)
                putString("KET_SHARE_BUSINESS_ID", mVideoId)
            }
            mShareDialog!!.setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog)
            mShareDialog!!.setShareListen(object : ShareListen {
                override fun shareType(
                    businessId: String?,
                    requestId: String?,
                    data: ShareDialogData?
                ) {
                    // Only this one channel type opens the separate share page; other channels get
                    // no handling in this listener.
                    if (data?.channelType == "WEI_BO") {
                        goShareActivity()
                    }
                }
            })
        }
        mShareDialog?.show(supportFragmentManager, "ShareDialog")
    }

    /**
     * 跳转分享页面
     */
    private fun goShareActivity() {
        // Forwards the same ids that the edit flow sends, so the share page can link the video to
        // its relation and task.
        val bundle = Bundle().apply {
            putString("VIDEO_ID", mVideoId)
            putString("VIDEO_RELATION_ID", mRelationId)
            putString("VIDEO_RELATION_TYPE", mRelationType)
            putString("VIDEO_ACTIVITY_TASK_ID", mActivityTaskId)
        }
        ARouter.getInstance()
            .build("/video1/ui/ShareWeiboActivity")
            .withBundle("router_bundle", bundle)
            .navigation()
    }

    /**
     * Both buttons close the dialog first; only the positive button goes on to deleteVideo.
     */
    private fun showDeleteArticleDialog(deleteTip: String) {
        CommDialog.Builder(this)
            .setTitle(getString(R.string.video_delete_title))
            .setContent(deleteTip)
            .setNegativeButton {
                it.dismiss()
            }
            .setPositiveButton {
                it.dismiss()
                deleteVideo()
            }
            .show()
    }

    fun deleteVideo() {
        // Returns before any loading dialog is shown when articleId is null or empty, so nothing
        // is left waiting to be dismissed.
        if (mVideoDetailData?.articleId.isNullOrEmpty()) {
            return
        }
        showLoadingDialog()
        val deleteVideoRequest = mViewModel.deleteVideoRequest(mVideoDetailData?.articleId!!)
        deleteVideoRequest.observe(this) {
            // The response goes to a handler that closes the loading dialog and one that finishes
            // the screen, both built with this activity.
            it.handleResponse(DeleteVideoDismissLoading(this), DeleteVideoFinish(this))
        }
    }

    fun moveVideoCollector(seriesId: String?, seriesName: String?) {
        if (mVideoDetailData?.articleId.isNullOrEmpty()) {
            return
        }
        // A null or empty seriesId means removing the video from its current series. For example,
        // seriesId "" gives remove true and sends mVideoDetailData.seriesId, while "s2" gives
        // remove false and sends "s2". The local seriesId hides the parameter.
        val seriesRemove = if (seriesId.isNullOrEmpty()) {
            true
        } else {
            false
        }
        val seriesId = if (seriesId.isNullOrEmpty()) {
            mVideoDetailData?.seriesId
        } else {
            seriesId
        }
        showLoadingDialog()
        val moveVideoCollectorRequest =
            mViewModel.moveVideoCollectorRequest(mVideoDetailData?.articleId, seriesRemove, seriesId)
        moveVideoCollectorRequest.observe(this) {
            // seriesName is handed to the update handler together with the response.
            it.handleResponse(MoveVideoCollectorDismissLoading(this), MoveVideoCollectorUpdate(this, seriesName))
        }
    }

    override fun onResume() {
        // When this isn't the first entry, as judged by the base class flag, the detail is
        // reloaded before super.onResume, so returning from the edit or select screens shows fresh
        // data.
        if (!mIsFirstIn) {
            initData()
        }
        super.onResume()
        // Playback restarts only if onPause recorded that the video was playing.
        if (mIsPlayingWhenPause) {
            mBinding.detailPlayer.gsyVideoManager.start()
        }
    }

    override fun onPause() {
        super.onPause()
        // The playing state is recorded on every pause, so a video the user had paused stays
        // paused when the screen resumes.
        if (mBinding.detailPlayer.gsyVideoManager.isPlaying) {
            mIsPlayingWhenPause = true
            mBinding.detailPlayer.gsyVideoManager.pause()
        } else {
            mIsPlayingWhenPause = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only if it ever reached onPrepared; the isInitialized check
        // covers an activity destroyed before initView ran.
        if (mIsPlay) {
            mBinding.detailPlayer.release()
        }
        if (::orientationUtils.isInitialized) {
            orientationUtils.releaseListener()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the return to portrait is handled here; the landscape look is set in
        // onEnterFullscreen.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //设置沉浸式状态栏
            ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.C_000000)
                .navigationBarColor(R.color.C_000000)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarDarkIcon(false, 0.2f)
                .init()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the collection request code with data is used; a result without
        // the extra is ignored.
        if (resultCode == RESULT_OK && requestCode == VIDEO_REQUEST_CODE && data != null) {
            val videoData =
                data.getSerializableExtra("VIDEO_COLLECTOR_DETAIL_MODEL")
            if (videoData != null) {
                // The extra is cast directly, so any serializable of another type under this key
                // throws a ClassCastException.
                val collectorData = videoData as VideoCollectorDetailData
                moveVideoCollector(collectorData.seriesId, collectorData.seriesName)
            }
        }
    }

    override fun supportNetLayout(): Boolean {
        return true
    }
}
