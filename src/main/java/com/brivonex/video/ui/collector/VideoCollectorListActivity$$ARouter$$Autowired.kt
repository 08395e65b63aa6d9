/*
 * Generated injector: on inject it casts the target to VideoCollectorListActivity and fills its
 * extras from the launching intent, also fetching the router's SerializationService.
 */
package com.brivonex.video.ui.collector

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 自动注入代码模板(勿动)
 */

class `VideoCollectorListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as VideoCollectorListActivity
        // getParcelableExtra yields null when the intent has no "router_bundle" extra, so extras
        // can be null afterwards.
        substitute.extras = substitute.intent.getParcelableExtra("router_bundle")
    }
}
