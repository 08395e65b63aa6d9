/*
 * Fills a CasePublishActivity's injected fields: the bundle stored under the intent's
 * "router_bundle" extra, plus login and Weibo service instances looked up through ARouter. inject
 * reads the activity's intent directly, so it needs a target whose intent is already set.
 */
package com.brivonex.caseanalyse.ui.publish

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.login_export.service.LoginService
import com.brivonex.weibo_export.service.WeiBoService

/**
 * ARouter looks this class up by name to inject the activity's fields.
 */
 class `CasePublishActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed any object other than a
        // CasePublishActivity.
        val substitute = target as CasePublishActivity
        // extras is null when the launching intent carries no such bundle.
        substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
        substitute.loginSer = ARouter.getInstance().navigation(LoginService::class.java)
        substitute.weiBoSer = ARouter.getInstance().navigation(WeiBoService::class.java)
    }
}
