package com.brivonex.login.ui.quick

import android.os.Bundle
import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills the @Autowired fields of QuickLoginActivity (what ARouter's compiler writes): extras from
 * the intent's "router_bundle" bundle, null when absent.
 */
class `QuickLoginActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as QuickLoginActivity
        substitute.extras = substitute.intent.getParcelableExtra<Bundle?>("router_bundle")
    }
}
