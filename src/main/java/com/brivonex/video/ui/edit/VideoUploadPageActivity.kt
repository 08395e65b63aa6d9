/*
 * Runs a video upload-and-edit screen. It fills a VideoDetailData draft from the routing extras
 * and lets the user pick one gallery video, then extracts a cover frame and starts
 * VideoUploadService. Progress comes back as VideoUploadEvent on the main thread and switches the
 * screen between the empty, uploading, failed and succeeded layouts. Once an upload has produced a
 * fileId, the title-bar action checks the title. A new video is then saved through
 * VideoViewModel.saveVideoData and the page moves on to the release page; an already available
 * video is sent with updateVideoArticle and the page closes. mDetailData is the shared state:
 * extras, the detail observer, upload events and the text fields all write into it before a
 * SaveVideoDataRequest is built from it.
 */
package com.brivonex.video.ui.edit

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.tools.PictureFileUtils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.image.data.VideoUploadEvent
import com.brivonex.image.upload.VideoUploadService
import com.brivonex.login_export.service.LoginService
import com.brivonex.utils.bitmap.BitmapUtil
import com.brivonex.video.R
import com.brivonex.video.adapter.SelectGradeAdapter
import com.brivonex.video.data.ActivityGradeData
import com.brivonex.video.data.Relation
import com.brivonex.video.data.SaveVideoDataRequest
import com.brivonex.video.data.VideoCollectorDetailData
import com.brivonex.video.data.VideoDetailData
import com.brivonex.video.data.VideoStateEnum
import com.brivonex.video.net.VideoViewModel

import app.common.click.singleClick
import app.common.core.app.AppContext
import app.common.core.event.BindEventBus
import app.common.dialog.base.utils.DisplayUtils
import app.common.image.loader.imageLoad
import app.common.log.LogUtils
import app.common.utils.file.ScreenUtils
import app.common.utils.file.StorageUtils
import app.common.utils.format.FileSizeUtils
import app.common.utils.network.NetworkUtils
import app.common.video.databinding.VideoUploadBinding
import app.common.view.ext.gone
import app.common.view.ext.visible
import app.widget.common.utils.NavigationBarUtils

import h.q.a.a.u2

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/**
 * 视频上传
 */
