package com.brivonex.caseanalyse.ui.publish

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.login_export.service.LoginService
/**
 * Injects the @Autowired fields of CaseTagActivity (ARouter finds this class by its name).
 */
class `CaseTagActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CaseTagActivity
        // Null when the intent carries no "router_bundle" extra.
        substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
        substitute.loginSer = ARouter.getInstance().navigation(LoginService::class.java)
    }
}
