/*
 * Masks the bound phone number for display and, on the action tap, opens the verification code
 * route. It passes on the key_type this screen was started with.
 */
package doctor.user.module.ui.setting

import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar
import com.brivonex.login_export.service.LoginService
import doctor.user.module.R
import doctor.user.module.ui.BaseUserActivity

/**
 * 安全校验：更换手机号或密码前，先向当前绑定的手机号发送验证码。"key_type"（1 手机号，2 密码）
 * 原样交给验证码页；更换成功后 UserPhoneUpdateActivity 会关闭本页。
 */
class UserSafeCheckActivity : BaseUserActivity() {

    override fun getLayoutId(): Int = R.layout.user_activity_user_safe_check

    override fun initView() {
        // The phone comes from the LoginService provider found through ARouter; any number not
        // exactly 11 characters long is shown whole, unmasked.
        val phone = ARouter.getInstance().navigation(LoginService::class.java).getUserPhone()
        // 138****0000: only the first three and last four digits are shown.
        findViewById<TextView>(R.id.textViewPhoneNumber).text =
            if (phone.length == 11) phone.substring(0, 3) + "****" + phone.substring(7) else phone
    }

    override fun bindListeners() {
        // The title bar's left icon only closes this page.
        findViewById<DoctorTitleBar>(R.id.titleBar).commonLeftIv.setOnClickListener { finish() }
        findViewById<TextView>(R.id.textViewAction).setOnClickListener {
            // navigation(this) starts the route from this activity; key_type falls back to 1 when
            // the starting intent carries none.
            ARouter.getInstance().build("/user/UserVerificationCodeActivity")
                .withInt("key_type", intent.getIntExtra("key_type", 1))
                .navigation(this)
        }
    }
}
