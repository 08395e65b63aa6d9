package doctor.operations.promote.ui.community.detail

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.login_export.service.LoginService

/** Looked up by ARouter through its class name, so the name has to stay as it is. */
class `CommunityDetailsActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if ARouter injects into anything other than
        // CommunityDetailsActivity.
        val substitute = target as CommunityDetailsActivity
        // extras stays null when the intent carries no "router_bundle" extra.
        substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
        // loginSer is resolved through ARouter's service lookup.
        substitute.loginSer = ARouter.getInstance().navigation(LoginService::class.java)
    }
}
