/*
 * Fills a CaseMosaicActivity's extras field from the Bundle stored under "router_bundle" in its
 * launching intent. It first looks up the router's SerializationService, and inject casts its
 * argument, so it must be given that activity.
 */
package com.brivonex.caseanalyse.ui.analysis

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CaseMosaicActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as CaseMosaicActivity
        substitute.extras =
                substitute.intent.getParcelableExtra<Bundle>("router_bundle")
        }
}
