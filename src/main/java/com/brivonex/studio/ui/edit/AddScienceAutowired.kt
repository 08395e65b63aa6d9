/*
 * Router injection helper for AddScience: inject casts its target to AddScience and copies the
 * intent's router_bundle Parcelable extra into the extras field.
 */
package com.brivonex.studio.ui.edit

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddScience$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as AddScience
        // extras stays null when the extra is missing.
        substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
    }
}
