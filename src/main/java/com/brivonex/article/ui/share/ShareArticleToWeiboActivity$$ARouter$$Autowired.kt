package com.brivonex.article.ui.share

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.login_export.service.LoginService
import com.brivonex.weibo_export.service.WeiBoService

// ARouter finds this injector by the target class name plus "$$ARouter$$Autowired"
class `ShareArticleToWeiboActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * extras comes from the "router_bundle" bundle extra (a missing extra leaves it unchanged);
     * weiBoSer and loginSer are looked up by service type on every call.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ShareArticleToWeiboActivity
        substitute.extras = substitute.intent.getBundleExtra("router_bundle") ?: substitute.extras
        substitute.weiBoSer = ARouter.getInstance().navigation(WeiBoService::class.java)
        substitute.loginSer = ARouter.getInstance().navigation(LoginService::class.java)
    }
}
