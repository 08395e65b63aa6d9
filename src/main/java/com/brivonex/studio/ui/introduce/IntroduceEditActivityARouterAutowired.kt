/*
 * Sets IntroduceEditActivity's extras to the Bundle stored under "router_bundle" in its launch
 * intent. inject first fetches the serialization service and then casts the target, so a target of
 * any other type throws ClassCastException.
 */
package com.brivonex.studio.ui.introduce

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IntroduceEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as IntroduceEditActivity
        // extras becomes null when the intent has no "router_bundle" extra.
        substitute.extras =
            substitute.intent.getParcelableExtra<Bundle>("router_bundle")
    }
}
