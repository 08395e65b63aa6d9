/*
 * Copies the "router_bundle" Parcelable extra of the launching intent into
 * ConsultPendingActivity.extras, which initView later reads.
 */
package com.garlelin.consult.ui.pending

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ConsultPendingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is not a ConsultPendingActivity.
        val substitute = target as ConsultPendingActivity
        // If the extra is missing, extras becomes null.
        substitute.extras =
            substitute.intent.getParcelableExtra<Bundle?>("router_bundle")
    }
}
