package com.brivonex.login.ui.password

import android.os.Bundle
import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills the @Autowired fields of FirstInSettingPwd (what ARouter's compiler writes): extras from
 * the intent's "router_bundle" bundle, null when absent.
 */
class `FirstInSettingPwd$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as FirstInSettingPwd
        substitute.extras = substitute.intent.getParcelableExtra<Bundle?>("router_bundle")
    }
}
