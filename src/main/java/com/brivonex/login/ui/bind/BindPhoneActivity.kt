/*
 * Lets a user bind a phone number through an SMS code, using social union ids passed in the route
 * extras. A click on the code button opens a behavior captcha dialog. The captcha result arrives
 * as an EventBus event, which starts a 60-second countdown and requests the code through the view
 * model. Each text change and each resume re-runs updateLoginStateUi, which formats the number and
 * enables the buttons. mIsSmsCodeCountDowning, set by the timer, keeps the code button disabled
 * while the countdown runs, and a successful bind writes the returned token into the shared login
 * data before navigating on.
 */
package com.brivonex.login.ui.bind

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.commres.clickDelay
import com.brivonex.login.R
import com.brivonex.login.databinding.LoginBindPhoneBinding
import com.brivonex.login.ui.base.BaseLoginActivity
import com.brivonex.login.ui.code.BehaviorCaptchaDialog
import com.brivonex.login_export.constant.LoginConst
import com.brivonex.login_export.service.LoginService
import com.brivonex.service.app.AppConfig
import com.brivonex.service.event.BindEventBus
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.keyboard.KeyboardUtil
import com.brivonex.utils.phone.PhoneFormatUtil
import com.brivonex.web_export.event.BehaviorCaptchaEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
@Route(path = "/login/BindPhoneActivity")
class BindPhoneActivity : BaseLoginActivity<LoginBindPhoneBinding>(), TextWatcher {

    @JvmField
    var mFirstLogin = false

    @JvmField
    var mWeChatUnionId: String? = null
    @JvmField
    var mWeiBoUnionId: String? = null

    /**
     * Set only when the code button is clicked, so it can be uninitialized when a captcha event
     * arrives; onBehaviorCaptchaEvent checks isInitialized before using it.
     */
    lateinit var mCodeDialog: BehaviorCaptchaDialog

    // 是否正在进行验证码倒计时
    @JvmField
    var mIsSmsCodeCountDowning = false

    /**
     * Filled by ARouter under the key router_bundle; when it is null, both union ids stay null and
     * mFirstLogin stays false.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    override fun supportNetLayout(): Boolean = false

    override fun initView() {
        baseRootDelegate.titleBar?.run {
            visibility = View.GONE
            setTitle("绑定手机号")
        }

        // Each union id is assigned only when its key holds a non-null string, so a missing key
        // leaves the field null.
        extras?.run {
            getString("WE_CHAT_UNION_ID")?.run {
                mWeChatUnionId = this
            }
            getString("WEI_BO_UNION_ID")?.run {
                mWeiBoUnionId = this
            }
            mFirstLogin = getBoolean("FIRST_LOGIN_IN", false)
        }
        // 获取验证码按钮不可点
        mBinding.tvSmsCode.isEnabled = false
        // 登录按钮不可点
        mBinding.tvNext.isEnabled = false
        // 初始化短信倒计时
        initTimer()
    }

    override fun initListener() {
        mBinding.etPhoneNum.addTextChangedListener(this)
        mBinding.etSmsCode.addTextChangedListener(this)

        // Every click creates a fresh dialog and replaces mCodeDialog; the SMS request waits for
        // the captcha event.
        mBinding.tvSmsCode.clickDelay {
            mCodeDialog = BehaviorCaptchaDialog()
            mCodeDialog.show(supportFragmentManager, "BehaviorCaptchaDialog")
        }

        // 绑定
        mBinding.tvNext.clickDelay {
            bingPhone()
        }
    }

    override fun initData() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBehaviorCaptchaEvent(event: BehaviorCaptchaEvent) {
        // If this instance never created the dialog, the fragment manager is searched by the same
        // tag used in show, so a dialog shown earlier can still be closed.
        if (::mCodeDialog.isInitialized) {
            mCodeDialog.dismiss()
        } else {
            (supportFragmentManager.findFragmentByTag("BehaviorCaptchaDialog") as? BehaviorCaptchaDialog)?.dismiss()
        }
        XLog.d(event.toString())
        // A closed captcha needs no toast and no request; only a missing randstr or ticket is
        // reported as a failure.
        if (event.closeClick) {
            return
        }
        if (event.randstr.isNullOrEmpty() || event.ticket.isNullOrEmpty()) {
            ToastUtils.show(getString(R.string.login_get_code_fail_tip))
            return
        }
        getCodeRequest(event.randstr!!, event.ticket!!)
    }

    fun getCodeRequest(randStr: String, ticket: String) {
        // The countdown starts before the request returns, and its first onTick disables the code
        // button; the third callback below cancels the countdown and re-enables the button.
        mTimer.start()
        // 手机号
        val phoneNum = LoginConst.getTrimMobile(mBinding.etPhoneNum)
        showLoadingDialog()
        val liveData = mViewModel.getSmsCodeByBind(phoneNum, randStr, ticket)
        // The first callback dismisses the loading dialog, and the second clears the code field
        // and focuses it for input.
        liveData.observe(this) {
            it.handleResponse({
                dismissLoadingDialog()
            }, {
                mBinding.etSmsCode.setText("")
                mBinding.etSmsCode.isFocusable = true
                mBinding.etSmsCode.isFocusableInTouchMode = true
                mBinding.etSmsCode.requestFocus()
            }, {
                // The flag must be cleared here because cancel does not call onFinish; without
                // this, updateLoginStateUi would keep the code button disabled.
                mTimer.cancel()
                // 短信验证倒计时为false，下条短信倒计时生效
                mIsSmsCodeCountDowning = false
                // 恢复点击状态
                mBinding.tvSmsCode.isEnabled = true
                mBinding.tvSmsCode.text = getString(R.string.login_get_sms_code)
            })
        }
    }

    fun bingPhone() {
        KeyboardUtil.hideSoftInput(mBinding.etSmsCode)
        // 手机号
        val phoneNum = LoginConst.getTrimMobile(mBinding.etPhoneNum)

        // 验证码
        val smsCode = getTrimText(mBinding.etSmsCode)

        showLoadingDialog()
        // Null is passed as the third argument, so only the phone, the code and the two union ids
        // are sent.
        val liveData = mViewModel.bindPhone(phoneNum, smsCode, null, mWeChatUnionId, mWeiBoUnionId)
        liveData.observe(this) {
            it.handleResponse({
                dismissLoadingDialog()
            }, {
                showToast("绑定成功")
                it.data?.run {
                    val service = ARouter.getInstance().navigation(LoginService::class.java)
                    val loginData = service.getLoginData()
                    // The doctor app keeps the token as sessionId, and otherwise it goes into
                    // feldsherToken; only one of the two is written per bind.
                    if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
                        loginData.sessionId = token
                    } else {
                        loginData.feldsherToken = token
                    }
                    loginData.userId = userId
                    // An empty refresh token keeps the stored one instead of clearing it.
                    if (!refreshToken.isNullOrEmpty()) {
                        loginData.refreshToken = refreshToken
                    }
                    service.updateLoginData(loginData)
                    // When registered is true, the user goes to the password setup page and this
                    // screen closes; otherwise loginSuccess(null) completes the login.
                    if (registered) {
                        ARouter.getInstance().build("/login/FirstInSettingPwd").navigation()
                        finish()
                    } else {
                        loginSuccess(null)
                    }
                }
            })
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Every edit in either field re-checks the buttons; passing true skips restoring the saved
     * mobile, which would otherwise overwrite what the user types.
     */
    override fun afterTextChanged(s: Editable?) = updateLoginStateUi(true)

