/*
 * Fills the injectable fields of ShareToWeiboActivity when inject is called: the routed Bundle is
 * read from the launching Intent's "router_bundle" extra, and the WeiBoService is looked up
 * through ARouter's service navigation.
 */
package com.brivonex.weibo.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.weibo_export.service.WeiBoService

// ARouter looks this class up by name, so it must stay ShareToWeiboActivity$$ARouter$$Autowired
open class `ShareToWeiboActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ShareToWeiboActivity
    // getParcelableExtra returns null when the extra is absent, which leaves extras null and the
    // activity without share data.
    substitute.extras = target.intent.getParcelableExtra("router_bundle")
    substitute.weiBoSer = ARouter.getInstance().navigation(WeiBoService::class.java)
  }
}
