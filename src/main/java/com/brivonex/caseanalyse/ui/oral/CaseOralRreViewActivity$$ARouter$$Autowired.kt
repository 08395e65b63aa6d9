/*
 * Fills CaseOralRreViewActivity.extras with the Bundle its launching intent carries under
 * "router_bundle", so the preview can read its template JSON.
 */
package com.brivonex.caseanalyse.ui.oral

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CaseOralRreViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as CaseOralRreViewActivity
        // If no such extra exists, extras stays null and initView reads no template.
        substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
    }
}
