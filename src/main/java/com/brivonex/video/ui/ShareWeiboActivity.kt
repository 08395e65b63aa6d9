/*
 * Lets the user write a message and share a video to Weibo in either a card or a feed style.
 * initView copies the route extras into fields. initData then loads the share content, the video
 * details and the linked account info through VideoViewModel, and hands each response to a helper
 * object that gets this activity. Sharing first asks the server whether Weibo can be used, and
 * only a true answer leads to syncWeiboRequest with mVideoId, shareCardType and the typed text.
 * Binding goes through WeiBoService, which needs onActivityResult to forward results to it, and a
 * successful refresh reloads all data.
 */
package com.brivonex.video.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.unEnabled
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.login_export.service.LoginService
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.video.R
import com.brivonex.video.data.VideoDetailData
import com.brivonex.video.data.VideoShareData
import com.brivonex.video.databinding.VideoShareWeiboBinding
import com.brivonex.video.net.VideoViewModel
import com.brivonex.weibo_export.service.AccessTokenListener
import com.brivonex.weibo_export.service.WeiBoService
import kotlin.jvm.JvmField

@Route(path = "/video1/ui/ShareWeiboActivity", extras = 100)
class ShareWeiboActivity : BaseBindingTitleActivity<VideoShareWeiboBinding>() {
    /**
     * Filled by ARouter injection; nullable, so every use goes through ?. and a missing service
     * silently skips the call.
     */
    @Autowired
    @JvmField
    var loginSer: LoginService? = null

    @Autowired
    @JvmField
    var weiBoSer: WeiBoService? = null

    /**
     * Route arguments taken from the intent's "router_bundle" extra; a null bundle leaves every
     * field below at its default.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    /**
     * Must be assigned in initViewModel before initData or any click handler touches it, or access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VideoViewModel
    /**
     * Stays empty unless a VIDEO_ID extra exists, and is sent as is to getShareContent,
     * getVideoDetail and syncWeiboRequest.
     */
    private var mVideoId = ""
    private var mRelationType: String? = null
    private var mRelationId: String? = null
    private var mActivityTaskId: String? = null
    var mVideoShareData: VideoShareData? = null
    private var mShareType: String? = null
    private var mArticleShareChannelType: String? = null
    /**
     * Read by the article option to block long videos; nothing in this class assigns it, so while
     * it is null that check is skipped.
     */
    var mVideoDetailData: VideoDetailData? = null
    /**
     * Starts as "CARD" to match the default popular option; the two option clicks switch it
     * between "FEED" and "CARD", and shareToWeibo sends it.
     */
    private var shareCardType: String = "CARD"
    override fun initView() {
        baseRootDelegate.titleBar?.visibility = View.GONE
        // Retry shows the loading state and reruns all three requests in initData.
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            initData()
        }

        extras?.getString("VIDEO_ID")?.let { mVideoId = it }
        extras?.getString("VIDEO_RELATION_ID")?.let { mRelationId = it }
        extras?.getString("VIDEO_RELATION_TYPE")?.let { mRelationType = it }
        extras?.getString("VIDEO_ACTIVITY_TASK_ID")
            ?.let { mActivityTaskId = it }
        extras?.getString("WEB_SHARE_WEIBO_TYPE_KEY")
            ?.let { mShareType = it }
        extras?.getString("VIDEO_SHARE_CHANNEL_TYPE")
            ?.let { mArticleShareChannelType = it }

