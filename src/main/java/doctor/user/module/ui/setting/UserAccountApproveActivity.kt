/*
 * Shows the account verification screen, which has three rows: doctor identity, professional title
 * and the Weibo-labelled row. Each row shows either a status label or an action button, depending
 * on the statuses in an AccountResult. onCreate builds UserAccountPresenter with this view and
 * sets row titles from the logged-in user's profession. Each onResume asks the presenter for
 * statuses, and onSuccessAttestStatus stores the result and toggles the views. The click handlers
 * wired in initData read that stored result and route through ARouter to the certification or
 * review-status screens.
 */
package doctor.user.module.ui.setting

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.doctor.commonlibrary.api.account.data.AccountResult
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem
import com.brivonex.login_export.service.LoginService
import doctor.user.module.R
import doctor.user.module.presenter.account.UserAccountContract
import doctor.user.module.presenter.account.UserAccountPresenter
import doctor.user.module.ui.BaseUserActivity

/**
 * <p>
 * 名称：UserAccountApproveActivity
 * <p>
 * 描述：账户管理认证
 */
class UserAccountApproveActivity : BaseUserActivity(), UserAccountContract.View {
    /**
     * Filled only through setPresenter. Calls go through ?., so while it is null the status fetch
     * in onResume does nothing.
     */
    private var presenter: UserAccountContract.Presenter? = null
    /**
     * Stays null until the first onSuccessAttestStatus call. Every click handler checks it, so the
     * action buttons do nothing before statuses have loaded.
     */
    private var accountResult: AccountResult? = null

    override fun setPresenter(presenter: UserAccountContract.Presenter?) {
        this.presenter = presenter
    }

    override fun getLayout_id(): Int {
        return R.layout.user_activity_user_account_approve
    }

    override fun initView() {

    }

