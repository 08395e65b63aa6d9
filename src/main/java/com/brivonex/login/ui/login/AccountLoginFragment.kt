/*
 * Account-and-password login screen. Text changes in the phone and password fields, protocol taps
 * and onResume all go through updateLoginStateUi, which reads the protocol flag and remembered
 * mobile from LoginConst, reformats the phone field and enables the login button. Tapping login
 * requires the protocol to be selected, then accountLogin sends the credentials through the view
 * model. On a response with data, it stores the token in the LoginService login data, saves the
 * account, calls loginSuccess and posts LoginSuccessEvent.
 */
package com.brivonex.login.ui.login

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.app_export.event.LoginSuccessEvent
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.login.databinding.LoginAccountLoginFragmentBinding
import com.brivonex.login.ui.base.BaseLoginFragment
import com.brivonex.login_export.constant.LoginConst
import com.brivonex.login_export.event.LoginTypeEvent
import com.brivonex.login_export.service.LoginService
import com.brivonex.service.app.AppConfig
import com.brivonex.statistics.StatisticsUtil
import com.brivonex.utils.keyboard.KeyboardUtil
import com.brivonex.utils.phone.PhoneFormatUtil
import com.brivonex.utils.toast.BigToast
import org.greenrobot.eventbus.EventBus

/**
 * <pre>
 *     desc   : 账号登录
 * </pre>
 */
class AccountLoginFragment : BaseLoginFragment<LoginAccountLoginFragmentBinding>(), TextWatcher {

    companion object {
        fun newInstance(): AccountLoginFragment {
            return AccountLoginFragment()
        }
    }

    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun initView() {
        baseRootDelegate.titleBar?.gone()
        // Stays disabled until tvLoginEnable accepts both the phone number and the password.
        mBinding.tvLogin.isEnabled = false
    }

    override fun initViewModel() {
        initBaseViewModel()
    }

    override fun initListener() {
        // Both fields share this watcher; afterTextChanged passes inputing=true so the remembered
        // mobile is not written back over what the user is typing.
        mBinding.etPhoneNum.addTextChangedListener(this)
        mBinding.etPassword.addTextChangedListener(this)

        mBinding.tvForgetPassword.clickDelay {
            ARouter.getInstance().build("/login/ForgetPwd").navigation()
        }
        //短信登录
        mBinding.tvToSms.setOnClickListener {
            // Tab switching is requested by event, not done here.
            EventBus.getDefault().post(LoginTypeEvent("TAB_SMS_LOGIN"))
        }

        mBinding.cbPassword.setOnCheckedChangeListener { buttonView, isChecked ->
            mBinding.etPassword.transformationMethod =
                if (isChecked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            // Puts the caret back at the end of the password after its display mode changes.
            mBinding.etPassword.setSelection(mBinding.etPassword.text.toString().length)
        }
        mBinding.ivProtocol.setOnClickListener {
            mBinding.ivProtocol.isSelected = !mBinding.ivProtocol.isSelected
            // The flag is kept in LoginConst so updateLoginStateUi can restore the checkbox on
            // resume.
            LoginConst.loginProtocolSelected = mBinding.ivProtocol.isSelected
            updateLoginStateUi()
        }
        mBinding.tvLogin.clickDelay {
            activity?.let {
                KeyboardUtil.hideSoftInput(it)
            }
            // The button's enabled state ignores the protocol, so the protocol check happens at
            // click time.
            if (mBinding.ivProtocol.isSelected) {
                accountLogin()
            } else {
                showToast("请阅读并勾选协议")
            }
        }
    }

    override fun lazyInit() {
        initProtocol(mBinding.tvProtocol)
    }

    /**
     * 账号密码登录
     */
    fun accountLogin() {
        KeyboardUtil.hideSoftInput(mBinding.etPassword)
        val mobile = LoginConst.getTrimMobile(mBinding.etPhoneNum)
        val password= getTrimText(mBinding.etPassword)
        showLoadingDialog("登录中...")
        // Password login goes through smsLogin with "01" as the second argument and the password
        // as the third.
        mViewModel?.smsLogin(
            mobile,
            "01",
            password
        )?.observe(this) { response ->
            handleResponse(response, {
                // The first callback only closes the loading dialog; the second handles the
                // returned data.
                dismissLoadingDialog()
            }, {
                // A response with null data does not log in and posts no event.
                response.data?.let {
                    LoginConst.setUserMobile(mobile)
                    BigToast.showSuccess("登录成功")
                    //统计
                    StatisticsUtil.loginEvent(it.userId)
                    val loginService =
                        ARouter.getInstance().navigation(LoginService::class.java)
                    val loginData = loginService.getLoginData().apply {
                        // Doctor builds keep the token as sessionId, other builds keep it as
                        // feldsherToken.
                        if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
                            this.sessionId = it.token
                        } else {
                            this.feldsherToken = it.token
                        }
                        this.userId = it.userId
                        // An empty or null refreshToken keeps the previously stored value.
                        if (!it.refreshToken.isNullOrEmpty()) {
                            this.refreshToken = it.refreshToken
                        }
                        this.passwordIsInit = it.passWorded
                    }
                    // The modified object is written back explicitly after the fields are set.
                    loginService.updateLoginData(loginData)

                    saveUSerAccount(
                        mobile
                    )
                    loginSuccess()
                    EventBus.getDefault().post(
                        LoginSuccessEvent()
                    )
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the checkbox, phone field and button, because LoginConst may have changed while
        // the screen was hidden.
        updateLoginStateUi()
    }


    private fun updateLoginStateUi(inputing: Boolean = false) {
        mBinding.ivProtocol.isSelected = LoginConst.loginProtocolSelected

        //如果没有调用输入的话，重新回显下
        if (!inputing && !LoginConst.userMobile.isNullOrEmpty() && LoginConst.userMobile?.length == 11) {
            PhoneFormatUtil.get()
                .onTextChanged344(mBinding.etPhoneNum, LoginConst.userMobile)
        }

        val mobile = LoginConst.getTrimMobile(mBinding.etPhoneNum)

        // Reformats the field for any non-empty mobile of up to 11 characters.
        if (mobile.isNotEmpty() && mobile.length <= 11) {
            //格式化手机号
            PhoneFormatUtil.get().onTextChanged344(
                mBinding.etPhoneNum,
                mBinding.etPhoneNum.text.toString()
            )
        }

        mBinding.tvLogin.isEnabled = tvLoginEnable(mobile)
    }

    override fun afterTextChanged(s: Editable?) {
        updateLoginStateUi(true)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * 登录按钮是否可点击 true-可点击
     */
    fun tvLoginEnable(number: String): Boolean {
        return when {
            number.isEmpty() -> {
                false
            }
            number.length != 11 -> {
                false
            }
            else -> {
                // This is a side effect of the check: every 11-character number is remembered,
                // even before login succeeds, so it reappears on resume.
                LoginConst.setUserMobile(number)
                val password = getTrimText(mBinding.etPassword)
                // Only 6 to 16 characters pass. For example, "abc12" gives false and "abc123"
                // gives true.
                if (password.length < 6 || password.length > 16) {
                    false
                }else{
                    true
                }
            }
        }
    }
}
