/*
 * Fills OutpatientVisitTimeActivity.extras from the "router_bundle" Parcelable extra of the
 * launching intent when ARouter calls inject; the target must be that activity, or the cast
 * throws.
 */
package com.brivonex.outpatient.ui.setting

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OutpatientVisitTimeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as OutpatientVisitTimeActivity
        activity.extras = activity.intent.getParcelableExtra<Bundle>("router_bundle")
    }
}
