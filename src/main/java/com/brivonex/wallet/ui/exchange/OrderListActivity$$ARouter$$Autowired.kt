/*
 * Copies the router_bundle extra of the launch intent into OrderListActivity.extras when ARouter's
 * autowiring runs for that activity.
 */
package com.brivonex.wallet.ui.exchange

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the name "<target class>$$ARouter$$Autowired"
class `OrderListActivity$$ARouter$$Autowired` : ISyringe {
    // Serialization service, used for autowiring
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as OrderListActivity).apply {
            // Bundle is Parcelable, so the Bundle the caller attached with withBundle comes back
            // here; extras stays null when the intent has none, and a target other than
            // OrderListActivity throws ClassCastException.
            extras = intent.getParcelableExtra<Bundle>("router_bundle")
        }
    }
}