    override fun onResume() {
        super.onResume()
        // Called with no argument, so the number saved in LoginConst.userMobile is put back into
        // the phone field when it has 11 characters.
        updateLoginStateUi()
    }

    override fun onDestroy() {
        super.onDestroy()
        mTimer.cancel()
        mTimer.onFinish()
    }

    lateinit var mTimer: CountDownTimer
    fun initTimer() {
        // 验证码重新获取的倒计时
        mTimer = object : CountDownTimer(60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                mIsSmsCodeCountDowning = true
                //每隔countDownInterval秒会回调一次onTick()方法
                mBinding.tvSmsCode.isEnabled = false
                // Shows whole seconds left by integer division; for example, 45,300 ms remaining
                // gives "(45s)" followed by the counting text.
                mBinding.tvSmsCode.text = "(" + (millisUntilFinished / 1000).toString() + "s)" + getString(R.string.login_getting_sms_code)
            }

            override fun onFinish() {
                // After the full 60 s the flag clears and the button shows the reacquire text, so
                // a valid number can enable it again.
                mIsSmsCodeCountDowning = false
                // 恢复点击状态
                mBinding.tvSmsCode.isEnabled = true
                mBinding.tvSmsCode.text = getString(R.string.login_reacquire)
            }
        }
    }

    /**
     * 更新UI
     */
    fun updateLoginStateUi(isEdit: Boolean = false) {
        if (isEdit == false) {
            if (LoginConst.userMobile != null && LoginConst.userMobile?.length == 11) {
                PhoneFormatUtil.get().onTextChanged344(mBinding.etPhoneNum, LoginConst.userMobile)
            }
        }

        // 电话号码格式化
        var phoneNumE = LoginConst.getTrimMobile(mBinding.etPhoneNum)
        // Formatting runs on the field's own text whenever the trimmed number has 1 to 11
        // characters; longer input is left as typed.
        if (phoneNumE.isNotEmpty() && phoneNumE.length <= 11) {
            PhoneFormatUtil.get().onTextChanged344(mBinding.etPhoneNum, mBinding.etPhoneNum.text.toString())
        }

        // 是否可以点击获取验证码
        val canSendSmsCode = phoneNumE.length == 11
        // Only an exact 11-character number is saved to LoginConst.userMobile for onResume to
        // restore. The bind button then enables only for a 6-character code, so 5 digits keep it
        // off.
        if (canSendSmsCode) {
            LoginConst.setUserMobile(phoneNumE)
            // 只有当前未进行验证码倒计时，才能触发获取验证码按钮
            if (!mIsSmsCodeCountDowning) {
                mBinding.tvSmsCode.isEnabled = true
            }
            // 短信验证码
            var smsCodeE = getTrimText(mBinding.etSmsCode)
            // 登录按钮是否可用
            mBinding.tvNext.isEnabled = smsCodeE.isNotEmpty() && smsCodeE.length == 6
        } else {
            // While a countdown runs, the code button stays as the timer set it, even if the
            // number becomes invalid.
            if (!mIsSmsCodeCountDowning) {
                mBinding.tvSmsCode.isEnabled = false
            }
            mBinding.tvNext.isEnabled = false
        }

    }

}
