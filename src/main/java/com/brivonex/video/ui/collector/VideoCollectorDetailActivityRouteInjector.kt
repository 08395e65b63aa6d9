/*
 * Fills route values into a VideoCollectorDetailActivity as an ARouter ISyringe. inject casts the
 * target, so a null target or any other type makes the cast throw. It then reads extras from the
 * intent's router_bundle Parcelable extra and looks up WeChatService through ARouter navigation.
 */
package com.brivonex.video.ui.collector

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.wechat_export.service.WeChatService

/**
 * ARouter 自动生成辅助（类名由 ARouter 按名称查找）
 */
class `VideoCollectorDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VideoCollectorDetailActivity
        substitute.extras = substitute.intent.getParcelableExtra("router_bundle")
        substitute.weChatSer =
            ARouter.getInstance().navigation(WeChatService::class.java)
    }
}
