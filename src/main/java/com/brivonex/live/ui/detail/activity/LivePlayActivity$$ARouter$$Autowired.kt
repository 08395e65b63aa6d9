/*
 * Fills LivePlayActivity's extras field from its launching intent when inject is called with that
 * activity.
 */
package com.brivonex.live.ui.detail.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LivePlayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java);
        val substitute: LivePlayActivity = `object` as LivePlayActivity
        // The value is read as a Parcelable Bundle extra under "router_bundle", matching the name
        // given on the activity's @Autowired field.
        substitute.extras = (substitute.getIntent().getParcelableExtra<Bundle>("router_bundle"))
    }
}
