/*
 * Copies the "router_bundle" parcelable from an AddHonor activity's launching intent into its
 * extras field when inject runs. The target must be an AddHonor, or the cast throws.
 */
package com.brivonex.studio.ui.edit

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddHonor$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AddHonor
        substitute.extras = substitute.intent.getParcelableExtra("router_bundle")
    }
}
