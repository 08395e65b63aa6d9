/*
 * Lets the user change the bound phone number: they type a new number, pass a behavior captcha to
 * get an SMS code, then submit the number and code. Tapping the SMS button only shows the captcha
 * dialog. Its result arrives as a BehaviorCaptchaEvent over EventBus, which closes the dialog and,
 * when the event carries randstr and ticket, starts the 60-second countdown and asks MineViewModel
 * to send the SMS. On a successful submit the stored login data takes the new phone, and the
 * security verification screen and this screen close.
 */
package com.brivonex.mine.ui.changePhone

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.login.ui.code.BehaviorCaptchaDialog
import com.brivonex.login_export.service.LoginService
import com.brivonex.mine.R
import com.brivonex.mine.databinding.MineChangePhoneActivityBinding
import com.brivonex.mine.net.MineViewModel
import com.brivonex.service.app.AppManager
import com.brivonex.service.event.BindEventBus
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.toast.BigToast
import com.brivonex.web_export.event.BehaviorCaptchaEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/mine/CHANGE_PHONE_ACTIVITY", extras = 100)
@BindEventBus
class ChangePhoneActivity : BaseBindingTitleActivity<MineChangePhoneActivityBinding>() {
    /**
     * Set in initViewModel and used by both the SMS request and the bind request.
     */
    lateinit var mViewModel: MineViewModel
    /**
     * Reassigned on every SMS-button tap, so it holds the latest dialog. It stays unassigned for a
     * dialog the system restored.
     */
    lateinit var mCodeDialog: BehaviorCaptchaDialog
    /**
     * Set on each timer tick and cleared when the countdown finishes or the SMS request fails.
     */
    var mIsSmsCodeCountDowning = false
    /**
     * Built once in initTimer from initView. onDestroy checks isInitialized before cancelling it.
     */
    lateinit var mTimer: CountDownTimer

    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun initView() {
        baseRootDelegate.titleBar?.setTitle(getStrings(R.string.mine_setting_account_update_phone_number))
        initTimer()
    }

    override fun initData() {

    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(MineViewModel::class.java)
    }


    override fun initListener() {
        // Both watchers recompute the submit button's state after every edit of either field.
        mBinding.etPhoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                tvSureEnable()
            }

        })
        mBinding.etCodeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                tvSureEnable()
            }

        })
        // Only shows the captcha. The SMS is sent later, from onBehaviorCaptchaEvent.
        mBinding.tvSmsCode.clickDelay {
            mCodeDialog = BehaviorCaptchaDialog()
            mCodeDialog.show(supportFragmentManager, "BehaviorCaptchaDialog")
        }
        mBinding.tvSure.clickDelay {
            changePhoneReq()
        }
    }

    fun changePhoneReq() {
        val phoneNumber = getTrimText(mBinding.etPhoneEdit)
        val code = getTrimText(mBinding.etCodeEdit)
        showLoadingDialog()
        // The first lambda dismisses the loading dialog shown above. The second updates the
        // account and closes the screens.
        mViewModel.bindPhoneRequest(phoneNumber, code).observe(this, Observer { result->
            result!!.handleResponse({
                dismissLoadingDialog()
            }, {
                // Writes the new phone into the cached login data. If getLoginData returns null,
                // updateLoginData receives that null unchanged.
                val loginService = ARouter.getInstance().navigation(LoginService::class.java)
                val loginData = loginService.getLoginData()
                if (null != loginData) {
                    loginData.phone = phoneNumber
                }
                loginService.updateLoginData(loginData)
                BigToast.showSuccess(resources.getString(R.string.mine_update_success))
                // Closes the verification screen that came before this one, then this screen.
                AppManager.getInstance().finishActivity(SecurityVerificationActivity::class.java)
                finish()
            })
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBehaviorCaptchaEvent(event: BehaviorCaptchaEvent) {
        // The dialog is closed on every event, including a close click. A dialog the system
        // restored was not assigned to mCodeDialog and is found by its tag.
        if (::mCodeDialog.isInitialized) {
            mCodeDialog.dismiss()
        } else {
            (supportFragmentManager.findFragmentByTag("BehaviorCaptchaDialog") as? BehaviorCaptchaDialog)?.dismiss()
        }
        XLog.d(event.toString())
        // A close click has already dismissed the dialog above, so no SMS is requested.
        if (event.closeClick) {
            return
        }
        val randStr = event.randstr
        val ticket = event.ticket
        // Without both randstr and ticket the captcha result cannot be sent, so a toast is shown
        // instead of a request.
        if (randStr.isNullOrEmpty() || ticket.isNullOrEmpty()) {
            ToastUtils.show(getString(R.string.login_get_code_fail_tip))
        } else {
            sendSmsOfChangePhone(randStr, ticket)
        }
    }

    fun sendSmsOfChangePhone(randStr:String, ticket:String){
        // Starting the timer before the request disables the SMS button at once, which blocks
        // repeated requests while this one runs.
        mTimer.start()
        showLoadingDialog()
        val phoneNumber = getTrimText(mBinding.etPhoneEdit)
        mViewModel.sendSmsOfChangePhone(phoneNumber, randStr, ticket).observe(this, Observer { result->
            result!!.handleResponse({
                dismissLoadingDialog()
            }, {
                // Once the SMS is sent, clears any old code and moves focus to the code field.
                mBinding.etCodeEdit.setText("")
                mBinding.etCodeEdit.isFocusable = true
                mBinding.etCodeEdit.isFocusableInTouchMode = true
                mBinding.etCodeEdit.requestFocus()
            }, {
                // On failure, stops the countdown and restores the original "get code" text,
                // unlike onFinish, which shows the reacquire text.
                mTimer.cancel()
                mIsSmsCodeCountDowning = false
                mBinding.tvSmsCode.isEnabled = true
                mBinding.tvSmsCode.text = getString(R.string.mine_get_code)
            })
        })
    }

    fun tvSureEnable() {
        val curPhone = getTrimText(mBinding.etPhoneEdit)
        val codeText = getTrimText(mBinding.etCodeEdit)
        // Checks lengths only. For example, an 11-character phone with a 6-character code enables
        // submit, while a 5-character code disables it.
        val enable = curPhone.length == 11 && codeText.length == 6
        mBinding.tvSure.isEnabled = enable
    }

    private fun initTimer() {
        // Runs for 60 000 ms and ticks every 1 000 ms. The seconds shown use integer division, so
        // 59 999 ms remaining displays as 59s.
        mTimer = object : CountDownTimer(60 * 1000.toLong(), 1000.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                mIsSmsCodeCountDowning = true
                mBinding.tvSmsCode.isEnabled = false
                mBinding.tvSmsCode.text = "(" + millisUntilFinished / 1000 + "s)" + getString(R.string.mine_getting_sms_code)
            }

            override fun onFinish() {
                mIsSmsCodeCountDowning = false
                mBinding.tvSmsCode.isEnabled = true
                mBinding.tvSmsCode.text = getString(R.string.mine_reacquire)
            }
        }

    }

    override fun onDestroy() {
        // Cancelling stops onTick and onFinish from touching the views after the activity is
        // destroyed.
        if (::mTimer.isInitialized) {
            mTimer.cancel()
        }
        super.onDestroy()
    }

}
