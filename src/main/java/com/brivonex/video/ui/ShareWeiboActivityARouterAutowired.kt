/*
 * Fills ShareWeiboActivity's @Autowired fields: the extras bundle comes from the intent's
 * "router_bundle" parcelable extra, and both services are looked up by type through ARouter
 * navigation.
 */
package com.brivonex.video.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.login_export.service.LoginService
import com.brivonex.weibo_export.service.WeiBoService

class `ShareWeiboActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if any other object is passed in.
        val substitute = `object` as ShareWeiboActivity
        substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
        substitute.loginSer = ARouter.getInstance().navigation(LoginService::class.java)
        substitute.weiBoSer = ARouter.getInstance().navigation(WeiBoService::class.java)
    }

}
