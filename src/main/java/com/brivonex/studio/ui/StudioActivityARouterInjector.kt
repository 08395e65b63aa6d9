/*
 * ARouter injector for StudioActivity that sets the activity's loginSer field to the LoginService
 * obtained through ARouter's service lookup.
 */
package com.brivonex.studio.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.login_export.service.LoginService

/**
 * StudioActivity自动注入参数
 */
class `StudioActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a StudioActivity; any other object makes this cast throw a
        // ClassCastException.
        val targetObject = target as StudioActivity
        targetObject.loginSer = ARouter.getInstance().navigation(LoginService::class.java)
    }
}
