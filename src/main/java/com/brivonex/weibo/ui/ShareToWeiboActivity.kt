/*
 * Builds a screen that lets the user edit text and share an image or a link card to Weibo.
 * initView reads a WeiBoShareData from the routed extras under "SHARE_KEY", sets the input length
 * limit and a live character counter, and puts the matching preview fragment into fl_container.
 * initData asks the view model whether Weibo is bound and switches between the bind prompt and the
 * nickname. Tapping the title bar's share button runs a status check: a true result hands the
 * typed text to the preview fragment, while the two known error statuses open a dialog that leads
 * to bindWeibo, whose successful refresh reloads the binding state.
 */
package com.brivonex.weibo.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.weibo.R
import com.brivonex.weibo.databinding.WeiboToShareActivityBinding
import com.brivonex.weibo.net.WeiboShareViewModel
import com.brivonex.weibo_export.data.WeiBoShareData
import com.brivonex.weibo_export.service.AccessTokenListener
import com.brivonex.weibo_export.service.WeiBoService
import kotlin.jvm.JvmField

/**
 * 分享到微博
 */
@Route(path = "/weibo/ShareToWeiboActivity")
class ShareToWeiboActivity : BaseBindingTitleActivity<WeiboToShareActivityBinding>() {

    /**
     * Every use goes through ?., so while this is null, binding and result forwarding silently do
     * nothing.
     */
    @JvmField
    @Autowired
    var weiBoSer: WeiBoService? = null
    /**
     * Expected to carry a serializable WeiBoShareData under "SHARE_KEY"; initView reads it from
     * here.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    private lateinit var mViewModel: WeiboShareViewModel
    private var mWeiBoShareData: WeiBoShareData? = null
    private var mShareType: String? = null
    private var mShareText: String? = null
    private var mShareImgUrl: String? = null
    private var mShareImgId: String? = null
    private var mShareThumbnail: String? = null
    private var mShareContent: String? = null
    private var mShareUrl: String? = null
    private var mShareTitle: String? = null
    /**
     * Shared by the input filter and the counter text; initView sets it to 140 for SHARE_IMG and
     * 1000 for any other type.
     */
    private var mMaxLength = 1000

    /**
     * At most one of these is set, according to the share type, and shareToWeibo calls shareWeibo
     * on whichever one exists.
     */
    private var mShareImageFragment: ShareImageFragment? = null
    private var mShareLinkFragment: ShareLinkFragment? = null

