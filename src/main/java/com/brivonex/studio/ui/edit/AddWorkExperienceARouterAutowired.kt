/*
 * Fills `AddWorkExperience.extras` by reading the Parcelable stored under `router_bundle` from the
 * activity's launch intent.
 */
package com.brivonex.studio.ui.edit

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddWorkExperience$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast assumes the target is an `AddWorkExperience`; any other type throws.
        val substitute = target as com.brivonex.studio.ui.edit.AddWorkExperience
        substitute.extras = substitute.intent.getParcelableExtra("router_bundle")
    }

}
