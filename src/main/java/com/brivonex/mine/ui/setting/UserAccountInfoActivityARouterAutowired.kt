/*
 * Fills the three service fields of a UserAccountInfoActivity by looking up LoginService,
 * WeiBoService and WeChatService through ARouter navigation by interface class. inject casts its
 * argument to that activity, so any other target throws ClassCastException. Every call overwrites
 * all three fields.
 */
package com.brivonex.mine.ui.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.login_export.service.LoginService
import com.brivonex.wechat_export.service.WeChatService
import com.brivonex.weibo_export.service.WeiBoService

class `UserAccountInfoActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UserAccountInfoActivity
        substitute.loginSer = ARouter.getInstance().navigation(LoginService::class.java)
        substitute.weiBoSer = ARouter.getInstance().navigation(WeiBoService::class.java)
        substitute.weChatSer = ARouter.getInstance().navigation(WeChatService::class.java)
    }
}
