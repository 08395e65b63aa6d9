package com.brivonex.caseanalyse.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the @Autowired fields of ChooseTemplateActivity (ARouter finds this class by its name).
 */
class `ChooseTemplateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ChooseTemplateActivity
        // Null when the intent carries no "router_bundle" extra.
        substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
    }
}