    @SuppressLint("SetTextI18n")
    override fun initView() {
        baseRootDelegate.apply {
            titleBar?.apply {
                setTitle("分享至微博")
                setRightTitle("分享")
                setRightColor(getColors(R.color.C_423BB8))
                // The share button does not share directly; it first checks the binding status,
                // and the share happens only on a true result.
                rightView.clickDelay {
                    checkWeiboStatus()
                }
            }
            // The error layout's retry shows loading again and reruns the binding lookup.
            setNetRetryClick {
                showLoading()
                initData()
            }
        }

        extras?.let {
            val getWeiboInfo = it.getSerializable("SHARE_KEY")
            // The as? cast turns a missing or differently typed value into null, which leaves
            // every share field null and shows no fragment.
            this.mWeiBoShareData = getWeiboInfo as? WeiBoShareData
        }

        //分享类型
        mShareType = mWeiBoShareData?.shareType
        //文本分享
        mShareText = mWeiBoShareData?.shareContent
        //图片分享
        mShareImgId = mWeiBoShareData?.shareImgId
        mShareImgUrl = mWeiBoShareData?.shareImgUrl
        //图文分享
        mShareThumbnail = mWeiBoShareData?.shareCard?.thumbnail
        mShareUrl = mWeiBoShareData?.shareCard?.linkUrl
        mShareTitle = mWeiBoShareData?.shareCard?.title
        mShareContent = mWeiBoShareData?.shareCard?.content

        // For example, SHARE_IMG gives 140, while SHARE_LINK, null or any other type gives 1000.
        mMaxLength = if (mShareType == "SHARE_IMG") 140 else 1000
        //设置字符长度
        val filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(mMaxLength)
        )
        // Filters also apply to setText, so a 200-character preset text on an image share is cut
        // to 140 and the counter reads 140/140.
        mBinding.etShareContent.setFilters(filters)
        //如果文本分享带入的shareText有内容，则展示
        if (!mShareText.isNullOrEmpty()) {
            mBinding.etShareContent.setText(mShareText)
            // The counter is set here because the watcher is attached only afterwards and does not
            // fire for this preset text.
            mBinding.tvShareNum.text =  "${mBinding.etShareContent.text.toString().length}/${mMaxLength}"
        }
        mBinding.etShareContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mBinding.tvShareNum.text =  "${s.toString().length}/${mMaxLength}"
            }
        })
        initShareFragment()
    }

    fun initShareFragment() {
        // Any type other than the two handled below leaves the container empty, and shareToWeibo
        // then sends nothing.
        if (mShareType.isNullOrEmpty()) return
        //图片分享
        if (mShareType.equals("SHARE_IMG")) {
            val args = Bundle();
            args.putString("SAHRE_IMG_URL", mShareImgUrl)
            val fragment = ShareImageFragment()
            this.mShareImageFragment = fragment
            fragment.arguments = args;

            val fragmentManager: FragmentManager = supportFragmentManager
            //开启一个事务
            val transaction = fragmentManager.beginTransaction()
            // replace swaps out whatever is in fl_container rather than stacking fragments if this
            // runs again.
            transaction.replace(R.id.fl_container, fragment)
            transaction.commit()
        } else if (mShareType.equals("SHARE_LINK")) {
            val args = Bundle();
            args.putString("SHARE_URL", mShareUrl)
            args.putString("SHARE_TITLE", mShareTitle)
            args.putString("SHARE_CONTENT", mShareContent)
            // The card thumbnail goes under the same image key that the image share uses.
            args.putString("SAHRE_IMG_URL", mShareThumbnail)
            val fragment = ShareLinkFragment()
            this.mShareLinkFragment = fragment
            fragment.arguments = args;
            val fragmentManager: FragmentManager = supportFragmentManager
            //开启一个事务
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.fl_container, fragment)
            transaction.commit()
        }
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(WeiboShareViewModel::class.java)
    }

    override fun initData() {
        mViewModel.doctorThirdUserInfo().observe(this, Observer {
            // The start callback clears the loading dialog that the bind refresh shows and
            // restores the content view.
            it.handleResponse(star = { baseRootDelegate.showContent();dismissLoadingDialog()},
                suc = {
                    it.data?.apply {
                        // If bound, the prompt is hidden and the nickname is shown; otherwise the
                        // reverse.
                        if (hasBindWeiBo) {
                            mBinding.llBinding.gone()
                            mBinding.tvShareName.visible()
                            mBinding.tvShareName.text = weiboNickName
                        } else {
                            mBinding.llBinding.visible()
                            mBinding.tvShareName.gone()
                        }
                    }
                }, error = {
                    baseRootDelegate.showError(it.errorCode)
                })
        })
    }

    override fun initListener() {
        mBinding.tvGoBinding.clickDelay {
            bindWeibo()
        }
    }

    //检查微博状态
    private fun checkWeiboStatus() {
        // A fresh check runs on every tap; a false or null result does nothing.
        mViewModel.doctorWeiboCheck().observe(this, Observer {
            it.handleResponse(suc = {
                it.data?.apply {
                    if (this) {
                        //处于绑定状态
                        shareToWeibo()
                    }
                }
            }, error = {
                when (it.status) {
                    // 5908050 opens the not-bound dialog and 5908051 opens the
                    // expired-authorization dialog; any other status shows nothing.
                    5908050 -> {
                        showWeiboDialog(false)
                    }
                    5908051 -> {
                        showWeiboDialog(true)
                    }
                }
            })
        })
    }

    /**
     * isExpire picks the title, the body and the positive button label together.
     */
    fun showWeiboDialog(isExpire: Boolean) {
        val weiBoTitle = if (isExpire) "您的微博授权已失效" else "您尚未绑定微博"
        val weiBoContent =
            if (isExpire) "授权失效会导致您的服务、诊室、文章、视频、活动等不能成功分享至微博，请您重新授权" else "分享内容至微博需先绑定微博"
        val btRight = if (isExpire) "去授权" else "去绑定"
        CommDialog.Builder(this).setTitle(weiBoTitle)
            .setContent(weiBoContent)
            .setNegativeButton("暂不处理") {
                it.dismiss()
            }
            .setPositiveButton(btRight) {
                it.dismiss()
                // Both buttons close the dialog, and only the positive one goes on to start
                // binding.
                bindWeibo()
            }
            .show()
    }

    private fun bindWeibo() {
        // Only onSuccessRefresh changes the screen; the other callbacks leave it as it is.
        weiBoSer?.bindWeiBo(this, object : AccessTokenListener {
            override fun onCancel() {
            }

            override fun onSuccessOauth(mAccessToken: Oauth2AccessToken?) {

            }

            override fun onFailedOauth() {
            }

            override fun onSuccessRefresh() {
                // Reloading the binding status makes the nickname appear without leaving the
                // screen.
                showLoadingDialog()
                initData()
            }

            override fun onNotMatch() {

            }

            override fun onFailedRefresh(reason: String?) {

            }
        })
    }

    fun shareToWeibo() {
        // The text is read from the box, so any edits or filter truncation are included.
        val text = mBinding.etShareContent.getText().toString();
        if (mShareType.isNullOrEmpty()) return

        if (mShareType.equals("SHARE_IMG")) {
            // An image share needs an image id; a null id, or a missing fragment, sends nothing.
            mShareImgId?.let { imgId ->
                mShareImageFragment?.apply { shareWeibo(text, imgId) }
            }
        } else if (mShareType.equals("SHARE_LINK")) {
            // The URL is appended right after the text with no separator, a null URL adds nothing,
            // and the second argument is always empty.
            mShareLinkFragment?.apply { shareWeibo(text + (mShareUrl ?: ""), "") }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the base class first and then to the service, so the Weibo flow it starts
        // from this activity receives its results.
        weiBoSer?.onWeiBoActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * Returning true enables the base class's network layout, which showContent, showError and the
     * retry click work with.
     */
    override fun supportNetLayout(): Boolean {
        return true
    }
}
