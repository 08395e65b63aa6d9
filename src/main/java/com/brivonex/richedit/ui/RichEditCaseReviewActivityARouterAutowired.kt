/*
 * Lets ARouter fill RichEditCaseReviewActivity's extras field from the Bundle stored in the intent
 * extra "router_bundle".
 */
package com.brivonex.richedit.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RichEditCaseReviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a RichEditCaseReviewActivity, or this cast throws.
        val substitute = target as RichEditCaseReviewActivity
        substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
    }
}