    /**
     * The handlers read accountResult when tapped, not when wired, so a refresh in onResume
     * changes where later taps go.
     */
    override fun initData() {
        findViewById<DoctorTitleBar>(R.id.titleBar).setOnTitleClickListener(object : DoctorTitleBar.OnTitleClickListener {
            override fun onClick(view: View?) {
            }

            override fun onClickLeft() {
                finish()
            }
        })
        findViewById<TextView>(R.id.textViewDoctorAction).setOnClickListener {
            if (null != accountResult) {
                // Status "I" opens basic-information editing with certify_enter 2. Any other
                // value, including a null authDoctor, opens the review-status screen with
                // key_certi_job_title false. The button is hidden for "Y", so taps normally come
                // from non-"Y" states.
                if ("I" == accountResult?.authDoctor) {
                    ARouter.getInstance().build("/user/editBasicInformationActivity")
                            .withInt("certify_enter", 2)
                            .navigation()
                } else {
                    ARouter.getInstance().build("/user/ReviewStatusActivity")
                            .withBoolean("submit_success", false)
                            .withBoolean("key_certi_job_title", false)
                            .withInt("certify_enter", 2)
                            .navigation()
                }
            }
        }
        findViewById<TextView>(R.id.textViewTitleAction).setOnClickListener {
            if (null != accountResult) {
                // Same split as the doctor row, except the review-status screen also gets
                // key_certi_job_title true, the raw title status and the not-passed reason. Either
                // extra may be null.
                if ("I" == accountResult?.authProfession) {//认证
                    ARouter.getInstance().build("/user/CertifiedJobTitleActivity")
                            .withInt("certify_enter", 2)
                            .navigation()
                } else {//现在显示认证状态
                    ARouter.getInstance().build("/user/ReviewStatusActivity")
                            .withBoolean("submit_success", false)
                            .withBoolean("key_certi_job_title", true)
                            .withString("key_job_title_status", accountResult?.authProfession)
                            .withString("key_job_title_not_reason", accountResult?.authProfessionNotPassReason)
                            .withInt("certify_enter", 2)
                            .navigation()
                }
            }
        }
        findViewById<TextView>(R.id.textViewWeiboAction).setOnClickListener {
            if (null != accountResult) {
                // Opens the Weibo screen for a result with request code 10060. It only requires a
                // loaded result, not any particular authWeibo value.
                ARouter.getInstance().build("/app/WeiboAttestActivity")
                        .navigation(this@UserAccountApproveActivity, 10060)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserAccountPresenter(this)
        val loginData = ARouter.getInstance().navigation(LoginService::class.java).getLoginData()
        // Only the row titles depend on the profession code. For example, 5 gives the doctor label
        // with the level title, and 8 gives the doctor label with the job-approve title. A null
        // login or a code outside 1 to 9 leaves the layout's default texts.
        when (loginData?.profession) {
            1, 2, 3 -> {
                val textViewJob = findViewById<TextView>(R.id.textViewJob)
                textViewJob.text = resources.getString(R.string.user_setting_account_approve_profession)
                val textViewWeiboTitle = findViewById<TextView>(R.id.textViewWeiboTitle)
                textViewWeiboTitle.text = resources.getString(R.string.common_job_approve)
            }
            4, 5, 6 -> {
                val textViewJob = findViewById<TextView>(R.id.textViewJob)
                textViewJob.text = resources.getString(R.string.user_setting_account_approve_doctor)
                val textViewWeiboTitle = findViewById<TextView>(R.id.textViewWeiboTitle)
                textViewWeiboTitle.text = resources.getString(R.string.user_setting_account_approve_level)
            }
            7, 8, 9 -> {
                val textViewJob = findViewById<TextView>(R.id.textViewJob)
                textViewJob.text = resources.getString(R.string.user_setting_account_approve_doctor)
                val textViewWeiboTitle = findViewById<TextView>(R.id.textViewWeiboTitle)
                textViewWeiboTitle.text = resources.getString(R.string.common_job_approve)
            }
        }
    }

    override fun onSuccessAttestStatus(accountResult: AccountResult?) {
        this.accountResult = accountResult
        // Only the exact string "Y" counts as approved. Any other value, or a null result, shows
        // the unapproved icon and the action button.
        if ("Y" == accountResult?.authDoctor) {
            findViewById<ImageView>(R.id.imageViewDoctor).setImageResource(R.drawable.user_approve_icon_doctor_y)
            findViewById<TextView>(R.id.textViewDoctorAction).visibility = View.GONE
            findViewById<TextView>(R.id.textViewDoctor).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textViewDoctor).text = resources.getString(R.string.user_setting_account_approved)
        } else {
            findViewById<ImageView>(R.id.imageViewDoctor).setImageResource(R.drawable.user_approve_icon_doctor_n)
            findViewById<TextView>(R.id.textViewDoctorAction).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textViewDoctor).visibility = View.GONE
        }
        // The title row uses the same "Y" rule, swapping the label and the action button and
        // choosing the voucher icon to match.
        if ("Y" == accountResult?.authProfession) {
            findViewById<ImageView>(R.id.imageViewTitle).setImageResource(R.drawable.user_approve_icon_voucher_y)
            findViewById<TextView>(R.id.textViewTitle).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textViewTitleAction).visibility = View.GONE
            findViewById<TextView>(R.id.textViewTitle).text = resources.getString(R.string.user_setting_account_approved)
        } else {
            findViewById<TextView>(R.id.textViewTitleAction).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textViewTitle).visibility = View.GONE
            findViewById<ImageView>(R.id.imageViewTitle).setImageResource(R.drawable.user_approve_icon_voucher_n)
        }
        // The Weibo row has three states. "Y" shows approved. "W" shows approving, hides the
        // action button and keeps the unapproved icon. Anything else shows the action button.
        if ("Y" == accountResult?.authWeibo) {
            findViewById<TextView>(R.id.textViewWeiboAction).visibility = View.GONE
            findViewById<TextView>(R.id.textViewWeibo).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textViewWeibo).text = resources.getString(R.string.user_setting_account_approved)
            findViewById<ImageView>(R.id.imageViewWeibo).setImageResource(R.drawable.user_approve_icon_weibo_y)
        }else if("W" == accountResult?.authWeibo){
            findViewById<TextView>(R.id.textViewWeiboAction).visibility = View.GONE
            findViewById<TextView>(R.id.textViewWeibo).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textViewWeibo).text = resources.getString(R.string.user_setting_account_approving)
            findViewById<ImageView>(R.id.imageViewWeibo).setImageResource(R.drawable.user_approve_icon_weibo_n)
        } else {
            findViewById<TextView>(R.id.textViewWeiboAction).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textViewWeibo).visibility = View.GONE
            findViewById<ImageView>(R.id.imageViewWeibo).setImageResource(R.drawable.user_approve_icon_weibo_n)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from any certification screen re-fetches
        // statuses and redraws all three rows.
        presenter?.getAttestStatus()
    }

    override fun getError(errorItem: ErrorItem?) {
        // Errors from the presenter are passed unchanged to the base activity's handler.
        // accountResult keeps its last value.
        handleErrorAction(errorItem)
    }
}
