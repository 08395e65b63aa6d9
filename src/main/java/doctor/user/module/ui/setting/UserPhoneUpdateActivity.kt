/*
 * Runs the screen for changing the account phone number: the user types a new number, requests a
 * verification code and then submits the number with the code. Tapping send calls the presenter
 * and starts a one-thread scheduler that fires every second. Each tick posts message 1 to
 * mHandler, and handleMessage counts down from 60 while it switches the send button's text and
 * enabled state. Two text watchers enable the action button only when both fields are non-empty.
 * The presenter field is set only through attachPresenter, and updatePhone stores the new number
 * in the shared login data and closes this screen and two earlier ones.
 */
package doctor.user.module.ui.setting

import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem
import com.brivonex.login_export.data.LoginData
import com.brivonex.login_export.service.LoginService

import doctor.user.module.R
import doctor.user.module.ui.BaseUserActivity

import com.brivonex.doctor.sdk.utils.StringUtils
import com.brivonex.service.app.AppManager
import com.brivonex.toast.comm.ToastUtils
import com.elvishew.xlog.XLog

import doctor.user.module.mvp.phone.PhoneUpdateContract
import doctor.user.module.mvp.phone.PhoneUpdatePresenterImpl

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * @description 更换手机号码
 */
@Route(path = "/user/UserPhoneUpdateActivity")
class UserPhoneUpdateActivity : BaseUserActivity(), PhoneUpdateContract.View {

    override fun getLayoutId(): Int = R.layout.user_activity_user_phone_update

    /**
     * 倒计时
     */
    var countdownSeconds = 60
    /**
     * Stays null until the first send. Its cancelled and done states gate both handleMessage and
     * the phone watcher.
     */
    private var beeperHandle: ScheduledFuture<*>? = null
    var presenter: PhoneUpdateContract.Presenter? = null
    private val scheduler = Executors.newScheduledThreadPool(1)
    /**
     * Runs on the scheduler thread, so it only posts message 1; handleMessage decrements the
     * counter and updates the views through mHandler.
     */
    val beeper = Runnable {
        XLog.tag(TAG).d("beep----倒计时")
        XLog.tag(TAG).d(System.currentTimeMillis().toString())
        mHandler.sendEmptyMessage(1)
    }

    override fun initView() {

    }

    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        msg?.let {
            // Checking isCancelled drops a tick that was already queued when stopCountdown ran, so
            // a late message cannot decrement the freshly reset counter. The first tick comes at
            // delay 0 and takes 60 to 59, so the button shows 59 at once, and the 60th tick
            // reaches 0.
            if (msg.what == 1 && beeperHandle?.isCancelled == false) {
                countdownSeconds--
                XLog.tag(TAG).d("剩余:$countdownSeconds")
                if (countdownSeconds == 0) {
                    // Resets the counter to 60 before the button is re-enabled, so the next tap
                    // starts a full countdown.
                    stopCountdown()
                    (findViewById<View>(R.id.sendCodeTv) as TextView).text = resources.getString(R.string.user_safe_check_vf_tip_three)
                    (findViewById<View>(R.id.sendCodeTv) as TextView).isEnabled = true
                } else {
                    (findViewById<View>(R.id.sendCodeTv) as TextView).isEnabled = false
                    (findViewById<View>(R.id.sendCodeTv) as TextView).text = countdownSeconds.toString() + resources.getString(R.string.user_safe_check_vf_tip_four)
                }
            }
        }
    }

    override fun bindListeners() {
        (findViewById<View>(R.id.titleBar) as DoctorTitleBar).commonLeftIv.setOnClickListener {
            finish()
        }
        (findViewById<View>(R.id.sendCodeTv) as TextView).setOnClickListener {
            // The button is disabled and the countdown started no matter whether the code request
            // later succeeds or fails.
            findViewById<TextView>(R.id.sendCodeTv).isEnabled = false
            presenter?.sendVerificationCode(findViewById<EditText>(R.id.phoneEt).text.toString().trim())
            startCountdown()
        }

        findViewById<EditText>(R.id.phoneEt).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (StringUtils.isEmpty(s.toString())) {
                    findViewById<TextView>(R.id.sendCodeTv).isEnabled = false
                } else if (beeperHandle?.isDone != false) {
                    findViewById<TextView>(R.id.sendCodeTv).isEnabled = true
                }
                // Mirrors the codeEt watcher below, so the action button follows both fields
                // whichever one changes.
                if (StringUtils.isNotEmpty(s.toString()) && StringUtils.isNotEmpty(findViewById<EditText>(R.id.codeEt).text.toString().trim())) {
                    findViewById<TextView>(R.id.textViewAction).isEnabled = true
                } else {
                    findViewById<TextView>(R.id.textViewAction).isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        findViewById<EditText>(R.id.codeEt).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (StringUtils.isNotEmpty(s.toString()) && StringUtils.isNotEmpty(findViewById<EditText>(R.id.phoneEt).text.toString().trim())) {
                    findViewById<TextView>(R.id.textViewAction).isEnabled = true
                } else {
                    findViewById<TextView>(R.id.textViewAction).isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        findViewById<TextView>(R.id.textViewAction).setOnClickListener {
            presenter?.changePhone(findViewById<EditText>(R.id.phoneEt).text.toString().trim(), findViewById<EditText>(R.id.codeEt).text.toString().trim())
        }
    }

    fun startCountdown() {
        findViewById<TextView>(R.id.sendCodeTv).isEnabled = false
        // Initial delay 0 and period 1 second, so the beeper fires immediately and then once per
        // second.
        beeperHandle = scheduler.scheduleAtFixedRate(beeper, 0, 1, TimeUnit.SECONDS)
    }

    fun stopCountdown() {
        countdownSeconds = 60
        if (beeperHandle != null)
            // cancel(true) also allows the scheduler thread to be interrupted if a tick is in
            // progress. The counter reset above happens even when no countdown was ever started.
            beeperHandle?.cancel(true)
    }

    override fun attachPresenter(presenter: PhoneUpdateContract.Presenter?) {
        this.presenter = presenter
    }

    override fun updatePhone(phoneNumber: String) {
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        // The login data is fetched through the ARouter LoginService. The phone is set only when
        // the data is non-null, but the value is passed back to updateLoginData either way.
        val loginData: LoginData? = loginService.getLoginData()
        loginData?.let {
            it.phone = phoneNumber
        }
        loginService.updateLoginData(loginData)
        ToastUtils.show(resources.getString(R.string.user_update_success))
        // AppManager closes the UserSafeCheckActivity and UserVerificationCodeActivity instances,
        // then finish closes this screen.
        AppManager.getInstance().finishActivity(UserSafeCheckActivity::class.java)
        AppManager.getInstance().finishActivity(UserVerificationCodeActivity::class.java)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The new presenter instance is created with this view, and this line keeps no reference
        // to it.
        PhoneUpdatePresenterImpl(this)
    }

    override fun onDestroy() {
        // The task is cancelled before shutdownNow stops the scheduler thread, so no more ticks
        // reach mHandler after destruction.
        stopCountdown()
        scheduler.shutdownNow()
        super.onDestroy()
    }

    override fun onError(item: ErrorItem?) {
        showError(item)
    }

    override fun showLoading() {
    }
}
