/*
 * Lets the user attach a video to an article record, upload it, set a cover, title, description,
 * series and grade, then save it. Router extras are copied into mDetailData in initView and
 * getInitialData, and initData loads any existing record and the grade list. A picked or recorded
 * video comes back through onActivityResult, gets its first frame compressed as a cover, and is
 * handed to VideoUploadService as a foreground service. Upload progress returns as
 * VideoUploadEvent posts to onUploadVideoEvent; a success stores fileId, uploads the cover and
 * then calls saveData. mDetailData, mUploadState, mCoverId and the two local paths are the state
 * that these steps share.
 */
package com.brivonex.video.ui.upload

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.SeekParameters
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.basic.PictureSelector
import com.lzf.easyfloat.utils.DisplayUtils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.ui.checkSensitive.CheckSensitiveListener
import com.brivonex.commlib.ui.checkSensitive.CheckSensitiveUntil
import com.brivonex.commlib.utils.PermissionInterceptor
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.dialog.comm.IDialog
import com.brivonex.utils.device.DeviceUtil
import com.brivonex.image.data.VideoUploadEvent
import com.brivonex.image.loader.displayImage
import com.brivonex.image.net.ImageViewModel
import com.brivonex.image.picture.PicturePick
import com.brivonex.image.upload.VideoUploadService
import com.brivonex.image.utils.CompressedImageListener
import com.brivonex.image.utils.ImageUtil
import com.brivonex.login_export.service.LoginService
import com.brivonex.service.app.AppConfig
import com.brivonex.service.event.BindEventBus
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.utils.cache.CacheUtil
import com.brivonex.utils.file.FileProviderUtil
import com.brivonex.utils.os.AndroidUtil
import com.brivonex.video.R
import com.brivonex.video.adapter.SelectGradeAdapter
import com.brivonex.video.data.ActivityGradeData
import com.brivonex.video.data.Relation
import com.brivonex.video.data.SaveVideoDataRequest
import com.brivonex.video.data.VideoCollectorDetailData
import com.brivonex.video.data.VideoDetailData
import com.brivonex.video.data.VideoStateEnum
import com.brivonex.video.databinding.VideoUploadPageActivityBinding
import com.brivonex.video.net.VideoViewModel
import java.io.File
import java.util.ArrayList
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/**
 * Registered under this router path so other screens can open it with a "router_bundle" extra. It
 * implements TextWatcher itself so the description field can drive the character counter.
 */