        // A non-empty share type hides the article option, which leaves shareCardType at "CARD"
        // unless something else changes it.
        if (!mShareType.isNullOrEmpty()) {
            mBinding.tvShareArticle.gone()
        }

    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(VideoViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        mViewModel.getShareContent(
                mVideoId,
                mRelationType,
                mRelationId,
                mActivityTaskId,
                mArticleShareChannelType
        ).observe(this) {
            // Unlike the two calls below, this one also passes a second handler besides the
            // updater, and the updater gets the whole response.
            handleResponse(it, ShareWeiboShowContent(this), ShareWeiboContentUpdater(it, this))
        }
        mViewModel.getVideoDetail(mVideoId).observe(this) {
            handleResponse(it, suc = ShareWeiboDetailUpdater(it, this))
        }
        mViewModel.doctorThirdUserInfo().observe(this) {
            handleResponse(it, suc = ShareWeiboBindingUpdater(it, this))
        }
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun initListener() {
        mBinding.etShare.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length over 1000, e.g. 37 typed characters give "37/1000".
                mBinding.tvShareNum.text = "${s?.length}/1000"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Bounds are required because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws nothing without them.
        val drawableNormal = getDrawables(R.mipmap.commres_select_blue_normal)
        drawableNormal.setBounds(
                0,
                0,
                drawableNormal.minimumWidth,
                drawableNormal.minimumHeight
        )
        val drawableSelected = getDrawables(R.mipmap.commres_select_blue_selected)
        drawableSelected.setBounds(
                0,
                0,
                drawableSelected.minimumWidth,
                drawableSelected.minimumHeight
        )
        mBinding.tvShareArticle.setOnClickListener {
            mVideoDetailData?.let { _data ->
                _data.playLength?.let {
                    // A playLength above 900 shows a toast and returns before any visual change,
                    // so 901 is blocked, 900 passes, and shareCardType keeps its old value.
                    if (it > 900) {
                        ToastUtils.show(getString(R.string.video_select_cover_type_tip))
                        return@setOnClickListener
                    }
                }
            }
            mBinding.tvShareArticle.run {
                setTextColor(getColors(R.color.C_2D2D2D))
                setCompoundDrawables(drawableSelected, null, null, null)
            }
            mBinding.tvSharePopular.run {
                setTextColor(getColors(R.color.C_999999))
                setCompoundDrawables(drawableNormal, null, null, null)
            }
            mBinding.clSquare.gone()
            mBinding.clAnalysis.visible()
            shareCardType = "FEED"
        }
        // Starts binding directly, without the server status check that sharing uses.
        mBinding.tvGoBinding.clickDelay {
            bindWeibo()
        }
        mBinding.tvSharePopular.setOnClickListener {
            mBinding.tvShareArticle.run {
                setTextColor(getColors(R.color.C_999999))
                setCompoundDrawables(drawableNormal, null, null, null)
            }
            mBinding.tvSharePopular.run {
                setTextColor(getColors(R.color.C_2D2D2D))
                setCompoundDrawables(drawableSelected, null, null, null)
            }
            mBinding.clSquare.visible()
            mBinding.clAnalysis.gone()
            shareCardType = "CARD"
        }
        // Information only: the dialog's single button just dismisses it.
        mBinding.tvType.setOnClickListener {
            CommDialog.Builder(this)
                .setScreenWidthP(.8f)
                .setDialogView(R.layout.commres_one_button_dialog)
                .setBuildChildListener { dialog, view, position ->
                    val dialogTitle = view.findViewById<TextView>(R.id.tv_dialog_title)
                    val dialogContent = view.findViewById<TextView>(R.id.tv_dialog_content)
                    val dialogNext = view.findViewById<TextView>(R.id.tv_dialog_next)
                    dialogTitle.text = "分享类型"
                    dialogContent.text = "医学视频：聚焦关注,获取精准粉丝" +
                            "\n头条视频：高权威、强传播、受众广"
                    dialogNext.text = "我知道了"
                    dialogNext.setOnClickListener {
                        dialog.dismiss()
                    }
                }.show()
        }

        mBinding.tvShare.clickDelay {
            checkWeiboStatus()
        }
    }

    private fun checkWeiboStatus() {
        mViewModel.doctorWeiboCheck().observe(this) {
            // Only data exactly true leads to sharing; false or null does nothing here, while
            // errors go to ShareWeiboStatusHandler.
            handleResponse(it, suc = {
                if (it.data == true) {
                    shareToWeibo()
                }
            }, error = ShareWeiboStatusHandler(it, this))
        }
    }

    private fun shareToWeibo() {
        val content = mBinding.etShare.text.toString()
        // The button is disabled and the loading dialog shown before the request; nothing in this
        // class enables the button again.
        mBinding.tvShare.unEnabled()
        showLoadingDialog()
        mViewModel.syncWeiboRequest(
                mVideoId,
                shareCardType,
                content
        ).observe(this) {
            handleResponse(it, ShareWeiboDismissLoading(this), ShareWeiboSuccessToast(this))
        }
    }

    /**
     * isExpire picks the expired-authorisation texts over the not-bound texts; the positive button
     * dismisses and starts bindWeibo, the negative one only dismisses.
     */
    internal fun showWeiboDialog(isExpire: Boolean) {
        val title = if (isExpire) "您的微博授权已失效" else "您尚未绑定微博"
        val content = if (isExpire) "授权失效会导致您的服务、诊室、文章、视频、活动等" +
                "不能成功分享至微博，请您重新授权" else "分享内容至微博需先绑定微博"
        val btName = if (isExpire) "去授权" else "去绑定"
        CommDialog.Builder(this).setTitle(title)
                .setContent(content)
                .setNegativeButton("暂不处理") {
                    it.dismiss()
                }.setPositiveButton(btName) {
                    it.dismiss()
                    bindWeibo()
                }
                .show()
    }

    private fun bindWeibo() {
        // The loading dialog is closed by every listener callback except onSuccessOauth.
        showLoadingDialog()
        weiBoSer?.bindWeiBo(this, object : AccessTokenListener {
            override fun onSuccessOauth(token: Oauth2AccessToken?) {

            }

            override fun onSuccessRefresh() {
                dismissLoadingDialog()
                // Reloads all three requests so the page reflects the new binding.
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
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarding lets the Weibo authorisation flow started in bindWeibo receive its result.
        super.onActivityResult(requestCode, resultCode, data)
        weiBoSer?.onWeiBoActivityResult(
            this,
            requestCode,
            resultCode,
            data
        )
    }

    /**
     * Opts into the base class network layout, whose retry hook is set in initView.
     */
    override fun supportNetLayout(): Boolean {
        return true
    }
}
