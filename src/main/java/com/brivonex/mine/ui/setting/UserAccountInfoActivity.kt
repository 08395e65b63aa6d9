/*
 * Shows which Weibo and WeChat accounts are bound to the signed-in user, and lets the user bind or
 * unbind them or open the phone, password and account-closing screens. getUserAccountInfo loads
 * the bind state from MineViewModel, and setUserInfo renders it and caches it in
 * mUserBindInfoData. The click handlers read that cache to decide between binding and unbinding. A
 * Weibo bind returns through onActivityResult and a WeChat bind returns a code through
 * onNewIntent. After every successful bind or unbind the page requests the bind info again.
 */
package com.brivonex.mine.ui.setting

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.login_export.data.LoginData
import com.brivonex.login_export.data.UserBindInfoData
import com.brivonex.login_export.service.LoginService
import com.brivonex.mine.R
import com.brivonex.mine.databinding.MineAccountInfoActivityBinding
import com.brivonex.mine.net.MineViewModel
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.wechat_export.service.WeChatService
import com.brivonex.weibo_export.service.AccessTokenListener
import com.brivonex.weibo_export.service.WeiBoService

@Route(path = "/mine/UserAccountInfoActivity", extras = 100)
class UserAccountInfoActivity : BaseBindingTitleActivity<MineAccountInfoActivityBinding>() {
    var mViewModel: MineViewModel? = null
    /**
     * Last bind info set by setUserInfo. It stays null until the first request succeeds, and until
     * then taps on the Weibo name and the WeChat row are ignored.
     */
    var mUserBindInfoData: UserBindInfoData? = null

    companion object {
        /**
         * Type keys passed from the click handlers to unBindingDialog and then to
         * unBindingAccount. Any other value gives empty dialog text, and unBindingAccount sends no
         * request for it.
         */
        const val WEIBO = "weiBo"
        const val WEIXIN = "weixin"
    }

    @Autowired
    @JvmField
    var loginSer: LoginService? = null

    @Autowired
    @JvmField
    var weChatSer: WeChatService? = null

    @Autowired
    @JvmField
    var weiBoSer: WeiBoService? = null


    override fun initView() {
        baseRootDelegate.titleBar?.apply {
            this.setTitle(getStrings(R.string.mine_setting_nav_account_binding))
        }
        //网络请求重试
        baseRootDelegate.setNetRetryClick {
            // The retry handler shows the page loading state and repeats the bind info request;
            // the first handleResponse lambda of that request calls showContent.
            baseRootDelegate.showLoading()
            getUserAccountInfo()
        }
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(MineViewModel::class.java)
    }

    override fun initData() {
        // Bind info is loaded once here; later refreshes happen only after a bind, an unbind or a
        // retry.
        getUserAccountInfo()
    }

    override fun initListener() {
        mBinding.clMinePhone.clickDelay {
            ARouter.getInstance()
                .build("/mine/SecurityVerificationActivity")
                .navigation()
        }
        mBinding.tvMineWeibo.clickDelay {
            //显示微博授权提示框
            showWeiBoTipDialog()
        }
        mBinding.tvMineWeiboName.clickDelay {
            mUserBindInfoData?.apply {
                // A bound Weibo account gets a confirm-unbind dialog; an unbound one starts
                // authorization right away.
                if (hasBindWeiBo) {
                    unBindingDialog(WEIBO)
                } else {
                    bindingWeibo()
                }
            }
        }
        mBinding.clMineWx.clickDelay {
            mUserBindInfoData?.apply {
                if (hasBindWeiXin) {
                    unBindingDialog(WEIXIN)
                } else {
                    bindingWeixin()
                }
            }
        }
        mBinding.clMineOpenWeibo.clickDelay {
            showWeiboDialog()
        }
        mBinding.clMineReplyWeibo.clickDelay {
            showWeiboDialog()
        }
        mBinding.clSetPassword.clickDelay {
            loginSer?.apply {
                getLoginData().apply {
                    // The password flag comes from the stored login data, not from the bind info.
                    // A false passwordIsInit leads to setting a new password; otherwise the user
                    // goes to the SMS-code route.
                    if (!passwordIsInit) {
                        ARouter.getInstance()
                            .build("/login/SetNewPwd")
                            .navigation()
                    } else {
                        ARouter.getInstance()
                            .build("/login/SetPwdBySmsCode")
                            .navigation()
                    }
                }
            }
        }
        mBinding.clLogoutAccount.clickDelay {
            ARouter.getInstance()
                .build("/login/StepOneActivity")
                .navigation()
        }
    }

