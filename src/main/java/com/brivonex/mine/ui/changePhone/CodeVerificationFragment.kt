/*
 * Confirms the user's current phone number with an SMS code before opening the change-phone
 * screen. Tapping the SMS button opens a behavior captcha dialog, whose result comes back as an
 * EventBus BehaviorCaptchaEvent; a valid result sends the SMS request and starts a 60-second
 * countdown that locks the button. Entering exactly six characters enables the next button, which
 * sends the code and stored phone to MineViewModel.checkoutNum and can route on to the
 * change-phone activity. The timer is built in initView and cancelled in onDestroyView, so it must
 * exist before any send.
 */
package com.brivonex.mine.ui.changePhone

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.login.ui.code.BehaviorCaptchaDialog
import com.brivonex.login_export.service.LoginService
import com.brivonex.mine.R
import com.brivonex.mine.databinding.MineCodeVerificationFragmentBinding
import com.brivonex.mine.net.MineViewModel
import com.brivonex.service.event.BindEventBus
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.phone.PhoneFormatUtil
import com.brivonex.web_export.event.BehaviorCaptchaEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class CodeVerificationFragment : BaseBindingTitleFragment<MineCodeVerificationFragmentBinding>() {

    companion object {
        fun newInstance() = CodeVerificationFragment()
    }

    /**
     * Filled by the generated injector, but initView and changeBingCheckOld also look the service
     * up directly, so neither relies on injection having run.
     */
    @Autowired
    @JvmField
    var loginSer: LoginService? = null

    lateinit var mViewModel: MineViewModel

    /**
     * Built once by initTimer; start and cancel elsewhere assume initView already ran.
     */
    lateinit var mTimer: CountDownTimer
    var mIsSmsCodeCountDowning = false
    var mIsResume = false
    /**
     * Reassigned on every SMS button tap; the event handler checks initialization and otherwise
     * finds the dialog by its tag.
     */
    lateinit var mCodeDialog: BehaviorCaptchaDialog

    override fun initView() {
        loginSer = ARouter.getInstance().navigation(LoginService::class.java)
        mBinding.tvPhoneNum.text = "当前手机号：${PhoneFormatUtil.get().phoneEncrypt(loginSer?.getUserPhone())}"
        initTimer()
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(MineViewModel::class.java)
    }

    override fun initListener() {
        mBinding.tvPassword.clickDelay {
            // The fragment only posts this event; it does not subscribe to
            // SecurityVerificationType itself.
            EventBus.getDefault().post(SecurityVerificationType("PHONE_VERIFICATION"))
        }
        mBinding.etCodeEdit.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    // Re-evaluated after each edit, so "12345" leaves next disabled and "123456"
                    // enables it.
                    mBinding.tvNext.isEnabled = tvNextEnable()
                }
            }
        )

        mBinding.tvNext.clickDelay {
            changeBingCheckOld()
        }
        mBinding.tvSmsCode.clickDelay {
            mCodeDialog = BehaviorCaptchaDialog()
            mCodeDialog.show(childFragmentManager, "BehaviorCaptchaDialog")
        }
    }

    /**
     * Does nothing when no user phone is available; inside run, this is the phone string, passed
     * as the second argument.
     */
    fun changeBingCheckOld() {
        loginSer = ARouter.getInstance().navigation(LoginService::class.java)
        loginSer?.getUserPhone()?.run {
            showLoadingDialog()
            mViewModel.checkoutNum(
                getTrimText(mBinding.etCodeEdit),
                this
            ).observe(this@CodeVerificationFragment) { it.handleResponse(
                {
                    dismissLoadingDialog()
                }, {
                    // Stops the countdown before leaving so its ticks no longer write to this
                    // view.
                    mTimer.cancel()
                    ARouter.getInstance().build("/mine/CHANGE_PHONE_ACTIVITY")
                        .navigation()
                })
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBehaviorCaptchaEvent(event: BehaviorCaptchaEvent) {
        // EventBus delivers to every registered subscriber, so only the resumed instance acts on a
        // captcha result.
        if (isResumed) {
            if (::mCodeDialog.isInitialized) {
                mCodeDialog.dismiss()
            } else {
                (childFragmentManager.findFragmentByTag("BehaviorCaptchaDialog") as? BehaviorCaptchaDialog)?.dismiss()
            }
            XLog.d("$event")
            // Closing the captcha only dismisses the dialog; no SMS is requested.
            if (event.closeClick) {
                return
            }

            // Both randstr and ticket must be present, so the !! below run only on non-null
            // values.
            if (event.randstr.isNullOrEmpty() || event.ticket.isNullOrEmpty()) {
                ToastUtils.show("行为验证码获取失败")
                return
            }
            sendSmsOfChangePhone(event.randstr!!, event.ticket!!)
        }
    }

    private fun sendSmsOfChangePhone(randStr: String, ticket: String) {
        // Starting before the request locks the button at once; the last callback unlocks it
        // again.
        mTimer.start()
        showLoadingDialog()
        mViewModel.sendSmsOfChangePhone(loginSer?.getUserPhone()!!, randStr, ticket).observe(this) {
            it.handleResponse(
                {
                    dismissLoadingDialog()
                }, {
                    // Clears and focuses the field so a fresh code can be typed.
                    mBinding.etCodeEdit.setText("")
                    mBinding.etCodeEdit.isFocusable = true
                    mBinding.etCodeEdit.isFocusableInTouchMode = true
                    mBinding.etCodeEdit.requestFocus()
                }, {
                    // Stops the countdown early and restores the initial get-code label.
                    mTimer.cancel()
                    mIsSmsCodeCountDowning = false
                    mBinding.tvSmsCode.isEnabled = true
                    mBinding.tvSmsCode.text = getString(R.string.mine_get_code)
                }
            )
        }
    }

    /**
     * Counts trimmed text, so surrounding spaces do not reach the required length of 6.
     */
    fun tvNextEnable() =
        getTrimText(mBinding.etCodeEdit).length == 6

    private fun initTimer() {
        // 60000 ms total with 1000 ms ticks; at 42300 ms left, integer division shows "(42s)"
        // before the label text.
        mTimer = object : CountDownTimer(60000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mIsSmsCodeCountDowning = true
                mBinding.tvSmsCode.isEnabled = false
                val builder = "(" + millisUntilFinished / 1000 + "s)" + getString(R.string.mine_getting_sms_code)
                mBinding.tvSmsCode.text = builder
            }

            // Shows the reacquire label instead of the initial get-code text.
            override fun onFinish() {
                mIsSmsCodeCountDowning = false
                mBinding.tvSmsCode.isEnabled = true
                mBinding.tvSmsCode.text = getString(R.string.mine_reacquire)
            }

        }
    }

    override fun lazyInit() {
        baseRootDelegate.titleBar?.gone()
    }

    override fun supportNetLayout() = false
    override fun onResume() {
        super.onResume()
        mIsResume = true
    }

    override fun onPause() {
        super.onPause()
        mIsResume = false
    }

    override fun onDestroyView() {
        // Guarded because the view can be destroyed before initView built the timer.
        if (::mTimer.isInitialized) {
            mTimer.cancel()
        }
        super.onDestroyView()
    }

}
