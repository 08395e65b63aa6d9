/*
 * Fills AddProduction.extras from the launching intent when ARouter injects the activity's
 * autowired fields.
 */
package com.brivonex.studio.ui.edit

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the name "<target class>$$ARouter$$Autowired"
class `AddProduction$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast fails for any target other than AddProduction, and a missing router_bundle
        // extra leaves extras null.
        val substitute = target as AddProduction
        substitute.extras =
            substitute.intent.getParcelableExtra<Bundle>("router_bundle")
    }
}
