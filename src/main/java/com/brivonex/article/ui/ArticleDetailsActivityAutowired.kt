/*
 * Fills an ArticleDetailsActivity's injected fields through ARouter: inject fetches the
 * SerializationService, looks up the WeChatService and WeiBoService implementations by interface,
 * and copies the intent's "router_bundle" parcelable into extras, which stays null when that extra
 * is absent.
 */
package com.brivonex.article.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name.
class `ArticleDetailsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type throws ClassCastException here.
    val substitute = target as ArticleDetailsActivity
      substitute.weChatService = ARouter.getInstance().navigation(com.brivonex.wechat_export.service.WeChatService::class.java)
    substitute.weiBoService = ARouter.getInstance().navigation(com.brivonex.weibo_export.service.WeiBoService::class.java)

		substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")

	}
}
