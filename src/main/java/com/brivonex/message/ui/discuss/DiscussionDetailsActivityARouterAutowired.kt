/*
 * Fills DiscussionDetailsActivity's two injected fields when ARouter calls inject on it: extras
 * from the intent's "router_bundle" Parcelable extra, and ser from ARouter's LoginService lookup.
 */
package com.brivonex.message.ui.discuss

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.login_export.service.LoginService

// ARouter looks this class up by name
class `DiscussionDetailsActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Any target that is not this activity throws ClassCastException.
        val substitute = target as DiscussionDetailsActivity
        substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
        substitute.ser = ARouter.getInstance().navigation(LoginService::class.java)
    }
}
