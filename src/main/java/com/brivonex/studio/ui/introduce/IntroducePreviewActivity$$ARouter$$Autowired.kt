package com.brivonex.studio.ui.introduce

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by its class name, so the name must stay as it is
open class `IntroducePreviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService?=null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is not this activity throws ClassCastException.
        val substitute: IntroducePreviewActivity = target as IntroducePreviewActivity
        // The value is null when the intent has no "router_bundle" extra; this name must match the
        // @Autowired name.
        substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
    }
}
