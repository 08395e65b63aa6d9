/*
 * Performs ARouter field injection for the old-community details activity by looking up
 * LoginService through the router and assigning it to the activity's loginSer field.
 */
package doctor.operations.promote.ui.community.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.login_export.service.LoginService

/**
 * ARouter自动注入类
 */
class `CommunityActivityOldDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(o: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The injected object must be that activity, since any other type makes this cast throw.
        val substitute = o as CommunityActivityOldDetailsActivity
        substitute.loginSer = ARouter.getInstance().navigation(LoginService::class.java)
    }
}
