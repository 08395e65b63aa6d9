/*
 * Screen that sends a verification code to the logged-in user's phone, takes the code the user
 * types and has the presenter check it before moving to the next screen. onCreate builds the
 * presenter but does not keep it, so mPresenter is only filled when setPresenter is called.
 * Showing the tip starts a countdown: a background scheduler fires each second and posts message
 * 1, and handleMessage lowers the counter on the UI thread. When the counter runs out, the retry
 * link appears. A code check ends in navigateNext or onError, and both turn the submit button back
 * on.
 */
package doctor.user.module.ui.setting

import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem
import com.brivonex.login_export.service.LoginService

import doctor.user.module.R
import doctor.user.module.ui.BaseUserActivity

import com.brivonex.doctor.sdk.utils.StringUtils
import com.elvishew.xlog.XLog

import doctor.user.module.mvp.phone.PhoneUpdatePresenterImpl
import doctor.user.module.mvp.phone.VerificationCodeContract


import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

@Route(path = "/user/UserVerificationCodeActivity")
class UserVerificationCodeActivity : BaseUserActivity(), VerificationCodeContract.VerificationCodeView {
    /**
     * Every call goes through ?. so nothing is sent or checked while this is null.
     */
    private var mPresenter: VerificationCodeContract.PhoneUpdatePresenter? = null
    /**
     * Handle of the running tick task; once it is cancelled, handleMessage ignores any ticks still
     * queued.
     */
    private var beeperHandle: ScheduledFuture<*>? = null
    /**
     * Read from the "key_type" extra, default 1; navigateNext opens password update for 2, phone
     * update for 1, and goes nowhere for any other value.
     */
    var checkType: Int = 1

    /**
     * One background thread for the ticks; it is shut down in onDestroy and cannot be reused
     * afterwards.
     */
    private val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

    // Views of user_activity_user_verification_code, under their layout ids.
    private val editextView by lazy { findViewById<EditText>(R.id.editextView) }
    private val textViewAction by lazy { findViewById<TextView>(R.id.textViewAction) }
    private val cleanCodeIv by lazy { findViewById<ImageView>(R.id.cleanCodeIv) }
    private val textViewRetry by lazy { findViewById<TextView>(R.id.textViewRetry) }
    private val textViewPhoneNumber by lazy { findViewById<TextView>(R.id.textViewPhoneNumber) }
    private val textViewTime by lazy { findViewById<TextView>(R.id.textViewTime) }
    private val layoutVf by lazy { findViewById<View>(R.id.layoutVf) }
    private val titleBar by lazy { findViewById<DoctorTitleBar>(R.id.titleBar) }

    /**
     * Marked for ARouter field injection; every use is null-guarded, so a missing service passes a
     * null phone on.
     */
    @JvmField
    @Autowired
    var loginSer: LoginService? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PhoneUpdatePresenterImpl(this)
        checkType = intent.getIntExtra("key_type", 1)
        // A code is requested as soon as the screen opens, with no user action.
        mPresenter?.sendVerificationCode(loginSer?.getLoginData()?.phone)
    }

    override fun initView() {

    }

    override fun bindListeners() {
        editextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Empty text disables submit and hides the clear icon, so an empty code cannot be
            // submitted.
            override fun afterTextChanged(editable: Editable?) {
                if (StringUtils.isEmpty(editable.toString())) {
                    textViewAction.isEnabled = false
                    cleanCodeIv.visibility = View.GONE
                } else {
                    textViewAction.isEnabled = true
                    cleanCodeIv.visibility = View.VISIBLE
                }
            }
        })
        cleanCodeIv.setOnClickListener {
            editextView.setText("")
        }
        textViewAction.setOnClickListener {
            // Stays disabled until navigateNext or onError re-enables it, so only one check is
            // pending at a time.
            textViewAction.isEnabled = false
            mPresenter?.checkVerificationCode(loginSer?.getLoginData()?.phone, editextView.text.toString().trim())
        }
        titleBar.commonLeftIv.setOnClickListener {
            finish()
        }
        // Retry is only made visible after a countdown runs out; this resends to the same phone.
        textViewRetry.setOnClickListener {
            mPresenter?.sendVerificationCode(loginSer?.getLoginData()?.phone)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_user_verification_code
    }

    override fun setPresenter(presenter: VerificationCodeContract.PhoneUpdatePresenter?) {
        this.mPresenter = presenter
    }

    override fun showVerificationTip() {
        // A null phone is appended as the text "null" by StringBuilder.
        textViewPhoneNumber.text = StringBuilder(resources.getString(R.string.user_safe_check_vf_tip_five)).append(" ").append(loginSer?.getLoginData()?.phone).toString()
        layoutVf.visibility = View.VISIBLE
        startCountdown()
    }

    override fun navigateNext() {
        textViewAction.isEnabled = true
        when (checkType) {
            2 -> ARouter.getInstance().build("/user/UserPasswordUpdateActivity").navigation()
            1 -> ARouter.getInstance().build("/user/UserPhoneUpdateActivity").navigation()
        }

    }

    override fun onError(errorItem: ErrorItem?) {
        textViewAction.isEnabled = true
        showError(errorItem)
    }

    fun startCountdown() {
        layoutVf.visibility = View.VISIBLE
        textViewRetry.visibility = View.GONE
        // Zero initial delay means the first tick arrives at once and takes 60 to 59, so the label
        // reads 59s, 58s and so on.
        beeperHandle = scheduler.scheduleAtFixedRate(beeper, 0, 1, TimeUnit.SECONDS)
    }

    /**
     * Seconds left in the countdown; cancelCountdown puts it back to 60.
     */
    var limitSecond = 60;

    // Runs once a second on the scheduler and asks the UI thread to refresh the countdown.
    val beeper = object : Runnable {
        override fun run() {
            XLog.tag(TAG).d("beep----倒计时")
            XLog.tag(TAG).d(System.currentTimeMillis().toString())
            // The UI thread decrements the counter when it handles the message, then redraws or
            // finishes.
            getUiHandler().sendEmptyMessage(1)
        }
    }

    override fun handleMessage(message: Message?) {
        super.handleMessage(message)
        // Message 1 is the tick sent by beeper; other messages only reach the base handler.
        if (message?.what == 1 && beeperHandle?.isCancelled == false) {
            limitSecond--
            XLog.tag(TAG).d("剩余:" + limitSecond)
            // The 60th tick brings it to 0: the task is cancelled, the panel is hidden and retry
            // is shown instead of a "0s" label.
            if (limitSecond <= 0) {
                cancelCountdown()
                layoutVf.visibility = View.GONE
                textViewRetry.visibility = View.VISIBLE
            } else {
                textViewTime.text = limitSecond.toString() + "s"
            }
        }

    }

    fun cancelCountdown() {
        // Resetting before cancelling means the next startCountdown counts from 60 again.
        limitSecond = 60
        beeperHandle?.cancel(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelCountdown()
        // Cancel first, then shut down, so no further tick is scheduled after the screen is gone.
        scheduler.shutdown()
    }
}
