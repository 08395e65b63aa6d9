package com.brivonex.live.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills LiveActivity's @Autowired extras from the Intent's "router_bundle" (tag_id, subject_name
 * from the study page's "more"); without it the lists load unfiltered.
 */
class `LiveActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as LiveActivity
        substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
    }
}
