/*
 * Drives a phone-number and SMS-code login screen. Edits to the phone and code fields rerun
 * updateLoginStateUi, which formats the number and enables the code and login buttons. Tapping the
 * code button opens a behavior captcha dialog; its result comes back as a BehaviorCaptchaEvent,
 * which requests the SMS code and starts a 60-second countdown. Login sends the mobile and code,
 * writes the returned tokens into LoginService's login data, then opens password setup or
 * finishes. State is shared through LoginConst (protocol tick, stored mobile) and two flags:
 * mIsSmsCodeCountDowning and mIsResume.
 */
package com.brivonex.login.ui.login

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.app_export.event.LoginSuccessEvent
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.login.R
import com.brivonex.login.databinding.LoginSmsLoginFragmentBinding
import com.brivonex.login.ui.base.BaseLoginFragment
import com.brivonex.login.ui.code.BehaviorCaptchaDialog
import com.brivonex.login_export.constant.LoginConst
import com.brivonex.login_export.event.LoginTypeEvent
import com.brivonex.login_export.service.LoginService
import com.brivonex.service.app.AppConfig
import com.brivonex.service.event.BindEventBus
import com.brivonex.statistics.StatisticsUtil
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.keyboard.KeyboardUtil
import com.brivonex.utils.phone.PhoneFormatUtil
import com.brivonex.utils.toast.BigToast
import com.brivonex.web_export.event.BehaviorCaptchaEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class SmsLoginFragment : BaseLoginFragment<LoginSmsLoginFragmentBinding>(), TextWatcher {

    companion object {
        fun newInstance() = SmsLoginFragment()
    }

    override fun supportNetLayout() = false

    /**
     * A new dialog is created on each code-button tap. Because the field is lateinit, the event
     * handler checks isInitialized and otherwise finds the dialog by its tag.
     */
    lateinit var mCodeDialog: BehaviorCaptchaDialog
    /**
     * Created once in initView through initTimer. getCodeRequest, the failure callback and
     * onDestroy all use it, so initView must run first.
     */
    lateinit var mTimer: CountDownTimer
    /**
     * True only between onResume and onPause. Captcha events that arrive while the fragment is not
     * resumed are dropped.
     */
    var mIsResume = false

    /**
     * 是否正在倒计时
     */
    var mIsSmsCodeCountDowning = false

    override fun initView() {
        getBaseRootDelegate().titleBar?.gone()

        // All three controls start off. The real state is derived later, when onResume calls
        // updateLoginStateUi.
        mBinding.tvSmsCode.isEnabled = false
        mBinding.ivProtocol.isSelected = false
        mBinding.tvLogin.isEnabled = false

        initTimer()
    }

    override fun initViewModel() {
        initBaseViewModel()
    }

    override fun initListener() {
        // Both fields share this watcher, so any edit to either one recomputes both button states
        // through afterTextChanged.
        mBinding.etPhoneNum.addTextChangedListener(this)
        mBinding.etSmsCode.addTextChangedListener(this)

        // No code is requested here. The request starts only when the dialog's
        // BehaviorCaptchaEvent reaches onBehaviorCaptchaEvent.
        mBinding.tvSmsCode.clickDelay {
            mCodeDialog = BehaviorCaptchaDialog()
            mCodeDialog.show(childFragmentManager, "BehaviorCaptchaDialog")
        }
        mBinding.tvToAccount.setOnClickListener {
            EventBus.getDefault().post(LoginTypeEvent("TAB_ACCOUNT_LOGIN"))
        }

        mBinding.ivProtocol.setOnClickListener {
            mBinding.ivProtocol.isSelected = !mBinding.ivProtocol.isSelected
            // updateLoginStateUi reads this value back on every refresh, so writing it here keeps
            // the tick from being reset.
            LoginConst.loginProtocolSelected = mBinding.ivProtocol.isSelected
            updateLoginStateUi()
        }

        mBinding.tvLogin.clickDelay {
            // tvLogin's enabled state ignores the protocol, so the tick is checked again at click
            // time.
            if (mBinding.ivProtocol.isSelected) {
                smsCodeLogin()
            } else {
                showToast("请阅读并勾选协议")
            }
        }
    }

    override fun lazyInit() {
        initProtocol(mBinding.tvProtocol)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBehaviorCaptchaEvent(event: BehaviorCaptchaEvent) {
        if (!mIsResume) return
        if (::mCodeDialog.isInitialized) {
            mCodeDialog.dismiss()
        } else {
            (childFragmentManager.findFragmentByTag("BehaviorCaptchaDialog") as? BehaviorCaptchaDialog)?.dismiss()
        }
        XLog.d("$event")
        // A close tap only dismisses the dialog. It shows no toast and makes no request.
        if (event.closeClick) return
        // Both randstr and ticket are required. If either is null or empty, the failure tip is
        // shown instead of a request.
        if (event.randstr.isNullOrEmpty() || event.ticket.isNullOrEmpty()) {
            ToastUtils.show(getString(R.string.login_get_code_fail_tip))
        } else {
            getCodeRequest(event.randstr!!, event.ticket!!)
        }
    }

    private fun getCodeRequest(randStr:String,ticket:String) {
        // The countdown starts before the response arrives. The third callback below cancels it
        // and restores the button, so the user can request a code again.
        mTimer.start()
        val mobile = LoginConst.getTrimMobile(mBinding.etPhoneNum)
        showLoadingDialog()
        // The first lambda hides the loading dialog. The second clears and focuses the code field
        // so the new code is typed fresh. The third stops the countdown and resets the button
        // text.
        mViewModel?.getSmsCodeByLogin(mobile, randStr, ticket)?.observe(this) {
            it.handleResponse(
                {
                    dismissLoadingDialog()
                },
                {
                    mBinding.etSmsCode.also { edit ->
                        edit.setText("")
                        edit.isFocusable = true
                        edit.isFocusableInTouchMode = true
                        edit.requestFocus()
                    }
                },
                {
                    mTimer.cancel()
                    mIsSmsCodeCountDowning = false
                    mBinding.tvSmsCode.isEnabled = true
                    mBinding.tvSmsCode.text = getString(R.string.login_get_sms_code)
                }
            )
        }
    }

    fun smsCodeLogin() {
        KeyboardUtil.hideSoftInput(mBinding.etSmsCode)
        val mobile = LoginConst.getTrimMobile(mBinding.etPhoneNum)
        val smsCode = mBinding.etSmsCode.text.toString().trim()
        showLoadingDialog("登录中...")
        mViewModel?.smsLogin(mobile, "02", smsCode)?.observe(this) {
            it.handleResponse(
                {
                    dismissLoadingDialog()
                },
                {
                    // When data is null, nothing is stored and no navigation happens. Only the
                    // loading dialog is dismissed.
                    val data = it.data
                    if (data != null) {
                        LoginConst.setUserMobile(mobile)
                        BigToast.showSuccess("登录成功")
                        StatisticsUtil.loginEvent(data.userId)
                        val loginService =
                            ARouter.getInstance().navigation(LoginService::class.java)
                        val loginData = loginService.getLoginData()
                        // The same token is stored as sessionId in the doctor app and as
                        // feldsherToken otherwise.
                        if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
                            loginData.sessionId = data.token
                        } else {
                            loginData.feldsherToken = data.token
                        }
                        loginData.userId = data.userId
                        // An empty or missing refreshToken leaves the previously stored one in
                        // place.
                        if (!data.refreshToken.isNullOrEmpty()) {
                            loginData.refreshToken = data.refreshToken
                        }
                        loginData.passwordIsInit = data.passWorded
                        loginService.updateLoginData(loginData)
                        // LoginSuccessEvent is posted on both branches, after either the
                        // navigation or loginSuccess.
                        if (data.registered) {
                            //进入新用户设置密码页
                            ARouter.getInstance().build("/login/FirstInSettingPwd")
                                .navigation()
                        } else {
                            loginSuccess()
                        }
                        EventBus.getDefault().post(LoginSuccessEvent())
                    }
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Passing false lets the stored LoginConst.userMobile refill the phone field when the
        // screen returns.
        updateLoginStateUi(false)
        mIsResume = true
    }

    override fun onPause() {
        super.onPause()
        mIsResume = false
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
        // Passing true skips restoring the stored mobile, so typing is not overwritten.
        updateLoginStateUi(true)
    }

    private fun initTimer() {
        // The timer runs 60 s with 1 s ticks. Integer division truncates, so 59,400 ms left shows
        // "(59s)".
        mTimer = object : CountDownTimer(60_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The flag is set on every tick so that updateLoginStateUi leaves the code button
                // alone during the countdown.
                mIsSmsCodeCountDowning = true
                mBinding.tvSmsCode.isEnabled = false
                mBinding.tvSmsCode.text =
                    "(${millisUntilFinished / 1000}s)" + getString(R.string.login_getting_sms_code)
            }

            override fun onFinish() {
                mIsSmsCodeCountDowning = false
                mBinding.tvSmsCode.isEnabled = true
                mBinding.tvSmsCode.text = getString(R.string.login_reacquire)
            }
        }
    }

    private fun updateLoginStateUi(editing: Boolean = false) {
        // The tick is re-synced from LoginConst on every refresh, so any change made elsewhere
        // shows up here.
        mBinding.ivProtocol.isSelected = LoginConst.loginProtocolSelected

        if (!editing) {
            // A stored mobile is restored only if it has exactly 11 characters. It is written
            // through the 3-4-4 formatter.
            if (!LoginConst.userMobile.isNullOrEmpty() && LoginConst.userMobile!!.length == 11) {
                PhoneFormatUtil.get().onTextChanged344(
                    mBinding.etPhoneNum,
                    LoginConst.userMobile
                )
            }
        }

        val mobile = LoginConst.getTrimMobile(mBinding.etPhoneNum)

        // The field is reformatted while the trimmed number has 1 to 11 characters. Longer input
        // is left as typed.
        if (mobile.isNotEmpty() && mobile.length in 1..11) {
            PhoneFormatUtil.get().onTextChanged344(mBinding.etPhoneNum, mBinding.etPhoneNum.text.toString())
        }

        // While counting down, the timer owns the code button's enabled state.
        if (!mIsSmsCodeCountDowning) {
            mBinding.tvSmsCode.isEnabled = tvSmsCodeEnable(mobile)
        }
        mBinding.tvLogin.isEnabled = tvNextEnable(mobile)
    }

    private fun tvSmsCodeEnable(mobile: String): Boolean {
        if (mobile.length != 11) return false
        // As a side effect, any complete 11-character mobile is saved to LoginConst. That saved
        // value is what the refill on resume restores.
        LoginConst.setUserMobile(mobile)
        return true
    }

    private fun tvNextEnable(mobile: String): Boolean {
        if (mobile.length != 11) return false
        LoginConst.setUserMobile(mobile)
        // Login is enabled only for an 11-character mobile plus a trimmed code of exactly 6
        // characters. For example, a code of 5 characters keeps it disabled.
        return getTrimText(mBinding.etSmsCode).length == 6
    }

    override fun onDestroy() {
        super.onDestroy()
        mTimer.cancel()
        // cancel does not trigger onFinish, so onFinish is called directly to clear the countdown
        // flag and restore the button.
        mTimer.onFinish()
    }
}
