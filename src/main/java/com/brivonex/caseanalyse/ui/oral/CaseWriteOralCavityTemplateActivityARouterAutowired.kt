/*
 * Injects dependencies into a CaseWriteOralCavityTemplateActivity when ARouter calls inject: it
 * looks up services through ARouter navigation and copies the router bundle from the launching
 * intent onto the activity.
 */
package com.brivonex.caseanalyse.ui.oral

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.login_export.service.LoginService

/**
 * CaseWriteOralCavityTemplateActivity ARouter 自动装配类
 * （ARouter 按类名查找此类，类名不可更改）
 */
class `CaseWriteOralCavityTemplateActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is null or of another type.
        val substitute = target as CaseWriteOralCavityTemplateActivity
        substitute.loginSer = ARouter.getInstance().navigation(LoginService::class.java);

       substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle");

    }
}
