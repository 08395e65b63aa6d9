/*
 * An activity resets a password from a phone number, an SMS code and a new password. Tapping the
 * code button opens a behavior captcha dialog, whose result comes back as an EventBus event; that
 * handler closes the dialog, starts a 60-second countdown and requests the SMS code. Each edit in
 * the three fields reruns updateLoginStateUi, which reformats the phone field and enables or
 * disables the code and next buttons. The countdown flag stops those edits from re-enabling the
 * code button while the timer runs.
 */
package com.brivonex.login.ui.password

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.commres.clickDelay
import com.brivonex.login.R
import com.brivonex.login.databinding.LoginSetPwdBySmsCodeBinding
import com.brivonex.login.ui.base.BaseLoginActivity
import com.brivonex.login.ui.code.BehaviorCaptchaDialog
import com.brivonex.login_export.constant.LoginConst
import com.brivonex.login_export.service.LoginService
import com.brivonex.service.event.BindEventBus
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.keyboard.KeyboardUtil
import com.brivonex.utils.phone.PhoneFormatUtil
import com.brivonex.web_export.event.BehaviorCaptchaEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/login/SetPwdBySmsCode", extras = 100)
@BindEventBus
class SetPwdBySmsCode : BaseLoginActivity<LoginSetPwdBySmsCodeBinding>(), TextWatcher {

    private lateinit var mCodeDialog: BehaviorCaptchaDialog

    /**
     * Set on each tick and cleared on finish or when the code request's third callback runs; while
     * true, updateLoginStateUi leaves the code button's enabled state alone.
     */
    private var mIsSmsCodeCountDowning = false

    /**
     * Created in initTimer from initView; onDestroy uses it without an initialization check.
     */
    private lateinit var mTimer: CountDownTimer

    override fun initView() {
        baseRootDelegate.titleBar?.setTitle("修改密码")
        initTimer()
    }

    override fun initListener() {
        mBinding.etPhoneNum.addTextChangedListener(this)
        mBinding.etSmsCode.addTextChangedListener(this)
        mBinding.etPassword.addTextChangedListener(this)
        // Each tap builds a new dialog and overwrites the field, so the event handler dismisses
        // only the latest instance.
        mBinding.tvSmsCode.clickDelay {
            mCodeDialog = BehaviorCaptchaDialog()
            mCodeDialog.show(supportFragmentManager, "BehaviorCaptchaDialog")
        }
        mBinding.tvNext.clickDelay {
            setNewPwd()
        }
        mBinding.tvPhoneUnused.clickDelay {
            ARouter.getInstance()
                .build("/login/SetPwdByOldPwd")
                .navigation()
        }
    }

    /***
     * 更新密码
     */
    private fun setNewPwd(){
        KeyboardUtil.hideSoftInput(mBinding.etSmsCode)
        // Nothing is validated here; tvNext is only enabled once tvNextEnable accepts the number,
        // code and password lengths.
        val tel = LoginConst.getTrimMobile(mBinding.etPhoneNum)
        val code = getTrimText(mBinding.etSmsCode)
        val password = getTrimText(mBinding.etPassword)

        showLoadingDialog()
        mViewModel.resetPassword(tel,code,password).observe(this) {
            it.handleResponse(
                {
                    dismissLoadingDialog()
                },
                {
                    showToast("修改成功")
                    finish()
                },
            )
        }
    }

    /***
     * 行为验证码回调，请求获取手机验证码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBehaviorCaptchaEvent(event: BehaviorCaptchaEvent){
        // mCodeDialog is assigned only in the tvSmsCode click handler; a dialog the system
        // restored is found by its tag.
        if (::mCodeDialog.isInitialized) {
            mCodeDialog.dismiss()
        } else {
            (supportFragmentManager.findFragmentByTag("BehaviorCaptchaDialog") as? BehaviorCaptchaDialog)?.dismiss()
        }
        XLog.d(event.toString())
        // The do-while(false) lets break jump straight to the failure toast: a close click returns
        // with no toast, an empty randstr or ticket breaks and toasts, and only both present
        // requests the code.
        var getSuccess = false
        do {
            if(event.closeClick)
                return
            val randStr = event.randstr
            if(randStr.isNullOrEmpty())
                break
            val ticket = event.ticket
            if(ticket.isNullOrEmpty())
                break
            getSmsCode(randStr,ticket)
            getSuccess = true
        }while (false)
        if (!getSuccess) {
            ToastUtils.show(getString(R.string.login_get_code_fail_tip))
        }
    }

    /***
     * 开启倒计时，请求获取手机验证码
     */
    private fun getSmsCode(randStr: String,ticket: String){
        // Started before the request so the code button locks at once; the third callback below
        // undoes this.
        mTimer.start()
        val tel = LoginConst.getTrimMobile(mBinding.etPhoneNum)
        showLoadingDialog()
        mViewModel.getSmsCodeByForget(
            tel, randStr, ticket
        ).observe(this) {
            it.handleResponse(
                {
                    dismissLoadingDialog()
                },
                {
                    // Clears any old code and focuses the field so the new code can be typed
                    // directly.
                    mBinding.etSmsCode.setText("")
                    mBinding.etSmsCode.isFocusable = true
                    mBinding.etSmsCode.isFocusableInTouchMode = true
                    mBinding.etSmsCode.requestFocus()
                },
                {
                    // cancel() does not call onFinish, so the flag and button are reset by hand
                    // here, with the get-code text rather than the reacquire text.
                    mTimer.cancel()
                    mIsSmsCodeCountDowning = false
                    mBinding.tvSmsCode.isEnabled = true
                    mBinding.tvSmsCode.text = getString(R.string.login_get_sms_code)
                }
            )
        }
    }

