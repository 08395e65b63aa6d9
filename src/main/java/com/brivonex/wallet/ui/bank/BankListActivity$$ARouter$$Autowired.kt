/*
 * Fills BankListActivity's extras from the Bundle stored under "router_bundle" in the activity's
 * launching intent, after looking up the router's SerializationService.
 */
package com.brivonex.wallet.ui.bank

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BankListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BankListActivity
        // This is null when the intent carries no such extra.
        substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
    }
}
