/*
 * Shared base for login screens that completes the flow once login succeeds. loginSuccess first
 * saves the push token through the routed PushService. It then loads the user's base info through
 * LoginService while a loading dialog is shown. On success the activity routes either to a web
 * form or to the home page and closes itself. On failure it only shows the error message.
 */
package com.brivonex.login.ui.base

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.jump.JumpUtil
import com.brivonex.login.net.LoginViewModel
import com.brivonex.login_export.data.UserInfo
import com.brivonex.login_export.service.LoginService
import com.brivonex.login_export.service.UserInfoLoadListener
import com.brivonex.push_export.service.PushService
import com.brivonex.service.app.AppConfig

abstract class BaseLoginActivity<VM : ViewBinding> : BaseBindingTitleActivity<VM>() {

    /**
     * ViewModel对象
     */
    lateinit var mViewModel: LoginViewModel

    override fun initViewModel() {
        // The ViewModel is scoped to this activity, so it survives configuration changes.
        mViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    fun loginSuccess(specifyJumpPage: String?) {
        //注册信鸽推送
        initXGPush()
        updateBaseUserInfo(specifyJumpPage)
    }

    public fun initXGPush() {
        ARouter.getInstance().navigation(PushService::class.java).savePushToken()
    }

    public fun updateBaseUserInfo(specifyJumpPage: String? = null) {
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        showLoadingDialog()
        loginService.getUserBaseInfo(object : UserInfoLoadListener {
            override fun onStart() {
                dismissLoadingDialog()
            }

            override fun onSuccess(info: UserInfo?) {
                // Only a non-empty specifyJumpPage in the doctor app opens the doctor info form in
                // the shared web activity. Every other case goes to the home page.
                if (!specifyJumpPage.isNullOrEmpty() && BaseBuildConfig.isDoctorApp(
                        AppConfig.application
                    )
                ) {
                    val bundle = Bundle()
                    bundle.putString("h5_url", BaseBuildConfig.doctorInfoFormUrl)
                    ARouter.getInstance().build("/web/CommWebViewActivity")
                        .withBundle("router_bundle", bundle).navigation()
                } else {
                    JumpUtil.get().jumpToHomePage()
                }
                finish()
            }

            // On error the activity stays open, and a null message shows nothing.
            override fun onError(integer: Int?, s: String?) {
                if (s != null) {
                    showToast(s)
                }
            }
        })
    }

}
