/*
 * Injects AddAwards' route extras. inject casts its target to AddAwards and copies the
 * "router_bundle" Bundle from its launching intent into extras.
 */
package com.brivonex.studio.ui.edit

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its generated class name
class `AddAwards$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AddAwards
        // When the extra is absent, extras stays null.
        substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
    }
}
