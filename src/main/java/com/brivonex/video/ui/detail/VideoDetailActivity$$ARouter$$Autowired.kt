/*
 * Fills VideoDetailActivity's routed fields when ARouter's autowiring calls inject: extras comes
 * from the intent's "router_bundle" Parcelable extra, and weChatSer from the provider ARouter
 * returns for WeChatService.
 */
package com.brivonex.video.ui.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.wechat_export.service.WeChatService

// ARouter finds this class by name
class `VideoDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(obj: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws for any object that is not a VideoDetailActivity.
        val substitute = obj as VideoDetailActivity
        substitute.extras = substitute.intent.getParcelableExtra("router_bundle")
substitute.weChatSer = ARouter.getInstance().navigation(WeChatService::class.java)
    }
}
