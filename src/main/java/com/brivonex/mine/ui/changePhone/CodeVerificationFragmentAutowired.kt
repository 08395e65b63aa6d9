/*
 * Injects CodeVerificationFragment's @Autowired field: inject fetches the SerializationService,
 * casts the target to CodeVerificationFragment and sets loginSer from an ARouter service lookup.
 * Any other target type makes the cast throw ClassCastException.
 */
package com.brivonex.mine.ui.changePhone

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.login_export.service.LoginService

// ARouter locates this injector by its generated class name
class `CodeVerificationFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: CodeVerificationFragment = target as CodeVerificationFragment
        substitute.loginSer = ARouter.getInstance().navigation(LoginService::class.java)
    }

}
