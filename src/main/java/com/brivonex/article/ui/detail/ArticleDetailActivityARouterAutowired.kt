/*
 * Fills ArticleDetailActivity's router-injected fields: weChatSer is looked up as a service
 * through ARouter, and extras is read from the intent's router_bundle parcelable extra.
 */
package com.brivonex.article.ui.detail

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.wechat_export.service.WeChatService

class `ArticleDetailActivity$$ARouter$$Autowired` :ISyringe{
    private var serializationService: SerializationService? = null;
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ArticleDetailActivity
        substitute.weChatSer = ARouter.getInstance().navigation(WeChatService::class.java)
        // If the intent has no router_bundle, extras becomes null.
        substitute.extras = substitute.intent.getParcelableExtra("router_bundle") as Bundle?
    }

}
