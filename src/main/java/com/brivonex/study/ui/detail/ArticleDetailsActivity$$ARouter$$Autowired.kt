/*
 * Fills an ArticleDetailsActivity's fields through ARouter's ISyringe hook. inject reads the
 * router bundle from the launching intent and looks up the Weibo and WeChat services by their
 * interfaces.
 */
package com.brivonex.study.ui.detail

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.wechat_export.service.WeChatService
import com.brivonex.weibo_export.service.WeiBoService

class `ArticleDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given any other target.
        val substitute = target as ArticleDetailsActivity
        // extras stays null when the intent has no Parcelable stored under router_bundle.
        substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
        
        substitute.weiBoSer = ARouter.getInstance().navigation(WeiBoService::class.java)
        substitute.weChatSer = ARouter.getInstance().navigation(WeChatService::class.java)
        
    }
}
