/*
 * ARouter calls this injector with the activity as target. It casts the target and copies the
 * Parcelable "router_bundle" extra into its extras field.
 */
package com.brivonex.wallet.ui.record

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CashDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // If the target is not a CashDetailActivity, this cast throws.
        val substitute = target as CashDetailActivity
        substitute.extras = substitute.intent.getParcelableExtra("router_bundle")
    }
}
