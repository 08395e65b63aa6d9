/*
 * Lets the user finish a saved video before submitting it: share card type, publish time, activity
 * grade and an optional Weibo share text. initView reads the VideoDetailData passed in the router
 * bundle and shows it at once. initData then starts up to three requests: the detail refresh, the
 * Weibo binding check and the grade list. Their results go to the handler objects passed to
 * handleResponse. The dialogs write the user's choices into mDetailData. publish and saveDraft
 * send those fields together with the Weibo toggle state. Binding Weibo from this page reruns
 * initData on success.
 */
package com.brivonex.video.ui.publish

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.dialog.CalendarDialog
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.dialog.comm.IDialog
import com.brivonex.image.loader.displayImage
import com.brivonex.login_export.service.LoginService
import com.brivonex.service.app.AppManager
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.video.R
import com.brivonex.video.adapter.SelectGradeAdapter
import com.brivonex.video.data.ActivityGradeData
import com.brivonex.video.data.CheckBindWeiboData
import com.brivonex.video.data.VideoDetailData
import com.brivonex.video.data.VideoShareData
import com.brivonex.video.databinding.VideoPublishSetActivityBinding
import com.brivonex.video.net.VideoViewModel
import com.brivonex.video.ui.dialog.VideoCoverDialog
import com.brivonex.video.ui.upload.VideoUploadPageActivity
import com.brivonex.weibo_export.service.AccessTokenListener
import com.brivonex.weibo_export.service.WeiBoService
import com.sina.weibo.sdk.auth.Oauth2AccessToken

/**
 * 视频发布设置：分享卡片类型、发布时间、活动等级、同步微博，然后投稿发布或存为草稿。
 * Opened by VideoUploadPageActivity with the saved VideoDetailData under VIDEO_DETAIL_MODEL.
 */
@Route(path = "/video1/ui/VideoReleaseAndSetActivity")
class VideoPublishAndSetActivity : BaseBindingTitleActivity<VideoPublishSetActivityBinding>() {

    /**
     * Router bundle read once in initView; when it is absent or lacks VIDEO_DETAIL_MODEL,
     * mDetailData stays the empty default and no detail request is made.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    /**
     * When the router injects nothing here, bindWeibo only closes its loading dialog, and
     * onActivityResult forwards nothing.
     */
    @Autowired
    @JvmField
    var weiBoSer: WeiBoService? = null

    @Autowired
    @JvmField
    var loginSer: LoginService? = null

    /**
     * Assigned in initViewModel; initData, getShareContent, publish and saveDraft all need it set
     * first, or a lateinit access error is thrown.
     */
    lateinit var mViewModel: VideoViewModel
    /**
     * The draft being edited: the card type and grade dialogs write into it, and publish and
     * saveDraft send its fields.
     */
    var mDetailData = VideoDetailData()
    var mComeSource: String? = null
    var mActType: String? = null
    /**
     * A default instance until the binding check answers; shareInfo reads weiboBindStatus from it
     * at submit time.
     */
    var mCheckBindWeiboData = CheckBindWeiboData()
    /**
     * Null until the share content arrives; refreshWeiboUI does nothing while it is null.
     */
    var mVideoShareData: VideoShareData? = null
    /**
     * The same list instance backs the grade dialog's adapter and the check in publish; while it
     * is empty, no grade is required.
     */
    val mGradeList = ArrayList<ActivityGradeData>()

    override fun supportNetLayout(): Boolean {
        return true
    }

