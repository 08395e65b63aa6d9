/*
 * Fills LoginActivity's @Autowired weiBoSer field by looking up the WeiBoService provider through
 * ARouter whenever inject is called with the activity.
 */
package com.brivonex.login.ui.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.weibo_export.service.WeiBoService

// ARouter finds this injector by its class name
class `LoginActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * The target must be a LoginActivity, because any other object fails the cast with a
     * ClassCastException.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as LoginActivity).weiBoSer = ARouter.getInstance().navigation(WeiBoService::class.java)
    }
}
