package com.brivonex.outpatient.ui.details

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name, so the name must stay as it is.
class `OutpatientDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Target must be a non-null OutpatientDetailsActivity: null fails at !!, another type fails
     * the cast.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Extras stay null when the intent carries no router_bundle.
        val substitute = target as OutpatientDetailsActivity?
        substitute!!.extras =
            substitute.intent.getParcelableExtra<Bundle>("router_bundle");
    }
}