    override fun initView() {
        baseRootDelegate.titleBar?.apply {
            setTitle(getString(R.string.video_release_set_title))
            setRightTitle(getString(R.string.video_save_draft))
            // Enabled once the Weibo binding state (and, when bound, the share text) is known.
            rightView.isEnabled = false
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View) {
                    finish()
                }

                override fun onRightClick(v: View) {
                    saveDraft()
                }
            })
        }
        // A retry reruns the whole of initData, so each request is issued again and observed anew.
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            initData()
        }
        extras?.apply {
            (getSerializable("VIDEO_DETAIL_MODEL") as VideoDetailData?)?.let { mDetailData = it }
            mComeSource = getString("PAGE_COME_SOURCE")
            mActType = getString("POSTING_ACTIVITY_KEY")
        }
        refreshUIView()
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this)[VideoViewModel::class.java]
    }

    override fun initData() {
        // With no articleId there is nothing to refresh, and the page keeps showing the bundle's
        // data.
        mDetailData.articleId?.let { articleId ->
            mViewModel.getVideoDetail(articleId).observe(this) {
                handleResponse(it, VideoDetailShowAction(this), VideoDetailDataAction(it, this))
            }
        }
        mViewModel.checkBindInfo().observe(this) {
            handleResponse(it, InitDataShowAction(this), CheckBindWeiboAction(it, this))
        }
        // The grades are only fetched when both gradeId and comtyId are set; otherwise mGradeList
        // stays empty and publish skips the grade check.
        if (!mDetailData.gradeId.isNullOrEmpty() && !mDetailData.comtyId.isNullOrEmpty()) {
            mViewModel.getContentLevelListData(mDetailData.comtyId, mDetailData.gradeId).observe(this) {
                handleResponse(it, suc = GradeListAction(this, it))
            }
        }
    }

    override fun initListener() {
        mBinding.llTypeLayout.clickDelay {
            showCoverTypeDialog()
        }
        mBinding.llTimeLayout.clickDelay {
            CalendarDialog(this, PublishTimeCallback(this)).show()
        }
        mBinding.clGradeLayout.clickDelay {
            showSelectGradeDialog()
        }
        mBinding.llWeibo.clickDelay {
            bindWeibo()
        }
        // The toggle shows or hides the share text area. shareText and shareInfo read the toggle
        // only at submit time.
        mBinding.tbWeibo.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) mBinding.llWeiboLayout.visible() else mBinding.llWeiboLayout.gone()
        }
        mBinding.etShareContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // Shows the typed length against 1000, e.g. 12 characters give "12/1000"; nothing
                // here cuts longer text.
                mBinding.tvShareNumbers.text = "${s?.length ?: 0}/1000"
            }
        })
        mBinding.tvPublish.clickDelay {
            publish()
        }
    }

    /**
     * Shows the binding prompt when Weibo is not bound, otherwise the share text with sync on.
     */
    fun weiboBind(needBind: Boolean) {
        // Setting isChecked also fires the toggle listener from initListener, which sets
        // llWeiboLayout the same way, so both paths agree.
        if (needBind) {
            mBinding.llWeibo.visible()
            mBinding.tbWeibo.isChecked = false
            mBinding.llWeiboLayout.gone()
        } else {
            mBinding.llWeibo.gone()
            mBinding.tbWeibo.isChecked = true
            mBinding.llWeiboLayout.visible()
        }
    }

    fun getShareContent() {
        // No request is made without an articleId.
        val articleId = mDetailData.articleId ?: return
        mViewModel.getShareContent(
            articleId,
            mDetailData.relationType,
            mDetailData.relationId,
            mDetailData.activityTaskId
        ).observe(this) {
            handleResponse(it, ShareContentShowAction(this), ShareContentDataAction(it, this))
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshWeiboUI() {
        mVideoShareData?.let { data ->
            data.weiboContent?.let { text ->
                mBinding.etShareContent.setText(text)
                mBinding.etShareContent.setSelection(text.length)
            }
            mBinding.tvShareContent.text = data.content
            // Link type "3" is the web link of the article; any other is the clinic link.
            data.loadProperties?.forEach { property ->
                if (property.linkType == "3") {
                    mBinding.tvDetailLink.text = property.linkDescribe + "网页链接"
                } else {
                    mBinding.tvClinicLink.text = property.linkDescribe
                }
            }
            // Set here as well, because setText above is skipped when weiboContent is null, and
            // the counter must then read "0/1000".
            mBinding.tvShareNumbers.text = "${data.weiboContent?.length ?: 0}/1000"
        }
    }

    fun refreshUIView() {
        mBinding.tvTitle.text = mDetailData.title
        mBinding.tvContent.text = mDetailData.description
        mBinding.ivHorizontalCover.displayImage(mDetailData.coverUrl)
        mBinding.ivVerticalCover.displayImage(mDetailData.coverUrl)
        refreshCardType()
        // An empty or null publishTime means immediate release; any other value is shown as the
        // raw string.
        mBinding.tvTimeType.text = if (mDetailData.publishTime.isNullOrEmpty()) {
            getString(R.string.video_release_immediate)
        } else {
            mDetailData.publishTime
        }
    }

    private fun refreshCardType() {
        // Only "FEED" selects the vertical cover; any other value, null included, shows the
        // horizontal card.
        if (mDetailData.shareCardType == "FEED") {
            mBinding.tvVideoType.text = getString(R.string.video_card_type_feed)
            mBinding.llHorizontal.gone()
            mBinding.llVertical.visible()
        } else {
            mBinding.tvVideoType.text = getString(R.string.video_card_type_card)
            mBinding.llHorizontal.visible()
            mBinding.llVertical.gone()
        }
    }

    private fun showCoverTypeDialog() {
        val dialog = VideoCoverDialog()
        dialog.arguments = Bundle().apply {
            // The dialog gets mDetailData.copy() rather than mDetailData itself; only onConfirm
            // writes a value back.
            putSerializable(VideoCoverDialog.BUNDLE_DETAIL_MODEL, mDetailData.copy())
        }
        dialog.setCallback(object : VideoCoverDialog.IDialogCallback {
            override fun onCancel(reason: Int) {
                dialog.dismiss()
            }

            override fun onConfirm(data: VideoDetailData?) {
                // Only shareCardType is taken from the result. A null result keeps the old type,
                // and the views are still refreshed.
                data?.let { mDetailData.shareCardType = it.shareCardType }
                refreshCardType()
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, "VideoCoverDialog")
    }

    private fun showSelectGradeDialog() {
        CommDialog.Builder(this)
            .setDialogView(R.layout.video_select_grade_dialog)
            .setBuildChildListener { dialog: IDialog, contentView: View, _: Int ->
                val recyclerView = contentView.findViewById<RecyclerView>(R.id.rv_grade)
                val adapter = SelectGradeAdapter(R.layout.video_select_grade_dialog_item, mGradeList)
                recyclerView.adapter = adapter
                // Posted so the runnable runs after the list has been attached and laid out.
                recyclerView.post(GradeListLayoutRunnable(recyclerView, this))
                adapter.setOnItemClickListener { _, _, position ->
                    dialog.dismiss()
                    // An item with a null id leaves contentLevel unchanged, yet its name is still
                    // shown, so publish can still refuse.
                    mGradeList[position].id?.let { mDetailData.contentLevel = it }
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

    /** The Weibo channel goes along only when sync is on and Weibo is bound. */
    private fun shareInfo(): ArrayList<String>? =
        if (mBinding.tbWeibo.isChecked && mCheckBindWeiboData.weiboBindStatus) arrayListOf("WEIBO") else null

    /**
     * Null when sync is off, so typed text is not sent.
     */
    private fun shareText(): String? =
        if (mBinding.tbWeibo.isChecked) mBinding.etShareContent.text.toString() else null

    fun publish() {
        // A grade must be chosen when the activity has grades.
        if (mGradeList.isNotEmpty() && (mDetailData.contentLevel ?: 0L) < 1L) {
            // A null contentLevel counts as 0. For example, grades loaded and none picked stops
            // here; with no grades, any level, even null, passes.
            showToast("请选择等级")
            return
        }
        showLoadingDialog()
        mViewModel.publishVideoArticle(
            mDetailData.shareCardType,
            mDetailData.articleId,
            mDetailData.publishTime,
            shareText(),
            shareInfo(),
            mDetailData.contentLevel
        ).observe(this) {
            handleResponse(it, DismissLoadingAction(this), PublishResultAction(this, it))
        }
    }

    fun saveDraft() {
        showLoadingDialog()
        // Sends the same fields as publish except the content level, and runs no grade check.
        mViewModel.saveDraftOfVideoArticle(
            mDetailData.shareCardType,
            mDetailData.articleId,
            mDetailData.publishTime,
            shareText(),
            shareInfo()
        ).observe(this) {
            handleResponse(it, DismissLoadingAction(this), FinishAction(this))
        }
    }

    /** After publishing from the video list: open the new video's detail, closing upload and this page. */
    fun gotoDetailView(articleId: String) {
        val bundle = Bundle()
        bundle.putString("VIDEO_ID", articleId)
        // The detail page reads VIDEO_ID from the bundle under "router_bundle".
        ARouter.getInstance().build("/video1/ui/VideoDetailActivity")
            .withBundle("router_bundle", bundle)
            .navigation()
        // The upload page and this one are both closed, so going back from the detail page skips
        // the finished upload flow.
        AppManager.getInstance().finishActivity(VideoUploadPageActivity::class.java)
        finish()
    }

    private fun bindWeibo() {
        showLoadingDialog()
        // Only onSuccessRefresh reloads the page, rerunning all of initData. onSuccessOauth does
        // nothing, and every other outcome just closes the loading dialog. When weiBoSer is null,
        // the elvis branch closes it at once.
        weiBoSer?.bindWeiBo(this, object : AccessTokenListener {
            override fun onSuccessOauth(token: Oauth2AccessToken?) {
            }

            override fun onSuccessRefresh() {
                dismissLoadingDialog()
                initData()
            }

            override fun onCancel() {
                dismissLoadingDialog()
            }

            override fun onFailedOauth() {
                dismissLoadingDialog()
            }

            override fun onFailedRefresh(error: String?) {
                dismissLoadingDialog()
            }

            override fun onNotMatch() {
                dismissLoadingDialog()
            }
        }) ?: dismissLoadingDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, whatever its request code, and left to the Weibo service to
        // handle.
        weiBoSer?.onWeiBoActivityResult(this, requestCode, resultCode, data)
    }
}