    fun showWeiBoTipDialog() {
        CommDialog.Builder(this@UserAccountInfoActivity)
            .setCancelableOutSide(true)
            .setTitle("温馨提示")
            .setContent("本次授权仅用于我们向您提供便捷同步文章的服务（具体指：将您授权的文章一键分发至您的微博账号），该授权不涉及调取、编辑、使用您微博账号发布的内容，您应对您在微博账号发布的内容负责，我们不对您发布内容的真实性、有效性、合法性等做任何的审核及保证。")
            .setPositiveButton("我知道了") {
                it.dismiss()
            }.show()
    }

    fun bindingWeixin() {
        weChatSer?.bingWeChat()
    }

    fun bindingWeibo() {
        // The failure, cancel and mismatch callbacks close this loading dialog. After
        // onSuccessRefresh it stays open until the response handling in getUserAccountInfo closes
        // it.
        showLoadingDialog()
        weiBoSer?.bindWeiBo(this@UserAccountInfoActivity, object : AccessTokenListener {
            override fun onSuccessOauth(token: Oauth2AccessToken?) {

            }

            override fun onSuccessRefresh() {
                //绑定成功，请求接口
                getUserAccountInfo()
            }

            override fun onFailedOauth() {
                dismissLoadingDialog()
            }

            override fun onCancel() {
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

    fun unBindingDialog(type: String) {
        val info = when (type) {
            WEIBO -> {
                getStrings(R.string.mine_unbinding_weibo_tip)
            }
            WEIXIN -> {
                getStrings(R.string.mine_unbinding_weixin_tip)
            }
            else -> {
                ""
            }
        }
        CommDialog.Builder(this@UserAccountInfoActivity)
            .setTitle(getStrings(R.string.mine_unbinding_tip))
            .setContent(info)
            .setNegativeButton(getStrings(R.string.mine_cancle)) {
                it.dismiss()
            }
            .setPositiveButton(getStrings(R.string.mine_sure)) {
                // The confirm dialog is closed before the loading dialog opens. The loading dialog
                // is then closed by the unbind response handling or by the refresh that follows
                // it.
                it.dismiss()
                showLoadingDialog()
                unBindingAccount(type)
            }
            .show()
    }

    fun unBindingAccount(type: String) {
        // This one loginData object is changed inside the success lambdas below and handed to
        // updateLoginData at the end of the method.
        val loginData: LoginData? = loginSer?.getLoginData()
        when (type) {
            WEIBO -> {
                val data = mViewModel?.unBindWeibo(loginSer?.getLoginData()?.weiboUid)
                data?.observe(this, Observer { response ->
                    handleResponse(response!!, {
                        dismissLoadingDialog()
                    }, {
                        showToast(getStrings(R.string.mine_unbinding_success))
                        showLoadingDialog()
                        getUserAccountInfo()
                        // A Weibo unbind also sets the stored joinDoctorDayState to "0", together
                        // with clearing bindWeiBo.
                        loginData?.joinDoctorDayState = "0"
                        loginData?.bindWeiBo = false
                    })
                })
            }
            WEIXIN -> {
                // The unbind uses the weiXinId that onNewIntent stored on the login data after a
                // WeChat bind.
                mViewModel?.unBindWeixin(loginSer?.getLoginData()?.weiXinId)?.observe(this, Observer { response ->
                    handleResponse(response!!, {
                        dismissLoadingDialog()
                    }, {
                        showToast(getStrings(R.string.mine_unbinding_success))
                        showLoadingDialog()
                        getUserAccountInfo()
                        loginData?.bindWeiXin = false
                    })
                })
            }
        }
        loginSer?.updateLoginData(loginData)
    }

    fun getUserAccountInfo() {
        // Each call adds an observer to the LiveData from getUserBindingInfo. The first lambda
        // restores the content view and closes the loading dialog, and the second renders the data
        // only when it is non-null.
        mViewModel?.getUserBindingInfo()?.observe(this, Observer { response ->
            //状态处理（加载框\空布局\toast提示
            handleResponse(response!!, {
                baseRootDelegate.showContent()
                dismissLoadingDialog()
            }, {
                val data = response.data
                data?.let {
                    setUserInfo(it)
                }
            })
        })
    }

    fun setUserInfo(userBindInfoData: UserBindInfoData) {
        // The cache is stored first so that the Weibo and WeChat click handlers choose bind or
        // unbind from this latest response.
        mUserBindInfoData = userBindInfoData

        //根据接口设置页面
        val bindWeiBo = userBindInfoData.hasBindWeiBo
        val bindWeiXin = userBindInfoData.hasBindWeiXin

        //微博绑定状态
        if (bindWeiBo) {
            // When bound, each platform shows the highlighted icon and the account nickname; when
            // unbound, it shows the plain icon and the click-to-bind text.
            mBinding.ivMineWeiboIcon.setImageResource(R.mipmap.mine_bind_icon_weibo_pre)
            mBinding.tvMineWeiboName.text = userBindInfoData.weiboNickName
        } else {
            mBinding.ivMineWeiboIcon.setImageResource(R.mipmap.mine_bind_icon_weibo)
            mBinding.tvMineWeiboName.text = getStrings(R.string.mine_click_bind)
        }
        //微信绑定状态
        if (bindWeiXin) {
            mBinding.ivMineWxIcon.setImageResource(R.mipmap.mine_bind_icon_wechat_pre)
            mBinding.tvMineWxName.text = userBindInfoData.weiXinNickName
        } else {
            mBinding.ivMineWxIcon.setImageResource(R.mipmap.mine_bind_icon_wechat)
            mBinding.tvMineWxName.text = getStrings(R.string.mine_click_bind)
        }
    }

    fun showWeiboDialog() {
        // Tip dialog built from a custom layout at 80% of the screen width. Its only button closes
        // it, so the two Weibo rows that open it do nothing beyond showing the tip.
        CommDialog.Builder(this@UserAccountInfoActivity)
            .setDialogView(R.layout.mine_common_dialog)
            .setScreenWidthP(0.80f)
            .setBuildChildListener { builder, parent, oldView ->
                val tvTitle = parent.findViewById<TextView>(R.id.tv_dialog_title)
                val tvContent = parent.findViewById<TextView>(R.id.tv_dialog_content)
                val tvSure = parent.findViewById<TextView>(R.id.tv_dialog_next)
                tvTitle.text = getStrings(R.string.mine_tip)
                tvContent.text = getStrings(R.string.mine_weibo_tip)
                tvSure.text = getStrings(R.string.mine_agree)
                tvSure.clickDelay {
                    builder.dismiss()
                }
            }
            .show()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to WeiBoService so that the authorization started in bindingWeibo
        // can finish and call back into its AccessTokenListener.
        weiBoSer?.onWeiBoActivityResult(this@UserAccountInfoActivity, requestCode, resultCode, data)
    }

    //微信回传code
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A WeChat bind reply arrives as a new intent that carries WE_CHAT_CODE. Without a code,
        // the loading dialog that was just opened is closed again and nothing is requested.
        showLoadingDialog()
        val code = intent?.getStringExtra("WE_CHAT_CODE")
        if (code.isNullOrEmpty()) {
            dismissLoadingDialog()
            return
        }
        mViewModel?.bindWeiXin(code)?.observe(this, Observer { response ->
            //状态处理（加载框\空布局\toast提示
            handleResponse(response!!, {
                dismissLoadingDialog()
            }, {
                val data = response.data
                data?.let {
                    // The returned unionId is stored as weiXinId on login data fetched directly
                    // from ARouter here, not through the injected field.
                    val loginSer = ARouter.getInstance().navigation(LoginService::class.java)
                    val loginData = loginSer?.getLoginData()
                    loginData?.weiXinId = it.unionId
                }
                ToastUtils.show(getStrings(R.string.mine_binding_success))
                showLoadingDialog()
                getUserAccountInfo()
            })
        })
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so the number is read again from the login data each time
        // the page becomes visible. StringBuilder.replace(3, 7) masks the characters at positions
        // 3 to 6: 13812345678 becomes 138****5678.
        loginSer?.getLoginData()?.phone?.let {
            val phoneStr = StringBuilder(it)
            if (!phoneStr.isNullOrEmpty()) {
                mBinding.tvMinePhoneNumber.text = phoneStr.replace(3, 7, "****")
            }
        }
    }

    override fun supportNetLayout(): Boolean {
        return true
    }
}
