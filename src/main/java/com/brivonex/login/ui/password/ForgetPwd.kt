/*
 * Handles resetting a forgotten password with a phone number, an SMS code and a new password. Each
 * edit to the three fields recomputes whether the SMS-code and submit buttons are enabled. Tapping
 * the SMS-code button opens a behaviour captcha dialog, and the result comes back as an EventBus
 * event. A valid result requests the code and starts a 60-second countdown that keeps the button
 * locked. Submitting sends the reset request, and success closes the screen.
 */
package com.brivonex.login.ui.password

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvishew.xlog.XLog
import com.brivonex.basenet.handleResponse
import com.brivonex.commres.clickDelay
import com.brivonex.login.R
import com.brivonex.login.databinding.LoginForgetPwdBinding
import com.brivonex.login.ui.base.BaseLoginActivity
import com.brivonex.login.ui.code.BehaviorCaptchaDialog
import com.brivonex.login_export.constant.LoginConst
import com.brivonex.service.event.BindEventBus
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.keyboard.KeyboardUtil
import com.brivonex.utils.phone.PhoneFormatUtil
import com.brivonex.web_export.event.BehaviorCaptchaEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
@Route(path = "/login/ForgetPwd")
class ForgetPwd : BaseLoginActivity<LoginForgetPwdBinding>(), TextWatcher {

    /**
     * Becomes true on the timer's first tick. While it is true, updateLoginStateUi leaves
     * tvSmsCode alone, so typing cannot unlock the button mid-countdown.
     */
    var mIsSmsCodeCountDowning = false

    /**
     * Built in initView; getSmsCode and onDestroy assume it is already initialized.
     */
    lateinit var mTimer: CountDownTimer
    /**
     * Reassigned on every tap, so it refers only to the latest dialog.
     */
    lateinit var mCodeDialog: BehaviorCaptchaDialog

    override fun supportNetLayout(): Boolean = false

    override fun initView() {
        baseRootDelegate.titleBar?.setTitle("忘记密码")
        initTimer()
    }

    override fun initData() {

    }

    override fun initListener() {
        mBinding.etPhoneNum.addTextChangedListener(this@ForgetPwd)
        mBinding.etSmsCode.addTextChangedListener(this@ForgetPwd)
        mBinding.etPassword.addTextChangedListener(this@ForgetPwd)
        mBinding.tvSmsCode.clickDelay {
            // The tag given here is the one the event handler falls back to when this field was
            // never set.
            mCodeDialog = BehaviorCaptchaDialog()
            mCodeDialog.show(supportFragmentManager, "BehaviorCaptchaDialog")
        }
        mBinding.tvNext.clickDelay {
            setNewPwd()
        }
    }

    /**
     * 修改密码
     */
    fun setNewPwd(){
        KeyboardUtil.hideSoftInput(mBinding.etSmsCode)
        val phoneNum = LoginConst.getTrimMobile(mBinding.etPhoneNum)
        val smsCode = getTrimText(mBinding.etSmsCode)
        val password = getTrimText(mBinding.etPassword)
        showLoadingDialog()
        mViewModel.resetPassword(phoneNum, smsCode, password).observe(this) {
            it.handleResponse({
                dismissLoadingDialog()
            }, {
                showToast("修改成功")
                finish()
            })
        }
    }