    /***
     * 重写基类onResume方法，刷新页面状态
     */
    override fun onResume() {
        super.onResume()
        // Passing false lets a stored phone number prefill the field each time the screen resumes.
        updateLoginStateUi(false)
    }

    /***
     * 初始化计时器
     */
    private fun initTimer() {
        // 60,000 ms in total with a tick every 1,000 ms; a tick at 59,999 ms left shows "(59s)"
        // because of integer division.
        mTimer = object : CountDownTimer(1000 * 60, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                mIsSmsCodeCountDowning = true
                mBinding.tvSmsCode.isEnabled = false
                mBinding.tvSmsCode.text = "(${millisUntilFinished / 1000}s)${getString(R.string.login_getting_sms_code)}"
            }

            override fun onFinish() {
                mIsSmsCodeCountDowning = false
                mBinding.tvSmsCode.isEnabled = true
                mBinding.tvSmsCode.text = getString(R.string.login_reacquire)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // cancel() skips onFinish, so it is called directly to clear the flag and restore the
        // button.
        mTimer.cancel()
        mTimer.onFinish()
    }

    override fun initData() {
    }

    override fun supportNetLayout(): Boolean {
        return false
    }

    /**
     * 更新登录状态UI
     */
    private fun updateLoginStateUi(isTextChanged:Boolean = false) {
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        val phone = if (BaseBuildConfig.isDoctorApp(this)) {
            loginService.getUserPhone()
        } else {
            loginService.getFeldsherPhone()
        }
        // Prefill runs only on non-edit calls and only for an 11-character stored phone, so typing
        // is never overwritten by the saved number.
        if (!isTextChanged && phone.length == 11) {
            //有手机号
            PhoneFormatUtil.get().onTextChanged344(mBinding.etPhoneNum, phone)
        }

        // Any trimmed number of 1 to 11 characters is passed back through onTextChanged344 with
        // the field's current text.
        val number = LoginConst.getTrimMobile(mBinding.etPhoneNum)
        if (number.isNotEmpty() && number.length <= 11) {
            PhoneFormatUtil.get().onTextChanged344(mBinding.etPhoneNum, mBinding.etPhoneNum.text.toString())
        }

        if (!mIsSmsCodeCountDowning) {
            mBinding.tvSmsCode.isEnabled = tvSmsCodeEnable(number)
        }
        // Updated even during the countdown, since it doesn't depend on the timer.
        mBinding.tvNext.isEnabled = tvNextEnable(number)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Passes true so an edit in any of the three fields never triggers the stored-phone
        // prefill.
        updateLoginStateUi(true)
    }

    /**
     * 下一步button是否可用
     */
    private fun tvNextEnable(number: String): Boolean {
        // Needs an 11-character number, a 6-character code and a 6 to 16 character password; a
        // 5-character password gives false and 16 gives true. The number is stored as soon as it
        // has 11 characters, even when later checks fail.
        if (number.length != 11) {
            return false
        }
        LoginConst.setUserMobile(number)
        if (getTrimText(mBinding.etSmsCode).length != 6) {
            return false
        }
        val pwdLen = getTrimText(mBinding.etPassword).length
        return pwdLen in 6..16
    }

    /**
     * 获取验证码button是否可用
     */
    private fun tvSmsCodeEnable(number: String): Boolean {
        // Also stores the number whenever it is valid, as tvNextEnable does.
        if (number.length == 11) {
            LoginConst.setUserMobile(number)
            return true
        }
        return false
    }
}
