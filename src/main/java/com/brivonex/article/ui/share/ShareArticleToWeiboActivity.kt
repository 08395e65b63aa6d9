/*
 * Lets the user edit and post an article share to Weibo. initView reads the routing extras into
 * fields. initData fires three view-model requests (article detail, prefilled Weibo text and
 * links, and the user's Weibo binding) and fills two card previews from whichever responses
 * arrive. initListener wires the tab toggle, the character counter and the share button.
 * mShareCardType is the shared state: the tabs, the detail response and a passed share type all
 * write it, and shareToWeibo sends it. Sharing first checks the binding; a missing or expired
 * binding opens a dialog leading to bindWeibo, whose refresh success reruns initData.
 */
package com.brivonex.article.ui.share

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.brivonex.article.R
import com.brivonex.article.databinding.ArticleShareWeiboBinding
import com.brivonex.article.net.ArticleViewModel
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.article_export.event.ArticleClickEvent
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.image.loader.displayImage
import com.brivonex.login_export.service.LoginService
import com.brivonex.utils.os.DensityUtil
import com.brivonex.utils.toast.BigToast
import com.brivonex.weibo_export.service.AccessTokenListener
import com.brivonex.weibo_export.service.WeiBoService

@Route(path = "/article_new/ShareWeiboActivity", extras = 100)
class ShareArticleToWeiboActivity : BaseBindingTitleActivity<ArticleShareWeiboBinding>() {

    /**
     * Carries article_id, WHERE_FROM, UPDATE_RE_SHARE_STATUS, ARTICLE_SHARE_CHANNEL_TYPE and
     * WEB_SHARE_WEIBO_TYPE_KEY; when it is null, initView falls back to empty strings and false.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    /**
     * Used by bindWeibo and onActivityResult; when null, both safe calls do nothing.
     */
    @Autowired
    @JvmField
    var weiBoSer: WeiBoService? = null

    @Autowired
    @JvmField
    var loginSer: LoginService? = null

    var mArticleId: String = ""
    var mWhereFrom: String = ""
    /**
     * Value sent to share2wb; the tab handlers and the detail branch only ever leave
     * "WEIBO_TOUTIAO" or "AIWEN_SCIENCE" here.
     */
    var mShareCardType: String = "WEIBO_TOUTIAO"
    lateinit var mViewModel: ArticleViewModel
    var mDetail: ArticleDetailData? = null
    var mArticleShareChannelType: String? = null
    /**
     * When true, a successful share also calls updateReShareStatus.
     */
    var mNeedUpdateReShareStatus: Boolean = false
    /**
     * A non-empty value hides the article tab and forces the popular tab once the detail loads.
     */
    var mShareType: String? = null

    /**
     * drawable1 marks an unselected tab and drawable2 the selected one. They need bounds from
     * initListener, because setCompoundDrawables draws with a drawable's existing bounds rather
     * than its intrinsic size.
     */
    var drawable1: Drawable? = null
    var drawable2: Drawable? = null

    override fun supportNetLayout(): Boolean = true

    override fun initView() {
        val baseRootDelegate = baseRootDelegate
        baseRootDelegate.titleBar?.visibility = View.GONE
        // Retry after a network error shows loading and reruns all three requests in initData.
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            initData()
        }
        mArticleId = extras?.getString("article_id", "") ?: ""
        mWhereFrom = extras?.getString("WHERE_FROM", "") ?: ""
        mNeedUpdateReShareStatus = extras?.getBoolean("UPDATE_RE_SHARE_STATUS" , false) ?: false
        // There is no fallback here, so a missing bundle or key leaves this null, and that null is
        // passed to getWeiboShareInfo.
        mArticleShareChannelType = extras?.getString("ARTICLE_SHARE_CHANNEL_TYPE",  "")