    /**
     * Delivered on the main thread, so the dialog and views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBehaviorCaptchaEvent(event: BehaviorCaptchaEvent) {

        if (::mCodeDialog.isInitialized) {
            mCodeDialog.dismiss()
        } else {
            (supportFragmentManager.findFragmentByTag("BehaviorCaptchaDialog") as? BehaviorCaptchaDialog)?.dismiss()
        }
        XLog.d(event.toString())
        // A close click only dismisses the dialog and sends no request.
        if (event.closeClick) { // 窗口关闭
        } else {
            // Both randstr and ticket are needed; if either is missing, no SMS request is made.
            if (event.randstr.isNullOrEmpty() || event.ticket.isNullOrEmpty()) {
                ToastUtils.show(getString(R.string.login_get_code_fail_tip))
            } else {
                getSmsCode(event.randstr!!, event.ticket!!)
            }
        }
    }

    /**
     * 获取手机验证码
     */
    fun getSmsCode(randStr: String, ticket: String) {
        // The countdown starts before the response arrives, so the button locks at once; the
        // trailing callback below undoes this.
        mTimer.start()
        val phoneNum = LoginConst.getTrimMobile(mBinding.etPhoneNum)
        showLoadingDialog()

        mViewModel.getSmsCodeByForget(phoneNum, randStr, ticket).observe(this) {
            it.handleResponse({
                dismissLoadingDialog()
            }, {
                // Clears any old code and moves focus to the code field.
                mBinding.etSmsCode.setText("")
                mBinding.etSmsCode.isFocusable = true
                mBinding.etSmsCode.isFocusableInTouchMode = true
                mBinding.etSmsCode.requestFocus()
            }) {
                // Resets to the initial label rather than the "reacquire" label that onFinish
                // sets.
                mTimer.cancel()
                mIsSmsCodeCountDowning = false
                mBinding.tvSmsCode.isEnabled = true
                mBinding.tvSmsCode.text = getString(R.string.login_get_sms_code)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Without the text-change flag, this also refills the phone field from the stored
        // LoginConst.userMobile.
        updateLoginStateUi()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Runs for all three fields, since this activity is the watcher of each.
        updateLoginStateUi(true)
    }

    private fun initTimer() {
        // The first argument is the total of 60000 ms and the second is the tick interval of 1000
        // ms. Integer division truncates, so 45800 ms left shows as "(45s)".
        mTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mIsSmsCodeCountDowning = true
                mBinding.tvSmsCode.isEnabled = false
                mBinding.tvSmsCode.text =
                    "(" + millisUntilFinished / 1000 + "s)" + getString(R.string.login_getting_sms_code)
            }

            override fun onFinish() {
                mIsSmsCodeCountDowning = false
                mBinding.tvSmsCode.isEnabled = true
                mBinding.tvSmsCode.text = getString(R.string.login_reacquire)
            }
        }
    }


    private fun updateLoginStateUi(isTextChange: Boolean = false) {
        if (!isTextChange) {
            val userMobile = LoginConst.userMobile
            // Only a stored number of exactly 11 characters is formatted into the field.
            if (!userMobile.isNullOrEmpty() && userMobile?.length == 11)
                PhoneFormatUtil.get().onTextChanged344(mBinding.etPhoneNum, LoginConst.userMobile)
        }
        val number = LoginConst.getTrimMobile(mBinding.etPhoneNum)
        // Reformats the current input whenever the trimmed number has 1 to 11 characters.
        if (number.isNotEmpty() && number.length <= 11) {
            PhoneFormatUtil.get()
                .onTextChanged344(
                    mBinding.etPhoneNum, mBinding.etPhoneNum.text.toString()
                )
        }


        if (!mIsSmsCodeCountDowning) {
            // For example, a 10-digit number disables the button and an 11-digit one enables it.
            mBinding.tvSmsCode.isEnabled = tvSmsCodeEnable(number)
        }
        mBinding.tvNext.isEnabled = tvNextEnable(number)
    }

    /**
     * 判断获取验证码是否可用
     */
    fun tvSmsCodeEnable(number: String): Boolean {
        var enable = false
        if (number.length == 11) {
            enable = true
            // Side effect: each valid 11-digit number is saved to LoginConst.
            LoginConst.setUserMobile(number)
        }
        return enable
    }

    /**
     * 判断确定按钮能否点击
     */
    fun tvNextEnable(number: String): Boolean {
        if (number.length != 11) {
            return false
        }
        LoginConst.setUserMobile(number)

        // The SMS code must be exactly 6 characters after trimming.
        if (getTrimText(mBinding.etSmsCode).length != 6) {
            return false
        }

        // until(17) excludes 17, so passwords of 6 to 16 characters pass; for example, 16 passes
        // and 17 fails.
        val codeLength =
                if (getTrimText(mBinding.etPassword).length in 6.until(17))
                    1
                else
                    0
        return codeLength != 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // cancel does not call onFinish, so onFinish is called by hand to clear the flag and
        // restore the button.
        mTimer.cancel()
        mTimer.onFinish()
    }

}
