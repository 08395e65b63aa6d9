/*
 * Fills RichEditCaseActivity.extras with the Bundle stored under "router_bundle" in the activity's
 * intent, the key every route here passes to withBundle. It also fetches ARouter's
 * SerializationService on each inject.
 */
package com.brivonex.richedit.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RichEditCaseActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RichEditCaseActivity
        substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
    }
}
