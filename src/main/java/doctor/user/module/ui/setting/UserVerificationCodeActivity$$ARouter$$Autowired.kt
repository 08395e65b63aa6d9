package doctor.user.module.ui.setting

import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.login_export.service.LoginService

/**
 * Fills the @Autowired fields of UserVerificationCodeActivity (what ARouter's compiler writes):
 * loginSer from the LoginService provider.
 */
class `UserVerificationCodeActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as UserVerificationCodeActivity
        substitute.loginSer = ARouter.getInstance().navigation(LoginService::class.java)
    }
}
