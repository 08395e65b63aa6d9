/*
 * Copies the "router_bundle" Parcelable extra from the target's intent into its extras field when
 * ARouter calls inject. The target must be a VideoCollectorSelectActivity, otherwise the cast
 * throws.
 */
package com.brivonex.video.ui.upload

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by its generated name
class `VideoCollectorSelectActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VideoCollectorSelectActivity
        substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
    }
}
