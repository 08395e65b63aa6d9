/*
 * Copies the router_bundle Bundle from the launching intent into FullScreenEditActivity's extras
 * field when ARouter injection runs for that activity.
 */
package com.garlelin.consult.ui.consult.detail.fullscreenedit

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FullScreenEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any other target type makes this cast throw a ClassCastException.
        target as FullScreenEditActivity

        // A missing extra leaves extras null.
        target.extras = target.intent.getParcelableExtra<Bundle>("router_bundle")

    }
}