@BindEventBus
@Route(path = "/video1/ui/VideoUploadPageActivity", extras = 299)
class VideoUploadPageActivity :
    BaseBindingTitleActivity<VideoUploadBinding>(),
    TextWatcher {

    /**
     * Bundle injected by ARouter under "router_bundle"; every key read in initView and
     * readRouterBundle comes from it, and when it is null all those reads are skipped and the
     * defaults stay.
     */
    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null
    /**
     * Set from VIDEO_CONTRIBUTE_TO; together with gradeId and comtyId it decides whether the grade
     * list is fetched and whether a grade is required before updating.
     */
    private var mContributeTo = false
    /**
     * Chosen grade id as an Int, compared with ActivityGradeData.id after toInt; null or 0 counts
     * as "no grade chosen" in updateVideoArticle.
     */
    private var mSelectContentLevel: Int? = null
    private lateinit var mViewModel: VideoViewModel

    /**
     * Created in initView and used by the player callbacks and the fullscreen button; onDestroy
     * checks isInitialized so it does not touch it if initView never ran.
     */
    private lateinit var orientationUtils: OrientationUtils

    /**
     * Local filesystem path of the picked video, resolved in onActivityResult; it is sent to the
     * service as FILE_PATH and replayed locally after a failed or successful upload.
     */
    private var mVideoRealPath: String? = null
    /**
     * Written in onPause and read in onResume, so playback resumes only if the video was playing
     * when the screen left the foreground.
     */
    private var mIsPlayingWhenPause: Boolean = false
    /**
     * Compressed first frame of the picked video; used as the player thumbnail for local playback
     * and as the cover shown while uploading.
     */
    private var mVideoCoverBitmap: Bitmap? = null
    /**
     * Cache-directory file holding the saved cover bitmap, passed to the service as
     * BitmapCoverPath; it stays null if no frame could be extracted.
     */
    private var mVideoCoverPath: String? = null

    /**
     * Last uploadState received from VideoUploadEvent, null before any event; "UP_LOADING" blocks
     * the next action and turns back navigation into a cancel prompt.
     */
    private var mUploadState: String? = null
    /**
     * Taken from PAGE_COME_SOURCE and forwarded unchanged to the release page.
     */
    private var mComeSource: String? = null
    /**
     * Working draft; the detail observer replaces the whole object, so readRouterBundle is run
     * again before saving or navigating to re-apply the extras on top of the loaded data.
     */
    private var mDetailData: VideoDetailData = VideoDetailData()

    /**
     * Same list instance is handed to SelectGradeAdapter, so the observer's clear and addAll
     * directly change what the dialog shows.
     */
    private val mGradeList = ArrayList<ActivityGradeData>()

    companion object {
        // Request code for the collector picker; the gallery picker uses the literal 188, and both
        // are handled in onActivityResult.
        const val VIDEO_REQUEST_CODE = 1200
    }

    /**
     * The base immersion handling is off; status and navigation bars are set instead by the player
     * callbacks and onConfigurationChanged.
     */
    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(VideoViewModel::class.java)
    }

    override fun initListener() {
        // The activity itself is the TextWatcher, so every edit of the description refreshes the
        // character counter in afterTextChanged.
        binding.etDescribe.addTextChangedListener(this)
        binding.tvChange.singleClick {
            showVideoSelectDialog()
        }
        binding.llNoVideoLayout.singleClick {
            showVideoSelectDialog()
        }
        // Opens the collector picker with the current seriesId, which may be null, and waits for
        // the result under VIDEO_REQUEST_CODE.
        binding.llCollectorSelect.singleClick {
            val bundle = Bundle()
            bundle.putString(
                "VIDEO_COLLECTOR_ID",
                mDetailData.seriesId
            )
            ARouter.getInstance().build("/video1/ui/VideoCollectorSelectActivity")
                .withBundle("router_bundle", bundle)
                .navigation(this, VIDEO_REQUEST_CODE)
        }
        binding.clGradeLayout.singleClick {
            showGradeSelectDialog()
        }
    }

    /**
     * Both requests use fields that initView and readRouterBundle fill from the extras: the detail
     * is fetched only when VIDEO_ID gave an articleId, and grades only when gradeId and comtyId
     * are present and contributing is on.
     */
    override fun initData() {
        mDetailData.articleId?.let {
            mViewModel.getVideoDetail(
                it
            ).observe(this, videoDetailObserver())
        }
        if (!mDetailData.gradeId.isNullOrEmpty() && !mDetailData.comtyId.isNullOrEmpty() && mContributeTo) {
            mViewModel.getGradeList(
                mDetailData.comtyId,
                mDetailData.gradeId
            ).observe(this, gradeListObserver())
        }
    }

    /**
     * 初始化视频等级数据
     */
    private fun gradeListObserver() = Observer<MutableList<ActivityGradeData>?> { list ->
        mGradeList.clear()
        // An empty or null list hides the grade row, so the grade dialog cannot be opened, and
        // updateVideoArticle skips its grade check because mGradeList.size is 0.
        if (list.isNullOrEmpty()) {
            binding.clGradeLayout.gone()
            return@Observer
        }
        mGradeList.addAll(list)
        binding.clGradeLayout.visible()
        // Shows the name of the preselected grade, e.g. id "3" with mSelectContentLevel 3 sets
        // tvGrade to that item's name; with no match the label keeps what
        // SELECT_VIDEO_GRADE_GROUP_NAME put there.
        mGradeList.forEach {
            if (it.id?.toInt() == mSelectContentLevel) {
                binding.tvGrade.text = it.name
            }
        }
    }

    /**
     * 初始化视频数据
     */
    private fun videoDetailObserver() = Observer<VideoDetailData?> {
        // A null result leaves the current draft untouched; a non-null one replaces mDetailData
        // entirely and redraws every bound view.
        it?.let { data ->
            mDetailData = data
            updateViews()
        }
    }

    override fun initView() {
        mTitleBar.getTitleBar()?.apply {
            setRightTitle(getString(R.string.video_next_title))
            rightView.setTextColor(getResColor(R.color.C_423BB8))
            setOnTitleBarListener(object : OnTitleBarListener {
                // Left click and the system back key both go through handleBackPressed, so the
                // same upload and draft prompts apply.
                override fun onLeftClick(v: View) = handleBackPressed()
                override fun onRightClick(v: View) = onNextClick()
            })
        }
        extras?.getString("VIDEO_ID")?.let {
            mDetailData.articleId =
                it
        }
        // getBoolean returns false for a missing key, so whenever extras is non-null this always
        // runs and sets mContributeTo.
        extras?.getBoolean("VIDEO_CONTRIBUTE_TO")?.let {
            this.mContributeTo =
                it
        }

        // Plain let, not ?.let, so the null check inside does the guarding; a collector passed in
        // seeds seriesId and seriesName and redraws.
        extras?.getSerializable("VIDEO_COLLECTOR_DETAIL_MODEL")
            .let {
                if (it != null) {
                    val collectorData =
                        it as VideoCollectorDetailData
                    mDetailData.seriesId = collectorData.seriesId
                    mDetailData.seriesName = collectorData.seriesName
                    updateViews()
                }
            }
        readRouterBundle()
        //接收上一个页面选择器选择的视频等级数据
        extras?.getInt("SELECT_VIDEO_GRADE_GROUP_ID")?.let {
            // getInt returns 0 for a missing key, so with a bundle present and no grade passed,
            // mSelectContentLevel becomes 0, which updateVideoArticle treats as unselected.
            this.mSelectContentLevel = it
        }
        extras?.getString("SELECT_VIDEO_GRADE_GROUP_NAME")?.let {
            binding.tvGrade.text = it
        }

        // Rotation is tied to the player but starts disabled; s2 and the lock listener later
        // switch it on or off.
        orientationUtils = OrientationUtils(this, binding.lvPlayer)
        //关闭自动旋转
        orientationUtils.setEnable(false)
        // event.percent is written straight into this bar, so it is read on a 0–100 scale.
        binding.pbProgress.max = 100
    }

    override fun onResume() {
        super.onResume()
        if (mIsPlayingWhenPause) {
            binding.lvPlayer.gsyVideoManager.start()
        }
    }

    override fun onPause() {
        super.onPause()
        val videoManager = binding.lvPlayer.gsyVideoManager
        if (videoManager.isPlaying) {
            mIsPlayingWhenPause = true
            binding.lvPlayer.gsyVideoManager.pause()
        } else {
            mIsPlayingWhenPause = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the current player when the screen is destroyed.
        binding.lvPlayer.currentPlayer.release()
        if (::orientationUtils.isInitialized) {
            orientationUtils.releaseListener()
        }
    }

    override fun onBackPressed() {
        handleBackPressed()
    }

    /**
     * 读取路由大表
     */
    private fun readRouterBundle() {
        // Each field is overwritten only when its key exists, so values passed by the caller
        // override what getVideoDetail loaded whenever this runs.
        extras?.getString("VIDEO_RELATION_ID")?.let { mDetailData.relationId = it }
        extras?.getString("VIDEO_RELATION_TYPE")?.let { mDetailData.relationType = it }
        extras?.getString("VIDEO_RESOURCE_ID")?.let { mDetailData.resourceId = it }
        extras?.getString("VIDEO_GRADE_GROUP_ID")?.let { mDetailData.gradeId = it }
        extras?.getString("VIDEO_COMMUNITY_LEVEL_ID")?.let { mDetailData.comtyId = it }
        extras?.getString("PAGE_COME_SOURCE")?.let { mComeSource = it }
    }

    private fun handleBackPressed() {
        // While uploading, leaving asks whether to cancel; otherwise the prompt depends on whether
        // a file exists and on the video state.
        if (mUploadState == "UP_LOADING") {
            showCancelUploadDialog()
        } else {
            val fileId = mDetailData.fileId
            // No uploaded file means there is nothing to keep, so the page closes without asking.
            if (fileId.isNullOrEmpty()) {
                finish()
                return
            }

            // An already available video gets the "exit edit" prompt; anything else is offered to
            // be saved as a draft.
            if (mDetailData.videoState == VideoStateEnum.AVAILABLE) {
                showExitEditDialog()
            } else {
                showSaveDraftDialog()
            }
        }
    }

    private fun toReleaseAndSetPage() {
        // Re-applies the extras so a detail response cannot drop relation, resource or grade
        // values before they are handed on.
        readRouterBundle()
        val bundle = Bundle()
        // The whole draft is passed as a Serializable under VIDEO_DETAIL_MODEL for the release
        // page to continue from.
        bundle.putSerializable("VIDEO_DETAIL_MODEL", mDetailData)
        bundle.putString("PAGE_COME_SOURCE", mComeSource)
        ARouter.getInstance().build("/video1/ui/VideoReleaseAndSetActivity")
            .withBundle("router_bundle", bundle)
            .navigation()
    }

    private fun onNextClick() {
        val fileId = mDetailData.fileId
        // Checks run in order: uploaded file, no upload in progress, non-empty title, then a title
        // of at least 5 characters, e.g. "abcd" is rejected and "abcde" passes.
        if (fileId.isNullOrEmpty()) {
            showToast(getString(R.string.video_creat_next_tip3))
            return
        }
        if (mUploadState == "UP_LOADING") {
            showToast(getString(R.string.video_creat_next_tip4))
            return
        }
        val content =
            getInputText(binding.etName)
        if (content.isEmpty()) {
            showToast(getString(R.string.video_creat_next_tip1))
            return
        }
        if (content.length < 5) {
            showToast(getString(R.string.video_creat_next_tip2))
            return
        }
        // needBack false means a successful save moves on to the release page instead of closing.
        saveData(false)
    }

    @SuppressLint("SetTextI18n")
    private fun updateViews() {
        // Counter reads from the draft, e.g. a 37-character description shows "37/200" and a null
        // one "0/200".
        val length = mDetailData.description?.length ?: 0
        binding.tvNumber.text = "$length/200"
        binding.etName.setText(mDetailData.title)
        // setText also fires afterTextChanged, which writes the same counter from the field's own
        // text.
        binding.etDescribe.setText(mDetailData.description)
        binding.tvCollectorName.text = mDetailData.seriesName
        // Without a fileId the empty "pick a video" layout is shown; with one, the player and
        // change button are shown and the progress area is hidden.
        if (mDetailData.fileId.isNullOrEmpty()) {
            binding.lvPlayer.gone()
            binding.tvChange.gone()
            binding.progressLayout.gone()
            binding.llNoVideoLayout.visible()
        } else {
            binding.llNoVideoLayout.gone()
            binding.progressLayout.gone()
            binding.lvPlayer.visible()
            binding.tvChange.visible()
            // Remote playback uses coverUrl as thumbnail; if fileUrl is null the player is shown
            // but left unconfigured.
            mDetailData.fileUrl?.let { setupPlayer(it, false) }
        }
        // For an available video the right title-bar action reads "complete", matching saveData's
        // update branch.
        if (mDetailData.videoState == VideoStateEnum.AVAILABLE) {
            mTitleBar.getTitleBar()?.setRightTitle(getString(R.string.comm_complete))
        }
    }

    /**
     * localData picks the thumbnail source: the in-memory cover bitmap for the picked file, or
     * coverUrl loaded by imageLoad for a remote video.
     */
    private fun setupPlayer(videoUrl: String, localData: Boolean) {
        binding.lvPlayer.titleTextView.gone()
        binding.lvPlayer.backButton.gone()

        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        if (localData) {
            mVideoCoverBitmap?.let { imageView.setImageBitmap(it) }
        } else {
            mDetailData.coverUrl?.let { imageView.imageLoad(it) }
        }
        val gsyVideoOption: GSYVideoOptionBuilder = GSYVideoOptionBuilder()
        // Playback loops, does not cache, accepts touch gestures and can be locked in fullscreen;
        // the thumbnail view built above is attached here.
        gsyVideoOption
            .setThumbImageView(imageView)
            .setIsTouchWiget(true)
            .setFullHideStatusBar(true)
            .setFullHideActionBar(true)
            .setRotateWithSystem(true)
            .setLooping(true)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setCacheWithPlay(false)
            .setUrl(videoUrl)
            .setVideoTitle("")
            .setVideoAllCallBack(object : h.c0.b.h.b() {
                // Beyond the base call, turns the status bar transparent with light icons and a
                // black navigation bar.
                override fun I5(url: String, vararg objects: Any) {
                    super.I5(url, *objects)
                    ImmersionBar.with(this@VideoUploadPageActivity)
                        .fitsSystemWindows(false)
                        .transparentStatusBar()
                        .navigationBarColor(R.color.C_000000)
                        .statusBarDarkFont(false, 0.2f)
                        .navigationBarDarkIcon(false, 0.2f)
                        .init()
                }

                // Only forwards to the base implementation.
                override fun T0(url: String, vararg objects: Any) {
                    super.T0(url, *objects)
                }

                // Only forwards to the base implementation.
                override fun k1(url: String, vararg objects: Any) {
                    super.k1(url, *objects)
                }

                // Returns the screen to portrait through orientationUtils and re-applies the
                // status bar with initStatusBar(true).
                override fun n1(url: String, vararg objects: Any) {
                    super.n1(url, *objects)
                    orientationUtils.backToProtVideo()
                    initStatusBar(true)
                }

                // Enables rotation to follow isRotateWithSystem, which is set true above, and when
                // the engine is Exo2PlayerManager passes u2.f to setSeekParameter.
                override fun s2(url: String, vararg objects: Any) {
                    super.s2(url, *objects)
                    orientationUtils.isEnable = binding.lvPlayer.isRotateWithSystem
                    val player = binding.lvPlayer.gsyVideoManager.player
                    if (player is Exo2PlayerManager) {
                        player.setSeekParameter(u2.f)
                    }
                }
            })
            .setLockClickListener { _, lock ->
                orientationUtils.isEnable = !lock
            }
            .build(binding.lvPlayer)
        // The fullscreen button first lets orientationUtils handle the rotation, then opens the
        // fullscreen window with both bar-hiding flags false.
        binding.lvPlayer.fullscreenButton.setOnClickListener(View.OnClickListener {
            orientationUtils.resolveByClick()
            binding.lvPlayer.startWindowFullscreen(this, false, false)
        })
    }

    /**
     * Bottom sheet listing mGradeList; picking an item updates both the stored grade id and the
     * grade label.
     */
    private fun showGradeSelectDialog() {
        CommDialog.Builder(this)
            .setLayoutId(
                R.layout.video_select_grade_dialog
            )
            .setAnimStyle(R.style.bottom_anim_dialog)
            .setConvertListener { dialog, view, _ ->
                run {
                    val recyclerView = view.findViewById<RecyclerView>(R.id.rv_grade)
                    // post runs after layout, when item heights are known; the adapter is set
                    // further down before this runs, and the check only covers it being missing.
                    recyclerView.post {
                        if (recyclerView.adapter == null) {
                            return@post
                        }
                        //adapter加载完成后获取item 高度
                        val firstChild = recyclerView.getChildAt(0)
                        if (firstChild != null) {
                            // Caps the list at 70% of screen height, e.g. 20 items of 120 px give
                            // 2400 px; on a 2000 px screen the cap is 1400, so the height becomes
                            // 1400, while 10 items (1200 px) keep their own height.
                            val itemHeight = firstChild.height
                            val pxVar =
                                itemHeight * recyclerView.adapter!!.itemCount
                            val maxSize = (DisplayUtils.getScreenHeight(this) * 0.7).toInt()
                            if (pxVar >= maxSize) {
                                val layoutParams = recyclerView.layoutParams
                                layoutParams.height = maxSize
                                recyclerView.layoutParams = layoutParams
                            }
                        }
                    }
                    val gradeAdapter =
                        SelectGradeAdapter(R.layout.video_select_grade_dialog_item, mGradeList)
                    recyclerView.adapter = gradeAdapter
                    gradeAdapter.setOnItemClickListener { _, _, position: Int ->
                        dialog.dismiss()
                        // A null id leaves the previous grade id in place while the label still
                        // changes.
                        mGradeList[position].id?.let { mSelectContentLevel = it.toInt() }
                        binding.tvGrade.text = mGradeList[position].name
                    }
                    view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                        dialog.dismiss()
                    }
                }
            }
            .setOutCancel(true)
            .setGravity(Gravity.BOTTOM)
            .setWidthScale(1.0f)
            .show()
    }

    /**
     * Cancel closes the page without saving; continue only dismisses the dialog and stays in edit
     * mode.
     */
    private fun showExitEditDialog() {
        CommDialog.Builder(this)
            .setMessage(getResString(R.string.video_exit_edit_tip))
            .setNegativeButton(
                getString(R.string.video_cancel)
            ) { dialog ->
                dialog.dismiss()
                finish()
            }.setPositiveButton(getString(R.string.video_continue)) { dialog ->
                dialog.dismiss()
            }.show()
    }

    /**
     * "No save" closes at once; "save" runs saveData(true), which closes after the server
     * responds.
     */
    private fun showSaveDraftDialog() {
        CommDialog.Builder(this)
            .setMessage(getResString(R.string.video_upload_save_tip))
            .setNegativeButton(
                getString(R.string.common_no_save)
            ) { dialog ->
                dialog.dismiss()
                finish()
            }.setPositiveButton(getString(R.string.common_save_text)) { dialog ->
                dialog.dismiss()
                saveData(true)
            }.show()
    }

    /**
     * Shown for videos longer than 15 minutes; only confirming starts the upload.
     */
    private fun showContinueUploadDialog(duration: Long?) {
        CommDialog.Builder(this)
            .setMessage(getResString(R.string.video_select_upload_tip))
            .setPositiveButton(getString(R.string.video_upload_continue_sure)) { dialog ->
                dialog.dismiss()
                startUploadService(duration)
            }.show()
    }

    /**
     * Cancelling sets the service's static cancel flag before closing; continuing keeps the upload
     * and the page.
     */
    private fun showCancelUploadDialog() {
        CommDialog.Builder(this)
            .setMessage(getResString(R.string.video_upload_cancel_tip))
            .setNegativeButton(
                getString(R.string.video_cancel)
            ) { dialog ->
                dialog.dismiss()
                VideoUploadService.setCancelUpload(true)
                finish()
            }.setPositiveButton(
                getString(R.string.video_continue_upload)
            ) { dialog ->
                dialog.dismiss()
            }.show()
    }

    private fun updateVideoArticle() {
        // A grade is required only when a grade group exists, grades were loaded and contributing
        // is on; for example, with mSelectContentLevel 0 a toast is shown and nothing is sent.
        if (!mDetailData.gradeId.isNullOrEmpty() && mGradeList.size > 0 && mContributeTo) {
            if (mSelectContentLevel == null || mSelectContentLevel == 0) {
                showToast("请选择等级")
                return
            }
        }
        readRouterBundle()
        show()
        val requestData = SaveVideoDataRequest()
        // Community activity updates are tagged COMMUNITY and carry the relation when both parts
        // exist; every other relation type is sent as DOCTOR with no relation.
        if (mDetailData.relationType == "COMMUNITY_ACTIVITY") {
            requestData.updateFrom = "COMMUNITY"
            if (!mDetailData.relationType.isNullOrEmpty() && !mDetailData.relationId.isNullOrEmpty()) {
                requestData.relation =
                    Relation(mDetailData.relationId, mDetailData.relationType)
            }
        } else {
            requestData.updateFrom = "DOCTOR"
        }
        requestData.articleId = mDetailData.articleId
        requestData.description = mDetailData.description
        requestData.fileId = mDetailData.fileId
        requestData.seriesId = mDetailData.seriesId
        requestData.title = mDetailData.title
        requestData.contentLevel = mSelectContentLevel

        // Any emitted value closes the page; the response content is not inspected.
        mViewModel.updateVideoArticle(requestData).observe(this) {
            finish()
        }
    }

    /**
     * Copies the current text fields into the draft, then either updates the published video or
     * saves the new one.
     */
    private fun saveData(needBack: Boolean) {
        val description = binding.etDescribe.text.toString()
        val ivTitle = binding.etName.text.toString()
        var title: String = ivTitle
        mDetailData.description = description
        // An empty title gets a fixed placeholder; onNextClick already rejects empty titles, so
        // only the save-draft path can reach it.
        if (ivTitle.isEmpty()) title = "无标题视频"
        mDetailData.title = title

        if (mDetailData.videoState == VideoStateEnum.AVAILABLE) {
            updateVideoArticle()
        } else {
            val requestData = SaveVideoDataRequest()
            // Both callers reach saveData only after checking that fileId is not empty, so the
            // non-null assertion holds for them.
            requestData.fileId = mDetailData.fileId!!
            requestData.title = title
            requestData.articleId = mDetailData.articleId
            requestData.description = description
            requestData.seriesId = mDetailData.seriesId
            requestData.resourceId = mDetailData.resourceId
            // The relation is attached only when both its type and id are present.
            if (!mDetailData.relationType.isNullOrEmpty() && !mDetailData.relationId.isNullOrEmpty()) {
                requestData.relation =
                    Relation(mDetailData.relationId, mDetailData.relationType)
            }
            show()
            // needBack true comes from the save-draft dialog and closes the page; false comes from
            // the next action and opens the release page.
            mViewModel.saveVideoData(requestData).observe(this) {
                if (needBack) {
                    finish()
                } else {
                    toReleaseAndSetPage()
                }
            }
        }
    }

    /**
     * Bottom sheet offset above the navigation bar; "album" opens the gallery for exactly one
     * video, answered under request code 188.
     */
    private fun showVideoSelectDialog() {
        CommDialog.Builder(this)
            .setLayoutId(R.layout.common_dialog_photoselect)
            .setGravity(Gravity.BOTTOM)
            .setOffsetY(NavigationBarUtils.getNavigationBarHeight(this))
            .setAnimStyle(R.style.bottom_anim_dialog)
            .setConvertListener { dialog, view, _ ->
                view.findViewById<View>(R.id.tv_album).setOnClickListener {
                    dialog.dismiss()
                    PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(1)
                        .forResult(188)
                }
                view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
                    dialog.dismiss()
                }
            }.show()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
        // Counts the description field's current text, e.g. 12 characters shows "12/200".
        val length = getInputText(binding.etDescribe).length
        binding.tvNumber.text = "$length/200"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadVideoEvent(event: VideoUploadEvent) {
        // Progress is applied before the state check, so events of any state move the bar.
        LogUtils.d(event.toString())
        binding.pbProgress.progress = event.percent
        // Any non-null state is stored, including ones the when below has no case for.
        event.uploadState?.let {
            mUploadState = it
        }
        event.uploadState?.let {
            when (it) {
                "UP_LOAD_ROLLBACK" -> {
                    // Rollback returns to the empty layout, as updateViews does when there is no
                    // fileId.
                    binding.lvPlayer.gone()
                    binding.tvChange.gone()
                    binding.progressLayout.gone()
                    binding.llNoVideoLayout.visible()
                }
                "UP_LOADING" -> {
                    // Hides the player, shows the progress area and grey tip, and uses the local
                    // cover when a local file was picked.
                    binding.llNoVideoLayout.gone()
                    binding.lvPlayer.gone()
                    binding.progressLayout.visible()
                    binding.tvChange.visible()
                    binding.tvTip.visible()
                    binding.tvTip.text = getString(R.string.video_uploading_tip)
                    binding.tvTip.setTextColor(getResColor(R.color.C_999999))
                    if (!mVideoRealPath.isNullOrEmpty()) {
                        mVideoCoverBitmap?.let { binding.ivVideoCover.setImageBitmap(it) }
                    }
                }
                "UP_LOAD_FAILED" -> {
                    // Failure plays the local file, shows a red tip and keeps the change button,
                    // so another video can be picked.
                    if (!mVideoRealPath.isNullOrEmpty()) {
                        setupPlayer(mVideoRealPath!!, true)
                    }
                    binding.tvTip.text = getString(R.string.video_upload_fail_tip)
                    binding.tvTip.setTextColor(getResColor(R.color.C_FF0000))
                    binding.tvTip.visible()
                    binding.progressLayout.gone()
                    binding.lvPlayer.visible()
                    binding.tvChange.visible()
                }
                "UP_LOAD_SUC" -> {
                    // Success plays the local file and stores the returned fileId, which unlocks
                    // the next action and draft saving.
                    if (!mVideoRealPath.isNullOrEmpty()) {
                        setupPlayer(mVideoRealPath!!, true)
                    }
                    binding.tvTip.text = getString(R.string.video_upload_success)
                    binding.tvTip.setTextColor(getResColor(R.color.C_53C387))
                    binding.tvTip.visible()
                    binding.progressLayout.gone()
                    binding.lvPlayer.visible()
                    event.fileId?.let { mDetailData.fileId = it }
                    showToast("视频上传成功")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                188 -> {
                    val mediaList = PictureSelector.obtainMultipleResult(data)
                    // An empty result only shows an error; nothing else changes.
                    if (mediaList.isEmpty()) {
                        showToast("选择的视频有误，请重新选择视频")
                        return
                    }
                    val media = mediaList[0]
                    // Duration is in milliseconds, so 7,200,000 is 2 hours; 7,200,001 is rejected.
                    if (media.duration > 7200000) {
                        showToast("视频时长不能超过2h，请重新选择视频")
                        return
                    }
                    // realPath is preferred; a path containing "://" is treated as a URI and
                    // resolved by ScreenUtils.getRealPath, and a null result becomes an empty
                    // string.
                    if (!media.realPath.isNullOrEmpty()) {
                        mVideoRealPath = media.realPath
                    } else if (!media.path.isNullOrEmpty()) {
                        mVideoRealPath = if (media.path.contains("://")) {
                            val uri = Uri.parse(media.path)
                            ScreenUtils.getRealPath(this, uri)
                        } else {
                            media.path
                        }
                        mVideoRealPath = mVideoRealPath ?: ""
                    } else {
                        mVideoRealPath = ""
                    }
                    // 视频时长
                    val videoTime: Long = media.duration / 1000
                    if (mVideoRealPath.isNullOrEmpty()) {
                        showToast("选择的视频有误，请重新选择视频")
                        return
                    }
                    // getFrameAtTime takes microseconds, so 1 asks for the sync frame nearest the
                    // very start.
                    val media2 = MediaMetadataRetriever()
                    media2.setDataSource(mVideoRealPath)
                    val videoBitmap = media2.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    media2.release()
                    if (videoBitmap != null) {
                        // The compressed frame is saved under the cache path plus the current
                        // millisecond time, giving each pick its own file.
                        mVideoCoverBitmap = BitmapUtil.compressBySize(videoBitmap, 1024 * 1024)
                        mVideoCoverPath =
                            StorageUtils.getCachePath() + System.currentTimeMillis()
                        BitmapUtil.saveBitmap(mVideoCoverBitmap, mVideoCoverPath!!)
                    }
                    // On Wi-Fi the upload starts at once; otherwise the file size is shown and the
                    // user confirms first.
                    if (NetworkUtils.isWifi(this)) { //WIFI环境自动开始上传
                        binding.pbProgress.progress = 0
                        checkDurationAndUpload(videoTime)
                    } else { // 流量环境，询问上传进行二次确认
                        showNoWifiUploadDialog(media.size, videoTime)
                    }
                    // Clears the picker's video cache directory after the upload or prompt has
                    // been triggered.
                    PictureFileUtils.deleteCacheDirFile(
                        this,
                        PictureMimeType.ofVideo()
                    )
                }
                VIDEO_REQUEST_CODE -> {
                    // A picked collector updates the label and both series fields; a missing or
                    // null extra changes nothing.
                    if (data != null) {
                        val collectorData = data.getSerializableExtra(
                            "VIDEO_COLLECTOR_DETAIL_MODEL"
                        ) as VideoCollectorDetailData?
                        if (collectorData != null) {
                            binding.tvCollectorName.text = collectorData.seriesName
                            mDetailData.seriesName = collectorData.seriesName
                            mDetailData.seriesId = collectorData.seriesId
                        }
                    }
                }
            }
        }
    }

    private fun showNoWifiUploadDialog(size: Long?, videoDuration: Long) {
        // A null size is treated like a broken pick and no dialog is shown.
        if (size == null) {
            showToast("选择的视频有误，请重新选择视频")
            return
        }
        // The formatted size is appended to the warning text.
        val sizeText = FileSizeUtils.formatSize(size)
        CommDialog.Builder(this)
            .setMessage(getResString(R.string.video_upload_without_wifi_tip) + sizeText)
            .setNegativeButton(
                getString(R.string.video_cancel_upload)
            ) { dialog ->
                dialog.dismiss()
            }
            .setPositiveButton(
                getString(R.string.video_upload_continue)
            ) { dialog ->
                dialog.dismiss()
                binding.pbProgress.progress = 0
                checkDurationAndUpload(videoDuration)
            }.show()
    }

    private fun checkDurationAndUpload(videoDuration: Long?) {
        if (videoDuration != null) {
            // 15 * 60 is 900 seconds: 901 s asks first, 900 s uploads directly, and a null
            // duration skips the check.
            if (videoDuration > 15 * 60L) {
                showContinueUploadDialog(videoDuration)
            } else {
                startUploadService(videoDuration)
            }
        } else {
            startUploadService(videoDuration)
        }
    }

    private fun startUploadService(videoDuration: Long?) {
        val loginService =
            ARouter.getInstance().navigation(
                LoginService::class.java
            )
        val intent = Intent(AppContext.getContext(), VideoUploadService::class.java)
        // The static cancel flag is cleared before launching, so an earlier cancel does not stop
        // this upload.
        VideoUploadService.setCancelUpload(false)
        intent.putExtra("BitmapCoverPath", mVideoCoverPath) // 封面图片路径
        intent.putExtra("FILE_PATH", mVideoRealPath) //视频路径
        intent.putExtra("VIDEO_DURATION", videoDuration) //视频时长
        // The token is fetched from the LoginService resolved through ARouter and sent along with
        // the cover path, file path and duration.
        intent.putExtra("TOKEN", loginService.getToken())
        // From Android O the service is started as a foreground service; older versions use
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Back in portrait, the system bars are restored to black with light icons and
        // fitsSystemWindows on.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.C_000000)
                .navigationBarColor(R.color.C_000000)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarDarkIcon(false, 0.2f)
                .init()
        }
    }
}