        // 判断分享类型
        mShareType = extras?.getString("WEB_SHARE_WEIBO_TYPE_KEY")?.let { it }
        // With the article tab gone, the user cannot switch the card type back to "WEIBO_TOUTIAO".
        if (!mShareType.isNullOrEmpty()) {
            mBinding.tvShareArticle.gone()
        }
        drawable1 = getDrawables(R.drawable.article_no_select_article)
        drawable2 = getDrawables(R.drawable.article_select_article)
    }

    override fun initViewModel() {
        // Must run before initData or any listener that uses mViewModel, since reading a lateinit
        // property earlier throws UninitializedPropertyAccessException.
        mViewModel = ViewModelProvider(this)[ArticleViewModel::class.java]
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Stores the response in mDetail, which the share-info callback and the type dialog read
        // for title and type; until it arrives they see null.
        mViewModel.getDetail(mArticleId).observe(this) {
            handleResponse(it, suc = {
                it.data?.run {
                    mDetail = this
                    // 传入了分享类型时默认为科普，否则按返回的 shareCardType 显示
                    if (!mShareType.isNullOrEmpty()) {
                        // callOnClick runs the popular-tab listener from initListener, so that
                        // listener must already be attached; it selects the popular tab and sets
                        // mShareCardType to "AIWEN_SCIENCE".
                        mBinding.tvSharePopular.callOnClick()
                    } else {
                        // If the detail's shareCardType is null or empty, both the UI and mShareCardType keep
                        // their initial "WEIBO_TOUTIAO" state.
                        if (!this.shareCardType.isNullOrEmpty()) {
                            // For example, "WEIBO_TOUTIAO" selects the article tab, while any
                            // other non-empty value, such as "X", selects the popular tab and is
                            // replaced by "AIWEN_SCIENCE".
                            mShareCardType = this.shareCardType.toString()
                            if (mShareCardType == "WEIBO_TOUTIAO") {
                                mBinding.tvShareArticle.run {
                                    setTextColor(getColors(R.color.C_2D2D2D))
                                    setCompoundDrawables(drawable2, null, null, null)
                                }
                                mBinding.tvSharePopular.run {
                                    setTextColor(getColors(R.color.C_999999))
                                    setCompoundDrawables(drawable1, null, null, null)
                                }
                                mBinding.clSquare.gone()
                                mBinding.clAnalysis.visible()
                                mShareCardType = "WEIBO_TOUTIAO"
                            } else {
                                mBinding.tvShareArticle.run {
                                    setTextColor(getColors(R.color.C_999999))
                                    setCompoundDrawables(drawable1, null, null, null)
                                }
                                mBinding.tvSharePopular.run {
                                    setTextColor(getColors(R.color.C_2D2D2D))
                                    setCompoundDrawables(drawable2, null, null, null)
                                }
                                mBinding.clSquare.visible()
                                mBinding.clAnalysis.gone()
                                mShareCardType = "AIWEN_SCIENCE"
                            }
                        }
                    }
                    // The share-info callback also writes tvSquareTitle and tvSquareContent, so
                    // the response that arrives last decides the square card text:
                    // smallShareContent here, or weiboContent there.
                    mBinding.tvSquareTitle.text = this.title
                    mBinding.tvSquareContent.text = this.smallShareContent
                    mBinding.tvAnalysisContent.text = this.title
                    mBinding.tvSharePopular.text = "爱问科普"

                    // Type 19 also renames the popular tab and widens the square image to 169 dp
                    // converted to pixels. Types other than 1, 2, 5 and 19 keep the images from
                    // the layout.
                    if (1 == this.getTypeToInt()) {
                        mBinding.ivSquarePhoto.setImageResource(R.drawable.common_avatar_square_science)
                        mBinding.ivAnalysisPhoto.setImageResource(R.drawable.common_avatar_rec_science)
                    } else if (5 == this.getTypeToInt()) {
                        mBinding.ivSquarePhoto.setImageResource(R.drawable.common_avatar_square_analysis)
                        mBinding.ivAnalysisPhoto.setImageResource(R.drawable.common_avatar_rec_analysis)
                    } else if (2 == this.getTypeToInt()) {
                        mBinding.ivSquarePhoto.setImageResource(R.drawable.common_avatar_square_diary)
                        mBinding.ivAnalysisPhoto.setImageResource(R.drawable.common_avatar_rec_diary)
                    }else if (19 == this.getTypeToInt()) {
                        mBinding.tvSharePopular.text = "爱问学术"
                        val dp2px = DensityUtil.dp2px(this@ShareArticleToWeiboActivity, 116 + 53)
                        mBinding.ivSquarePhoto.layoutParams?.run {
                            width = dp2px
                        }
                        mBinding.ivSquarePhoto.setImageResource(R.mipmap.commres_avatar_rec_learning)
                        mBinding.ivAnalysisPhoto.setImageResource(R.mipmap.commres_avatar_square_learning)
                    }

                    // A cover URL replaces the type avatar on both cards.
                    if (!this.coverUrl.isNullOrEmpty()) {
                        mBinding.ivSquarePhoto.displayImage(this.coverUrl)
                        mBinding.ivAnalysisPhoto.displayImage(this.coverUrl)
                    }
                }
            })
        }

        mViewModel.getWeiboShareInfo(mArticleId, mArticleShareChannelType).observe(this) {
            // Only this request moves the root out of loading. Its error shows the error layout,
            // whose retry reruns initData.
            handleResponse(it, star = {
                baseRootDelegate.showContent()
            }, suc = {
                it.data?.run {
                    this.weiboContent?.let {
                        mBinding.etShare.setText(it)
                        // Moves the cursor to the end of the prefilled text.
                        mBinding.etShare.setSelection(it.length)
                    }
                    mBinding.tvSquareTitle.text = mDetail?.title
                    mBinding.tvSquareContent.text = this.weiboContent

                    // Relies on mDetail, so if the detail has not arrived yet, the type is null
                    // and link 1 stays visible.
                    if (mDetail?.getTypeToInt() == 19) {
                        mBinding.tvShareLink1.gone()
                    } else {
                        mBinding.tvShareLink1.visible()
                    }

                    // An entry with linkType "3" fills link 1 with a suffix, and any other
                    // linkType fills link 2; if several entries match, the last one wins.
                    this.loadProperties?.forEach {
                        if (it.linkType == "3") {
                            mBinding.tvShareLink1.text = "${it.linkDescribe}网页链接"
                        } else {
                            mBinding.tvShareLink2.text = it.linkDescribe
                        }
                    }
                    // For example, 120 characters shows "120/1000", or "0/1000" when there is no
                    // content. setText has already fired the text watcher, which wrote the same
                    // count.
                    mBinding.tvShareNum.text = "${this.weiboContent?.length ?: 0}/1000"
                }
            }, error = {
                baseRootDelegate.showError(it.errorCode)
            })
        }

        mViewModel.doctorThirdUserInfo().observe(this) {
            handleResponse(it, suc = {
                it.data?.run {
                    // When bound, the binding prompt is replaced by the Weibo nickname.
                    if (this.hasBindWeiBo) {
                        mBinding.llBinding.gone()
                        mBinding.tvShareName.visible()
                        mBinding.tvShareName.text = this.weiboNickName
                    } else {
                        mBinding.llBinding.visible()
                        mBinding.tvShareName.gone()
                    }
                }
            })
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun initListener() {
        // The !! calls run only inside the ?. call, so the drawable is non-null at that point.
        drawable1?.setBounds(
            0,
            0,
            drawable1!!.minimumWidth,
            drawable1!!.minimumHeight
        );
        drawable2?.setBounds(
            0,
            0,
            drawable2!!.minimumWidth,
            drawable2!!.minimumHeight
        );
        mBinding.tvShareArticle.setOnClickListener {
            mBinding.tvShareArticle.run {
                    setTextColor(getColors(R.color.C_2D2D2D))
                    setCompoundDrawables(drawable2, null, null, null)
                }
            mBinding.tvSharePopular.run {
                    setTextColor(getColors(R.color.C_999999))
                    setCompoundDrawables(drawable1, null, null, null)
                }
            mBinding.clSquare.gone()
            mBinding.clAnalysis.visible()
            mShareCardType = "WEIBO_TOUTIAO"


        }
        mBinding.tvSharePopular.setOnClickListener {
            mBinding.tvShareArticle.run {
                    setTextColor(getColors(R.color.C_999999))
                    setCompoundDrawables(drawable1, null, null, null)
                }
            mBinding.tvSharePopular.run {
                    setTextColor(getColors(R.color.C_2D2D2D))
                    setCompoundDrawables(drawable2, null, null, null)
                }
            mBinding.clSquare.visible()
            mBinding.clAnalysis.gone()
            mShareCardType = "AIWEN_SCIENCE"
        }

        mBinding.tvGoBinding.clickDelay {
            bindWeibo()
        }

        // Explains the two card types; the first line's label depends on whether the detail type
        // is 19.
        mBinding.tvType.setOnClickListener {
            CommDialog.Builder(this)
                .setScreenWidthP(0.8f)
                .setDialogView(R.layout.commres_one_button_dialog)
                .setBuildChildListener { dialog, view, _ ->
                    val tvDialogTitle = view.findViewById<TextView>(R.id.tv_dialog_title)
                    val tvDialogContent = view.findViewById<TextView>(R.id.tv_dialog_content)
                    val tvDialogCancel = view.findViewById<TextView>(R.id.tv_dialog_next)
                    tvDialogTitle.text = "分享类型"
                    tvDialogContent.text = if (mDetail?.getTypeToInt() == 19) "爱问学术：聚焦关注,获取精准粉丝\n头条文章：高权威、强传播、受众广" else "爱问科普：聚焦关注,获取精准粉丝\n头条文章：高权威、强传播、受众广"
                    tvDialogCancel.text = "我知道了"
                    tvDialogCancel.setOnClickListener { dialog.dismiss() }
                }.show()
        }

        mBinding.etShare.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Updates the counter on every edit, including the programmatic setText in
                // initData.
                mBinding.tvShareNum.text = "${s?.length}/1000"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        mBinding.tvShare.clickDelay {
            checkWeiboStatus()
        }
    }

    fun checkWeiboStatus() {
        // A true result shares right away; a false result does nothing.
        mViewModel.doctorWeiboCheck().observe(this) {
            handleResponse(it, suc = {
                it.data?.run {
                    if (this) shareToWeibo()
                }
            }, error = {
                when (it.status) {
                    // Only these two statuses get a prompt: 5908050 shows the not-yet-bound
                    // wording and 5908051 the expired wording. Any other error is ignored.
                    5908050 -> {
                        showWeiboDialog(false)
                    }
                    5908051 -> {
                        showWeiboDialog(true)
                    }
                }
            })
        }
    }

    fun shareToWeibo() {
        // The text is read at tap time, so edits made after the request starts are not sent.
        var input = mBinding.etShare.text.toString()

        showLoadingDialog()
        // The loading dialog shown above is dismissed through the star callback given to
        // handleResponse.
        mViewModel.share2wb(mArticleId, mShareCardType, input).observe(this) {
            handleResponse(it, star = {
                dismissLoadingDialog()
            }, suc = {
                if (mNeedUpdateReShareStatus) {
                    // The observer is empty, so the result of the status update is not used.
                    mViewModel.updateReShareStatus(mArticleId).observe(this) { }
                }
                val service = ARouter.getInstance().navigation(LoginService::class.java)
                ArticleClickEvent.articleShareChannelEvent(mArticleId, "微博", mWhereFrom, service.getLoginData().userId)
                shareStatistic()
            }, error = {
                BigToast.showFailed("分享失败，请重试")
            })
        }
    }

    /**
     * The success toast and finish are tied to the star callback, and no success or error handler
     * is passed for the count update.
     */
    fun shareStatistic() {
        mViewModel.updateArticleShareNum(mArticleId).observe(this) {
            handleResponse(it, star = {
                BigToast.showSuccess("分享成功")
                finish()
            })
        }
    }

    fun showWeiboDialog(isExpire: Boolean) {
        // isExpire switches the title, body and button between the expired-authorization texts and
        // the not-bound texts.
        val title = if (isExpire) "您的微博授权已失效" else "您尚未绑定微博"
        val content =
            if (isExpire) "授权失效会导致您的服务、诊室、文章、视频、活动等不能成功分享至微博，请您重新授权" else "分享内容至微博需先绑定微博"
        val buttonText = if (isExpire) "去授权" else "去绑定"
        CommDialog.Builder(this)
            .setTitle(title)
            .setContent(content)
            .setNegativeButton("暂不处理") {
                it.dismiss()
            }
            .setPositiveButton(buttonText) {
                it.dismiss()
                // Dismisses the dialog before starting binding, so only the loading dialog stays
                // on screen.
                this.bindWeibo()
            }
            .show()
    }

    fun bindWeibo() {
        showLoadingDialog()
        // Every callback except onSuccessOauth dismisses the loading dialog shown above.
        weiBoSer?.bindWeiBo(this, object : AccessTokenListener {
            override fun onSuccessOauth(accessToken: Oauth2AccessToken?) {

            }

            override fun onSuccessRefresh() {
                dismissLoadingDialog()
                // Reloads all data so the binding row shows the new nickname.
                initData()
            }

            override fun onFailedRefresh(errorInfo: String?) {
                dismissLoadingDialog()
            }

            override fun onFailedOauth() {
                dismissLoadingDialog()
            }

            override fun onCancel() {
                dismissLoadingDialog()
            }

            override fun onNotMatch() {
                dismissLoadingDialog()
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes the result on so the Weibo service can finish an authorization that bindWeibo
        // started.
        super.onActivityResult(requestCode, resultCode, data)
        // 微博授权回调
        weiBoSer?.onWeiBoActivityResult(this, requestCode, resultCode, data)
    }
}
