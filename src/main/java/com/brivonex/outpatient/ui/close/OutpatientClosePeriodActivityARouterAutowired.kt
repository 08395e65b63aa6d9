/*
 * Injects the route bundle into OutpatientClosePeriodActivity. inject casts the target to that
 * activity, looks up the SerializationService, and assigns the intent's router_bundle parcelable
 * extra to extras.
 */
package com.brivonex.outpatient.ui.close

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OutpatientClosePeriodActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OutpatientClosePeriodActivity
        // getParcelableExtra returns null when the intent lacks this key, leaving extras null.
        substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
    }
}