@Route(path = "/video1/ui/VideoUploadPageActivity")
@BindEventBus
class VideoUploadPageActivity : BaseBindingTitleActivity<VideoUploadPageActivityBinding>(),
    TextWatcher {
    lateinit var mViewModel: VideoViewModel
    /**
     * Created in initView and left disabled until the player reports onPrepared; the lock listener
     * and fullscreen handling switch it afterwards.
     */
    lateinit var orientationUtils: OrientationUtils


    /**
     * Replaced with a new ImageView on every initVideoPlayer call and used as the player's
     * thumbnail.
     */
    lateinit var mCoverImageView: ImageView
    /**
     * Path of the compressed first frame of the picked video. It is passed to the upload service,
     * shown while uploading and uploaded as the cover once the video succeeds.
     */
    var mVideoCoverPath: String? = null

    /**
     * Local file path of the picked video, resolved in onActivityResult; it is an empty string
     * when no path could be resolved. The player uses it after an upload succeeds or fails.
     */
    var mVideoRealPath: String? = null
    var mImageViewModel: ImageViewModel? = null

    /**
     * Id returned by the last cover upload; both the create and the update path send it.
     */
    var mCoverId: String? = null
    /**
     * The record being edited, filled from router extras, server detail and upload events. An
     * empty fileId means no video is attached yet, and goBack, refreshUIView and
     * judgmentReleaseCondition all branch on that.
     */
    var mDetailData = VideoDetailData()
    /**
     * Bundle.getLong returns 0 for a missing key, so once extras exist this holds 0 rather than
     * null; updateVideoArticle rejects anything below 1.
     */
    var mSelectContentLevel: Long? = null

    /**
     * Passed on to the release screen by gotoPublishAndSetView.
     */
    var mActType: String? = null
    /**
     * Last non-null state from an upload event. While it equals "UP_LOADING", back presses show
     * the cancel dialog and saving is refused.
     */
    var mUploadState: String? = null

    /**
     * All router parameters read by this screen come from this bundle; when it is null every field
     * keeps its default.
     */
    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null
    /**
     * Set in onPause so onResume only restarts playback that was running before the pause.
     */
    var mIsPlayingWhenPause = false


    var mComeSource: String? = null
    /**
     * Grade selection and the grade list request are only active when this flag is true.
     */
    var mContributeTo: Boolean = false
    /**
     * Rows for the grade bottom sheet; indices match adapter positions in showSelectGradeDialog.
     */
    val mGradeList = ArrayList<ActivityGradeData>()


    /**
     * Configures the title bar so that left goes through goBack and right starts validation and
     * saving. It then copies the router extras and sets up the orientation helper.
     */
    override fun initView() {
        getBaseRootDelegate().getTitleBar()?.apply {
            setRightTitle(getString(R.string.video_next_title))
            rightView.setTextColor(getColors(R.color.C_423BB8))
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View) {
                    goBack()
                }

                override fun onRightClick(v: View) {
                    checkSensitive()
                }
            })
        }

        extras?.getString("VIDEO_ID")?.apply {
            mDetailData.articleId = this
        }

        extras?.getString("POSTING_ACTIVITY_KEY")?.apply {
            mActType = this
        }

        extras?.apply {
            mContributeTo = getBoolean("VIDEO_CONTRIBUTE_TO")
        }

        // A collector model in the extras supplies the series; refreshUIView runs here so the
        // series name shows before any server detail arrives.
        extras?.apply {
            (getSerializable("VIDEO_COLLECTOR_DETAIL_MODEL") as VideoCollectorDetailData?)?.apply {
                mDetailData.seriesId = seriesId
                mDetailData.seriesName = seriesName
                refreshUIView()
            }
        }


        // Reads the relation, task, resource, grade and community keys; initData relies on gradeId
        // and comtyId being set by this call.
        getInitialData()

        extras?.apply {
            // With extras present this is never null; a missing key gives 0, which counts as "no
            // grade chosen".
            mSelectContentLevel = getLong("SELECT_VIDEO_GRADE_GROUP_ID")
        }


        extras?.apply {
            getString("SELECT_VIDEO_GRADE_GROUP_NAME")?.apply {
                mBinding.tvGrade.text = this
            }
        }

        // Bound to the player view so it can rotate the screen for fullscreen; it stays disabled
        // here because nothing is playing yet.
        orientationUtils = OrientationUtils(this, mBinding.lvPlayer)
        orientationUtils.isEnable = false
        // Upload events set progress directly from event.percent, so percent is read on a 0–100
        // scale.
        mBinding.pbProgress.max = 100

    }


    /**
     * The default back behaviour is never invoked; goBack decides whether to finish or to ask
     * first.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        goBack()
    }

    /**
     * Checks run in order: an active upload asks to cancel; no fileId finishes at once; an
     * AVAILABLE record asks whether to leave editing; any other state with a file offers to save.
     * For example, a finished upload of a new record has a fileId but is not AVAILABLE, so the
     * save prompt appears.
     */
    private fun goBack() {
        if (this.mUploadState == "UP_LOADING") {
            showUploadingDialog()
        } else if (mDetailData.fileId.isNullOrEmpty()) {
            finish()
        } else if (mDetailData.videoState == VideoStateEnum.AVAILABLE) {
            showEditEndDialog()
        } else {
            showSaveDialog()
        }
    }


    /**
     * Each key overwrites its field only when present, so calling it again restores the router
     * values. updateVideoArticle and gotoPublishAndSetView call it again, replacing any relation
     * or grade values the server detail wrote.
     */
    fun getInitialData() {
        extras?.apply {
            getString("VIDEO_RELATION_ID")?.apply {
                mDetailData.relationId = this
            }
        }

        extras?.apply {
            getString("VIDEO_ACTIVITY_TASK_ID")?.apply {
                mDetailData.activityTaskId = this
            }
        }

        extras?.apply {
            getString("VIDEO_RESOURCE_ID")?.apply {
                mDetailData.resourceId = this
            }
        }

        extras?.apply {
            getString("VIDEO_RELATION_TYPE")?.apply {
                mDetailData.relationType = this
            }
        }

        extras?.apply {
            getString("VIDEO_GRADE_GROUP_ID")?.apply {
                mDetailData.gradeId = this
            }
        }

        extras?.apply {
            getString("VIDEO_COMMUNITY_LEVEL_ID")?.apply {
                mDetailData.comtyId = this
            }
        }

        extras?.apply {
            getString("PAGE_COME_SOURCE")?.apply {
                mComeSource = this
            }
        }

    }

    /**
     * "No save" finishes without saving; "save" calls saveData(true), whose result handling
     * receives needBack = true.
     */
    fun showSaveDialog() {
        CommDialog.Builder(this)
            .setContent(getStrings(R.string.video_upload_save_tip))
            .setNegativeButton(
                getString(R.string.common_no_save)
            ) { dialog: IDialog ->
                dialog.dismiss()
                finish()
            }.setPositiveButton(
                getString(R.string.common_save_text)
            ) { dialog: IDialog ->
                dialog.dismiss()
                saveData(true)
            }.show()
    }

    /**
     * Cancel leaves without saving; continue only closes the dialog and keeps the user editing.
     */
    fun showEditEndDialog() {
        CommDialog.Builder(this)
            .setContent(getStrings(R.string.video_exit_edit_tip))
            .setNegativeButton(
                getString(R.string.video_cancel)
            ) { dialog: IDialog ->
                dialog.dismiss()
                finish()
            }.setPositiveButton(
                getString(R.string.video_continue)
            ) { dialog: IDialog ->
                dialog.dismiss()
            }.show()
    }

    /**
     * Leaving during an upload cancels the service request with true before finishing; "continue
     * upload" just closes the dialog.
     */
    fun showUploadingDialog() {
        CommDialog.Builder(this)
            .setContent(getStrings(R.string.video_upload_cancel_tip))
            .setNegativeButton(
                getString(R.string.video_cancel)
            ) { dialog: IDialog ->
                dialog.dismiss()
                VideoUploadService.cancelRequest(true)
                finish()
            }.setPositiveButton(
                getString(R.string.video_continue_upload)
            ) { dialog: IDialog ->
                dialog.dismiss()
            }.show()
    }


    /**
     * Both view models are scoped to this activity, so the LiveData observed below lives with it.
     */
    override fun initViewModel() {
        mViewModel = ViewModelProvider(this)[VideoViewModel::class.java]
        mImageViewModel = ViewModelProvider(this)[ImageViewModel::class.java]
    }

    /**
     * The detail request runs only when the extras gave an articleId. The grade list is fetched
     * only when gradeId and comtyId are both non-empty and mContributeTo is set; either response
     * is handed to its lambda with this activity.
     */
    override fun initData() {
        mDetailData.articleId?.apply {
            mViewModel.getVideoDetail(this).observe(this@VideoUploadPageActivity) {
                handleResponse(it, suc = InitDataResponseLambda(it, this@VideoUploadPageActivity))
            }
        }

        mDetailData.gradeId?.apply {
            if (this.isNotEmpty()) {
                mDetailData.comtyId?.apply {
                    if (this.isNotEmpty() && mContributeTo) {
                        mViewModel.getContentLevelListData(
                            mDetailData.comtyId,
                            mDetailData.gradeId
                        ).observe(this@VideoUploadPageActivity) {
                            handleResponse(it, suc = InitDataGradeLambda(this@VideoUploadPageActivity, it))
                        }
                    }
                }


            }
        }

    }

    /**
     * clickDelay wraps every tap handler below; the description field reports its text changes to
     * this activity.
     */
    override fun initListener() {
        mBinding.etDescribe.addTextChangedListener(this)
        mBinding.tvChange.clickDelay {
            showVideoSelectDialog()
        }

        // The chosen image comes back under request code 1888888, and onActivityResult uploads it
        // as the new cover.
        mBinding.tvChangeCover.clickDelay {
            PicturePick.get().toSelectImage(
                this,
                true,
                1,
                true,
                16F,
                9F,
                null,
                null,
                1888888
            )
        }

        mBinding.llNoVideoLayout.clickDelay {
            showVideoSelectDialog()
        }

        // Passes the current seriesId so the picker can mark it; the chosen collector returns
        // under VIDEO_REQUEST_CODE.
        mBinding.llCollectorSelect.clickDelay {
            val bundle = Bundle()
            bundle.putString("VIDEO_COLLECTOR_ID", mDetailData.seriesId)
            ARouter.getInstance().build("/video1/ui/VideoCollectorSelectActivity")
                .withBundle("router_bundle", bundle)
                .navigation(this@VideoUploadPageActivity, VIDEO_REQUEST_CODE)
        }
        mBinding.clGradeLayout.clickDelay {
            showSelectGradeDialog()
        }


    }

    /**
     * Shows mGradeList in a bottom sheet. Tapping a row closes it, stores that row's id as
     * mSelectContentLevel and shows its name in tvGrade.
     */
    private fun showSelectGradeDialog() {
        CommDialog.Builder(this)
            .setDialogView(R.layout.video_select_grade_dialog)
            .setAnimStyle(R.style.bottom_anim_dialog)
            .setBuildChildListener() { dialog: IDialog, contentView: View, _: Int ->
                val recyclerView = contentView.findViewById<RecyclerView>(R.id.rv_grade)
                // Scroll to the currently selected grade once the list is laid out
                recyclerView.post {
                    // Ids are stored as strings and compared as Long. For example, with
                    // mSelectContentLevel = 0 no row matches, index is -1 and the list stays at
                    // the top.
                    val index = mGradeList.indexOfFirst { grade -> grade.id?.toLong() == mSelectContentLevel }
                    if (index >= 0) {
                        recyclerView.scrollToPosition(index)
                    }
                }
                val adapter =
                    SelectGradeAdapter(
                        R.layout.video_select_grade_dialog_item,
                        mGradeList
                    )
                recyclerView.adapter = adapter
                adapter.setOnItemClickListener { _, _, position ->
                    dialog.dismiss()
                    // A row with a null id leaves the previous level in place, although its name
                    // is still shown.
                    mGradeList[position].id?.apply {
                        mSelectContentLevel = this.toLong()
                    }
                    mBinding.tvGrade.text = mGradeList[position].name
                }
                contentView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                    dialog.dismiss()
                }
            }
            .setCancelableOutSide(true)
            .setGravity(Gravity.BOTTOM)
            .setScreenWidthP(1.0f)
            .show()
    }


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
        // Counts the trimmed description, so "  ab  " shows 2/200.
        mBinding.tvNumber.text = "${getTrimText(mBinding.etDescribe).length}/200"
    }


    @SuppressLint("SetTextI18n")
    fun refreshUIView() {
        // Uses the untrimmed stored description, unlike afterTextChanged, which trims.
        mBinding.tvNumber.text = "${mDetailData.description?.length ?: 0}/200"
        mBinding.etName.setText(mDetailData.title)
        mBinding.etDescribe.setText(mDetailData.description)
        mBinding.tvCollectorName.text = mDetailData.seriesName

        if (mDetailData.fileId.isNullOrEmpty()) {
            mBinding.lvPlayer.gone()
            mBinding.tvChange.gone()
            mBinding.llChange.gone()
            mBinding.clUploadingLayout.gone()
            mBinding.llNoVideoLayout.visible()
        } else {
            mBinding.llNoVideoLayout.gone()
            mBinding.clUploadingLayout.gone()
            mBinding.lvPlayer.visible()
            mBinding.tvChange.visible()
            mBinding.llChange.visible()
            mBinding.tvChangeCover.visible()
            // The player is built only when a remote URL exists; a record with a fileId but no
            // fileUrl shows an empty player area.
            mDetailData.fileUrl?.apply {
                initVideoPlayer(this, false)
            }

        }
        // For an already available record the right title button becomes a completion label
        // instead of "next".
        if (mDetailData.videoState == VideoStateEnum.AVAILABLE) {
            getBaseRootDelegate().getTitleBar()?.setRightTitle(getString(R.string.comm_complete))
        }

    }


    /**
     * Runs only after judgmentReleaseCondition passes. It shows loading, sends the name and
     * description text with the articleId to the sensitive-word check, and saves with needBack =
     * false only when that check reports true.
     */
    private fun checkSensitive() {
        if (judgmentReleaseCondition().not()) {
            return
        }
        showLoadingDialog()
        val verifyList = ArrayList<String>()
        mBinding.etName.text?.apply {
            verifyList.add("$this")
        }

        mBinding.etDescribe.text?.apply {
            verifyList.add("$this")
        }

        CheckSensitiveUntil.apply {
            setListener(
                this@VideoUploadPageActivity,
                object : CheckSensitiveListener {
                    override fun checkSensitiveResult(result: Boolean) {
                        dismissLoadingDialog()
                        if (result) {
                            saveData(false)
                        }
                    }
                })
        }.checkSensitive(verifyList, mDetailData.articleId)
    }

    /**
     * Checks run in order: video attached, no upload running, non-empty trimmed name, then at
     * least 5 characters. For example, "abcd" fails the length check and "abcde" passes.
     */
    private fun judgmentReleaseCondition(): Boolean {
        if (mDetailData.fileId.isNullOrEmpty()) {
            showToast(getString(R.string.video_creat_next_tip3))
            return false
        }

        if (mUploadState == "UP_LOADING") {
            showToast(getString(R.string.video_creat_next_tip4))
            return false
        }

        val name = getTrimText(mBinding.etName)
        if (name.isEmpty()) {
            showToast(getString(R.string.video_creat_next_tip1))
            return false
        }

        if (name.length < 5) {
            showToast(getString(R.string.video_creat_next_tip2))
            return false
        }
        return true
    }


    /**
     * Copies the form into mDetailData, then updates an AVAILABLE record or creates or saves any
     * other record. An empty title falls back to a fixed placeholder; the text is not trimmed
     * here.
     */
    fun saveData(needBack: Boolean) {
        val describe = mBinding.etDescribe.text.toString()
        val name = mBinding.etName.text.toString().ifEmpty {
            "无标题视频"
        }
        mDetailData.description = describe
        mDetailData.title = name
        if (mDetailData.videoState == VideoStateEnum.AVAILABLE) {
            updateVideoArticle()
        } else {
            val request = SaveVideoDataRequest()
            // Callers reach this only when fileId is set: goBack shows the save dialog only with a
            // fileId, checkSensitive requires one, and the post-upload cover callback runs after
            // UP_LOAD_SUC stores it.
            request.fileId = mDetailData.fileId!!
            request.title = name
            request.articleId = mDetailData.articleId
            request.description = describe
            request.seriesId = mDetailData.seriesId
            request.resourceId = mDetailData.resourceId
            // The create path sends the cover id from the last cover upload. The update path below
            // sends it too, falling back to mDetailData.cover.
            request.cover = mCoverId
            // The relation is attached only when both its type and its id are non-empty;
            // activityTaskId may still be null.
            if (mDetailData.relationType.isNullOrEmpty().not()
                && mDetailData.relationId.isNullOrEmpty().not()
            ) {
                request.relation = Relation(
                    mDetailData.relationId,
                    mDetailData.relationType,
                    mDetailData.activityTaskId
                )
            }
            showLoadingDialog()
            // handleResponse receives a dismiss lambda and a result lambda; the result lambda gets
            // needBack so it can decide whether to leave.
            mViewModel.saveVideoArticle(request).observe(this@VideoUploadPageActivity) {
                handleResponse(it, SaveDataDismissLambda(this@VideoUploadPageActivity), SaveDataResultLambda(needBack, this@VideoUploadPageActivity, it))
            }
        }

    }

    /**
     * When grading applies (gradeId set, grades loaded, contributing), a level below 1 or no level
     * stops the update with a toast. Otherwise the router fields are re-read and the update
     * request is built from mDetailData.
     */
    fun updateVideoArticle() {
        if (mDetailData.gradeId.isNullOrEmpty().not()
            && mGradeList.size > 0
            && mContributeTo
        ) {
            if (mSelectContentLevel == null) {
                showToast("请选择等级")
                return
            }
            if (mSelectContentLevel!! < 1) {
                showToast("请选择等级")
                return
            }
        }
        getInitialData()
        showLoadingDialog()
        val request = SaveVideoDataRequest()

        // Community activity records are tagged as a COMMUNITY update and carry their relation;
        // every other relation type, including none, is tagged DOCTOR.
        if (mDetailData.relationType == "COMMUNITY_ACTIVITY") {
            request.updateFrom = "COMMUNITY"
            if (mDetailData.relationType.isNullOrEmpty().not()
                && mDetailData.relationId.isNullOrEmpty().not()
            ) {
                request.relation = Relation(
                    mDetailData.relationId,
                    mDetailData.relationType,
                    mDetailData.activityTaskId
                )
            }
        } else {
            request.updateFrom = "DOCTOR"
        }
        request.articleId = mDetailData.articleId
        request.description = mDetailData.description
        request.fileId = mDetailData.fileId
        request.seriesId = mDetailData.seriesId
        request.title = mDetailData.title
        // A freshly uploaded cover wins; without one, the record's existing cover is sent again.
        request.cover = mCoverId ?: mDetailData.cover
        // May be 0 when no grade applies, because the router value defaults to 0.
        request.contentLevel = mSelectContentLevel
        request.deviceId = DeviceUtil.getUniqueDeviceId()
        mViewModel.updateVideoArticle(request).observe(this@VideoUploadPageActivity) {
            handleResponse(it, UpdateArticleDismissLambda(this@VideoUploadPageActivity), UpdateArticleFinishLambda(it, this@VideoUploadPageActivity))
        }

    }

    /**
     * Re-reads the router fields, then opens the release screen with the whole mDetailData
     * serialized, plus the activity key and source page.
     */
    fun gotoPublishAndSetView() {
        getInitialData()
        val bundle = Bundle()
        bundle.putString("POSTING_ACTIVITY_KEY", mActType)
        bundle.putSerializable("VIDEO_DETAIL_MODEL", mDetailData)
        bundle.putString("PAGE_COME_SOURCE", mComeSource)
        ARouter.getInstance().build("/video1/ui/VideoReleaseAndSetActivity")
            .withBundle("router_bundle", bundle)
            .navigation()
    }

    /**
     * Full-width bottom sheet with cancel plus two options; each option closes the sheet before
     * asking for permissions.
     */
    private fun showVideoSelectDialog() {
        CommDialog.Builder(this)
            .setDialogView(R.layout.common_dialog_photoselect)
            .setGravity(Gravity.BOTTOM)
            .setWidth(DisplayUtils.getScreenWidth(this))
            .setAnimStyle(R.style.bottom_anim_dialog)
            .setBuildChildListener { dialog: IDialog, view: View, _: Int ->
                val txtCancel = view?.findViewById<TextView>(R.id.tv_cancle)
                val txtGallery = view?.findViewById<TextView>(R.id.tv_go_gallery)
                val txtCamera = view?.findViewById<TextView>(R.id.tv_go_camera)
                // The gallery slot offers shooting, the camera slot offers local videos
                txtGallery?.text = getString(R.string.video_select_shoot_title)
                txtCamera?.text = getString(R.string.video_select_local_title)
                // Because the labels are swapped, the camera slot opens the local video picker and
                // the gallery slot opens recording.
                txtCamera?.clickDelay {
                    dialog.dismiss()
                    queryImagePermission()
                }
                txtGallery?.clickDelay {
                    dialog.dismiss()
                    queryCameraPermission()
                }
                txtCancel?.clickDelay {
                    dialog.dismiss()
                }
            }.show()
    }


    /**
     * Recording needs camera, microphone and storage access. Only when all are granted is any
     * running upload cancelled (with false) and the recorder opened; its result arrives as a
     * picker list.
     */
    fun queryCameraPermission() {
        XXPermissions.with(this)
            .permission("android.permission.CAMERA")
            .permission("android.permission.RECORD_AUDIO")
            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
            .interceptor(PermissionInterceptor())
            .request { _, all ->
                if (all) {
                    VideoUploadService.cancelRequest(true)
                    PicturePick.get().toRecordVideo(this@VideoUploadPageActivity)
                } else {
                    showToast(getString(R.string.comm_permission_request))
                }
            }
    }

    /**
     * Only when video read access is granted is any running upload cancelled and the picker opened
     * for one video; a partial grant only shows a toast.
     */
    fun queryImagePermission() {
        XXPermissions.with(this)
            .permission("android.permission.READ_MEDIA_VIDEO")
            .interceptor(PermissionInterceptor())
            .request { _, all ->
                if (all) {
                    VideoUploadService.cancelRequest(true)
                    PicturePick.get().toSelectVideo(this@VideoUploadPageActivity, true, 1)
                } else {
                    showToast(getString(R.string.comm_permission_request))
                }
            }
    }


    /**
     * Rebuilds the player for a URL or local path. For local data the thumbnail is the compressed
     * frame file; for remote data it is the record's coverUrl; without either the thumbnail stays
     * blank.
     */
    fun initVideoPlayer(playUrl: String, isLocalData: Boolean) {
        mBinding.lvPlayer.titleTextView.gone()
        mBinding.lvPlayer.backButton.gone()

        mCoverImageView = ImageView(this).apply {
            this.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // isLocalData selects where the thumbnail comes from and has no other effect.
        if (isLocalData) {
            if (mVideoCoverPath.isNullOrEmpty().not()) {
                mCoverImageView.setImageURI(Uri.parse(mVideoCoverPath))
            }
        } else {
            mDetailData.coverUrl?.apply {
                mCoverImageView.displayImage(this)
            }
        }

        val gsyVideoOption = GSYVideoOptionBuilder()
        gsyVideoOption.setThumbImageView(mCoverImageView)
            .setIsTouchWiget(true)
            .setFullHideStatusBar(true)
            .setFullHideActionBar(true)
            .setRotateWithSystem(true)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setCacheWithPlay(false)
            .setThumbPlay(true)
            .setShowPauseCover(true)
            .setUrl(playUrl)
            .setVideoTitle("")
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                @OptIn(markerClass = [UnstableApi::class])
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    orientationUtils.isEnable = mBinding.lvPlayer.isRotateWithSystem
                    val gsyVideoManager =
                        mBinding.lvPlayer.gsyVideoManager.player as? Exo2PlayerManager
                    gsyVideoManager?.setSeekParameter(SeekParameters.NEXT_SYNC)
                }

                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    super.onAutoComplete(url, *objects)
                }

                override fun onClickStartError(url: String?, vararg objects: Any?) {
                    super.onClickStartError(url, *objects)
                }

                // Fullscreen draws under a transparent status bar with light icons over a black
                // navigation bar.
                override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                    super.onEnterFullscreen(url, *objects)
                    ImmersionBar.with(this@VideoUploadPageActivity)
                        .fitsSystemWindows(false)
                        .transparentStatusBar()
                        .navigationBarColor(R.color.C_000000)
                        .statusBarDarkFont(false, 0.2f)
                        .navigationBarDarkIcon(false, 0.2f)
                        .init()
                }

                // Returns the screen to portrait and restores this activity's normal bar styling.
                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    orientationUtils.backToProtVideo()
                    initImmersionBar(true)
                }
            })?.setLockClickListener { _, lock ->
                orientationUtils.isEnable = !lock
            }?.build(mBinding.lvPlayer)

        // Rotates through orientationUtils first, then opens the player's own fullscreen window.
        mBinding.lvPlayer.fullscreenButton.setOnClickListener {
            orientationUtils.resolveByClick()
            mBinding.lvPlayer.startWindowFullscreen(this, false, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadVideoEvent(event: VideoUploadEvent) {
        XLog.d("$event")
        mBinding.pbProgress.progress = event.percent
        event.uploadState?.apply {
            mUploadState = this
        }
        when (event.uploadState) {
            "UP_LOAD_SUC" -> {
                if (mVideoRealPath.isNullOrEmpty().not()) {
                    initVideoPlayer(mVideoRealPath!!, true)
                }
                mBinding.tvTip.text = getString(R.string.video_upload_success)
                mBinding.tvTip.setTextColor(getColors(R.color.C_53C387))
                mBinding.tvTip.visible()
                mBinding.tvChangeCover.visible()
                mBinding.clUploadingLayout.gone()
                mBinding.lvPlayer.visible()
                event.fileId?.apply {
                    mDetailData.fileId = this
                }

                showToast("视频上传成功")
                uploadImage(File(mVideoCoverPath))
            }

            "UP_LOADING" -> {
                mBinding.llNoVideoLayout.gone()
                mBinding.lvPlayer.gone()
                mBinding.clUploadingLayout.visible()
                mBinding.llChange.visible()
                mBinding.tvChange.visible()
                mBinding.tvChangeCover.gone()
                mBinding.tvTip.visible()
                mBinding.tvTip.text = getString(R.string.video_uploading_tip)
                mBinding.tvTip.setTextColor(getColors(R.color.C_333333))

                if (mVideoCoverPath.isNullOrEmpty().not()) {
                    mBinding.ivCover.setImageURI(Uri.parse(mVideoCoverPath))
                }

            }

            "UP_LOAD_ROLLBACK" -> {
                mBinding.lvPlayer.gone()
                mBinding.llChange.gone()
                mBinding.tvTip.gone()
                mBinding.clUploadingLayout.gone()
                mBinding.llNoVideoLayout.visible()
            }

            "UP_LOAD_FAILED" -> {
                if (mVideoRealPath.isNullOrEmpty().not()) {
                    initVideoPlayer(mVideoRealPath!!, true)
                }
                mBinding.tvTip.text = getString(R.string.video_upload_fail_tip)
                mBinding.tvTip.setTextColor(getColors(R.color.C_FF0000))
                mBinding.tvTip.visible()
                mBinding.clUploadingLayout.gone()
                mBinding.lvPlayer.visible()
                mBinding.llChange.visible()
                mBinding.tvChangeCover.gone()
            }
        }
    }


    /**
     * There is only a confirm button, so uploading a long video goes ahead only if the user
     * confirms.
     */
    fun showVideoDurationDialog(videoDuration: Long?) {
        CommDialog.Builder(this)
            .setContent(getStrings(R.string.video_select_upload_tip))
            .setPositiveButton(
                getString(R.string.video_upload_continue_sure)
            ) { dialog: IDialog ->
                dialog.dismiss()
                upload(videoDuration)
            }.show()
    }

    /**
     * @param videoDuration(单位：秒)
     */
    fun toUploadVideo(videoDuration: Long?) {
        videoDuration?.apply {
            if (this > 15 * 60) {
                showVideoDurationDialog(videoDuration)
            } else {
                upload(videoDuration)
            }
        } ?: upload(videoDuration)
    }

    /**
     * Cancels any previous request with false, then starts the foreground upload service. It
     * passes the cover path, the file path, the duration in seconds and the current login token.
     */
    fun upload(videoDuration: Long?) {
        val loginService = ARouter.getInstance().navigation(
            LoginService::class.java
        )
        val uploadIntent = Intent(AppConfig.application, VideoUploadService::class.java)
        VideoUploadService.cancelRequest(false)
        uploadIntent.putExtra("BitmapCoverPath", mVideoCoverPath)
        uploadIntent.putExtra("FILE_PATH", mVideoRealPath)
        uploadIntent.putExtra("VIDEO_DURATION", videoDuration)
        uploadIntent.putExtra(
            "TOKEN",
            loginService.getToken()
        )
        startForegroundService(uploadIntent)
    }

    /**
     * Resumes only playback that onPause interrupted.
     */
    override fun onResume() {
        super.onResume()
        if (mIsPlayingWhenPause) {
            mBinding.lvPlayer.gsyVideoManager.start()
        }
    }

    /**
     * Records whether the player was running so a video paused by the user stays paused after
     * returning.
     */
    override fun onPause() {
        super.onPause()
        if (mBinding.lvPlayer.gsyVideoManager.isPlaying) {
            mIsPlayingWhenPause = true
            mBinding.lvPlayer.gsyVideoManager.pause()
        } else {
            mIsPlayingWhenPause = false
        }
    }

    /**
     * Releases the player and the orientation listener; orientationUtils must have been created in
     * initView by now.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.lvPlayer.release()
        orientationUtils.releaseListener()
    }

    /**
     * Only the portrait case is styled here; the landscape look comes from onEnterFullscreen.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.C_000000)
                .navigationBarColor(R.color.C_000000)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarDarkIcon(false, 0.2f)
                .init()
        }
    }

    /**
     * Shows loading and uploads the file as an image. When the request starts, the loading dialog
     * is dismissed; on success the returned id becomes mCoverId and saveData(false) stores it.
     * This serves both the first frame after a video upload and a cover picked by hand.
     */
    private fun uploadImage(file: File) {
        showLoadingDialog()
        mImageViewModel?.apply {
            uploadImage(file)?.observe(this@VideoUploadPageActivity) {
                handleResponse(it, star = {
                    dismissLoadingDialog()
                }, suc = {
                    mCoverId = it.data?.id
                    saveData(false)
                })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                VIDEO_REQUEST_CODE -> {
                    data?.apply {
                        (getSerializableExtra("VIDEO_COLLECTOR_DETAIL_MODEL") as VideoCollectorDetailData?)?.apply {
                            mBinding.tvCollectorName.text = seriesName
                            mDetailData.seriesName = seriesName
                            mDetailData.seriesId = seriesId
                        }

                    }
                }
                // Uses the first selected image's availablePath; an empty list returns quietly,
                // and a missing path shows a toast.
                1888888 -> {
                    PictureSelector.obtainSelectorList(data)?.apply {
                        if (this.isEmpty()) {
                            return
                        }
                        var path: File? = null
                        this[0]?.apply {
                            availablePath?.let {
                                path = File(it)
                            }
                        }
                        path?.apply {
                            uploadImage(this)
                        } ?: showToast("图片读取失败")
                    }
                }

                // Takes the first picked video and rejects it when longer than 7,200,000 ms (120 ×
                // 60 × 1000, two hours). It then resolves a file path in order: realPath, then
                // path (resolved through the file provider when it contains "://"), else empty.
                188 -> {
                    PictureSelector.obtainSelectorList(data)?.apply {
                        if (this.isEmpty()) {
                            showToast("选择的视频有误，请重新选择视频")
                            return
                        }
                        val localMedia = this[0]
                        if (localMedia.duration > 120 * 60 * 1000) {
                            showToast("视频时长不能超过2h，请重新选择视频")
                            return
                        }
                        mVideoRealPath = if (localMedia.realPath.isNullOrEmpty().not()) {
                            localMedia.realPath
                        } else if (localMedia.path.isNullOrEmpty().not()) {
                            // Content URIs have to be resolved to a real file path
                            (if (localMedia.path.contains("://")) {
                                FileProviderUtil.get().getFilePathByUri(
                                    this@VideoUploadPageActivity,
                                    Uri.parse(localMedia.path)
                                )
                            } else {
                                localMedia.path
                            }) ?: ""
                        } else {
                            ""
                        }
                        getVideoCoverBitmap(localMedia)
                    }

                }
            }
        }
    }

    /**
     * Converts the duration to seconds by integer division, so 125,400 ms gives 125. It then grabs
     * the sync frame nearest 1 µs as the cover; the retriever is released in finally even if
     * setDataSource throws.
     */
    fun getVideoCoverBitmap(localMedia: LocalMedia) {
        val duration = localMedia.duration / 1000
        if (mVideoRealPath.isNullOrEmpty()) {
            showToast("选择的视频有误，请重新选择视频")
            return
        }
        val media = MediaMetadataRetriever()
        val coverBitmap = try {
            media.setDataSource(mVideoRealPath)
            media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } finally {
            media.release()
        }
        // A null frame stops here, so no compression or upload starts.
        coverBitmap?.apply {
            ImageUtil.get()
                .luBanCompressedImage(this@VideoUploadPageActivity, this, object :
                    CompressedImageListener {
                    // Stores the compressed cover path, then uploads at once on Wi‑Fi or asks
                    // first with the file size otherwise. Either way the picker cache directory is
                    // cleared afterwards.
                    override fun compressedImageSuccess(compressPath: String) {
                        mVideoCoverPath = compressPath
                        if (AndroidUtil.get().isWifiConnected(this@VideoUploadPageActivity)) {
                            mBinding.pbProgress.progress = 0
                            toUploadVideo(duration)
                        } else {
                            showNoWiFiDialog(localMedia.size, duration)
                        }
                        PicturePick.get().deleteCacheDirFile(this@VideoUploadPageActivity)
                    }
                })
        }
    }

    /**
     * Appends the formatted file size to the warning. Continuing resets progress and uploads; a
     * null size only shows a toast.
     */
    fun showNoWiFiDialog(videoFileSize: Long?, duration: Long) {
        videoFileSize?.apply {
            val size = CacheUtil.getFormatSize(this)
            CommDialog.Builder(this@VideoUploadPageActivity)
                .setContent(getStrings(R.string.video_upload_without_wifi_tip) + size)
                .setNegativeButton(
                    getString(R.string.video_cancel_upload)
                ) { dialog: IDialog ->
                    dialog.dismiss()
                }.setPositiveButton(
                    getString(R.string.video_upload_continue)
                ) { dialog: IDialog ->
                    dialog.dismiss()
                    mBinding.pbProgress.progress = 0
                    toUploadVideo(duration)
                }.show()
        } ?: showToast("选择的视频有误，请重新选择视频")
    }

    override fun supportNetLayout(): Boolean {
        return false
    }


    companion object {
        /**
         * Request code for the collector picker, matched in onActivityResult.
         */
        const val VIDEO_REQUEST_CODE = 1200
    }

}
