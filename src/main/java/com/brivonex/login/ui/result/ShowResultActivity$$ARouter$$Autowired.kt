/*
 * Copies the "router_bundle" Parcelable extra from a ShowResultActivity's launching intent into
 * its extras field when ARouter calls inject, so the activity can read it afterwards.
 */
package com.brivonex.login.ui.result

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShowResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // target must be a non-null ShowResultActivity; any other value makes this cast throw.
        val substitute = target as ShowResultActivity
        val parameter = substitute.intent
        substitute.extras = parameter.getParcelableExtra<Bundle?>("router_bundle")
    }
}
