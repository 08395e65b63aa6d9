/*
 * Injects ReportActivity's extras field by reading the "router_bundle" parcelable from the
 * activity's launching intent. inject casts its argument to ReportActivity, so any other object
 * throws ClassCastException.
 */
package com.brivonex.video.ui.report

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by the "$$ARouter$$Autowired" class name suffix
class `ReportActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(o: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = o as ReportActivity
        substitute.extras = substitute.intent.getParcelableExtra("router_bundle")
    }
}
