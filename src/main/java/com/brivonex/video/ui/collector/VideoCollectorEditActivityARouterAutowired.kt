/*
 * Implements ARouter's ISyringe for VideoCollectorEditActivity. inject casts its target to that
 * activity, so any other target throws ClassCastException. It then copies the intent's
 * "router_bundle" parcelable extra into extras, leaving it null when the extra is absent.
 */
package com.brivonex.video.ui.collector

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 为 VideoCollectorEditActivity 注入路由参数
 */

class `VideoCollectorEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val bundle = target as VideoCollectorEditActivity
        bundle.extras = target.intent.getParcelableExtra("router_bundle")
    }
}
