/*
 * Fills the publish activity's injected fields with the "router_bundle" parcelable from its intent
 * and with the Weibo and login services looked up through ARouter navigation.
 */
package com.brivonex.video.ui.publish

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.login_export.service.LoginService
import com.brivonex.weibo_export.service.WeiBoService

/**
 * ARouter 按类名查找此注入类，类名需保持不变
 */
class `VideoPublishAndSetActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The nullable cast accepts null, but the next line's !! throws if no activity was passed,
        // and a non-null object of another type throws ClassCastException.
        val substitute = `object` as VideoPublishAndSetActivity?
        substitute!!.extras = substitute.intent.getParcelableExtra("router_bundle")
        substitute.weiBoSer =
            ARouter.getInstance().navigation(WeiBoService::class.java)
        substitute.loginSer =
            ARouter.getInstance().navigation(LoginService::class.java)
    }
}
