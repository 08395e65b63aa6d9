/*
 * Runs the one-click phone login: onCreate asks the quick-login SDK from QuickLoginConfig for a
 * token, exchanges the token and access code through LoginViewModel, and writes the returned
 * session into LoginService. Newly registered users are then sent to first-time password setup,
 * while others have their push token saved, their base user info loaded, and the main screen
 * opened. A token error, or the handleResponse failure lambda, sends the user to LoginActivity
 * with the router path and bundle taken from extras. Cancelling the SDK page or pressing back
 * clears the activity stack through AppManager.
 */
package com.brivonex.login.ui.quick

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.brivonex.app_export.event.LoginSuccessEvent
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.basenet.data.Response
import com.brivonex.commlib.base.BaseActivity
import com.brivonex.login.R
import com.brivonex.login.data.CommLoginData
import com.brivonex.login.net.LoginViewModel
import com.brivonex.login_export.constant.LoginConst
import com.brivonex.login_export.data.UserInfo
import com.brivonex.login_export.service.LoginService
import com.brivonex.login_export.service.UserInfoLoadListener
import com.brivonex.push_export.service.PushService
import com.brivonex.service.app.AppConfig
import com.brivonex.service.app.AppManager
import com.brivonex.statistics.StatisticsUtil
import com.brivonex.utils.toast.BigToast

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 一键登陆页面
 */
@Route(path = "/login/QuickLoginActivity")
class QuickLoginActivity : BaseActivity() {

    /**
     * Router extras that onCreate reads; when they are null, mRouterPath stays empty and
     * mRouterBundle stays null.
     */
    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null
    /**
     * The target path and bundle are only forwarded to LoginActivity when quick login falls back;
     * they are not used after a successful login.
     */
    var mRouterPath: String = ""
    var mRouterBundle: Bundle? = null
    lateinit var loginViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.login_title_one_pass)
        extras?.run {
            mRouterPath = getString("router_path", "")
            mRouterBundle = getBundle("router_bundle")
        }
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // Every outcome of the SDK page arrives through this listener, and the screen itself has
        // no other content.
        QuickLoginConfig.get().getQuickLogin().onePass(object : QuickLoginTokenListener {
            override fun onGetTokenSuccess(token: String, accessCode: String) {
                XLog.d("token: $token, accessCode: $accessCode")
                showLoadingDialog("登录中")
                loginViewModel.oneClickLogin(accessCode, token).observe(this@QuickLoginActivity, Observer <Response<CommLoginData>> { response ->
                    response.handleResponse({
                        dismissLoadingDialog()
                    }, {
                        BigToast.showSuccess("登录成功")
                        // Inside run, unqualified names such as phone, refreshToken, passWorded
                        // and registered come from the CommLoginData payload.
                        response.data?.run {
                            phone?.let { LoginConst.setUserMobile(it) }
                            //设置loginService
                            val loginData = ARouter.getInstance().navigation(LoginService::class.java)
                            val loginServiceData = loginData.getLoginData()
                            // The doctor app stores the returned token as sessionId, and any other
                            // app stores it as feldsherToken, so only one of the two fields is set
                            // per login.
                            if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
                                loginServiceData.sessionId = response.data?.token
                            } else {
                                loginServiceData.feldsherToken = response.data?.token
                            }
                            loginServiceData.userId = response.data?.userId
                            // An empty or null refreshToken in the response leaves the
                            // refreshToken already in loginServiceData unchanged instead of
                            // clearing it.
                            if (!refreshToken.isNullOrEmpty()) {
                                loginServiceData.refreshToken = response.data?.refreshToken
                            }
                            loginServiceData.passwordIsInit = passWorded
                            loginServiceData.phone = response.data?.phone
                            // The login data is written back before any navigation, so the screens
                            // opened next can read the new session.
                            loginData.updateLoginData(loginServiceData)
                            StatisticsUtil.loginEvent(response.data?.userId)
                            // When registered is true, the user goes to password setup and
                            // loginSuccess is skipped, so this path neither saves the push token
                            // nor loads user info here.
                            if (registered) {
                                //要求首次登陆设置密码
                                val bundle = Bundle()
                                bundle.putBoolean("FROM_QUICK_LOGIN", true)
                                ARouter.getInstance()
                                    .build("/login/FirstInSettingPwd")
                                    .withBundle("router_bundle", bundle)
                                    .navigation()
                                // Both the SDK page and this activity are closed, because the SDK
                                // page sits above this activity.
                                QuickLoginConfig.get().getQuickLogin().quitActivity()
                                finish()
                            } else {
                                loginSuccess()
                            }
                            // The event is posted on both branches, after navigation has been
                            // started.
                            EventBus.getDefault().post(LoginSuccessEvent())
                        }
                    }) {
                        // Failure path of the token exchange, which quits the SDK page and falls
                        // back to the regular login screen.
                        QuickLoginConfig.get().getQuickLogin().quitActivity()
                        ARouter.getInstance().build("/login/LoginActivity").withString("router_path", mRouterPath).withBundle("router_bundle", mRouterBundle).navigation()
                    }
                })
            }

            override fun onGetTokenError(token: String, msg: String) {
                XLog.d("token: $token, msg: $msg")
                QuickLoginConfig.get().getQuickLogin().quitActivity()
                ARouter.getInstance().build("/login/LoginActivity").withString("router_path", mRouterPath).withBundle("router_bundle", mRouterBundle)
                    .navigation()
            }

            override fun onExtendMsg(obj: JSONObject?): Boolean {
                XLog.d(obj.toString())
                return super.onExtendMsg(obj)
            }

            // Cancelling the SDK page finishes the whole activity stack.
            override fun onCancelGetToken() {
                AppManager.getInstance().finishActivityStack()
            }

        })
    }

    /**
     * The push token is saved first, and then the base user info is loaded, which leads on to the
     * main screen.
     */
    fun loginSuccess() {
        initXGPush()
        updateBaseUserInfo()
    }

    private fun initXGPush() {
        ARouter.getInstance().navigation(PushService::class.java).savePushToken()
    }

    fun updateBaseUserInfo() {
        val loginData = ARouter.getInstance().navigation(LoginService::class.java)
        showLoadingDialog()
        loginData.getUserBaseInfo(object : UserInfoLoadListener {
            override fun onSuccess(p0: UserInfo?) {
                //进入主页
                ARouter.getInstance()
                    .build("/app/MainActivity")
                    .navigation(this@QuickLoginActivity, object : NavigationCallback {
                        override fun onLost(postcard: Postcard?) {
                        }

                        override fun onFound(postcard: Postcard?) {
                        }

                        override fun onInterrupt(postcard: Postcard?) {
                        }

                        // This activity finishes only after the main screen is reached; if the
                        // route is lost or interrupted, the activity stays open.
                        override fun onArrival(postcard: Postcard?) {
                            finish()
                        }
                    })
            }

            override fun onError(p0: Int?, p1: String?) {
                // Only a non-null error message is shown; the loading dialog is not dismissed
                // here.
                p1?.let { showToast(it) }
            }

            override fun onStart() {
                // The loading dialog shown before getUserBaseInfo is dismissed when the load
                // reports its start.
                dismissLoadingDialog()
            }
        })
    }

    /**
     * Back leaves this screen and also finishes every activity on the stack, so no earlier screen
     * remains.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        AppManager.getInstance().finishActivityStack();
    }
}
