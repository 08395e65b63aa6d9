/*
 * Copies the "router_bundle" Bundle extra of PosterActivity's intent into its extras field when
 * ARouter injects the activity.
 */
package com.brivonex.live.ui.poster

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `PosterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    public override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: PosterActivity = target as PosterActivity
        // An absent extra yields null, so extras stays null.
        substitute.extras = substitute.getIntent().getParcelableExtra<Bundle>("router_bundle") as
            Bundle?
    }
}
