/*
 * When ARouter injects a UsefulExpressionsAddActivity, this copies the Intent's router_bundle
 * Bundle into the activity's extras field. It must run before initView reads extras, or the screen
 * opens in add mode.
 */
package com.garlelin.consult.ui.consult.detail.usefulexpressions

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `UsefulExpressionsAddActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance()
	    .navigation<SerializationService>(SerializationService::class.java)
    // The cast throws ClassCastException if inject is handed any other kind of object.
    val target: UsefulExpressionsAddActivity = `object` as UsefulExpressionsAddActivity
    target.extras = target.intent.getParcelableExtra<Bundle>("router_bundle")
  }
}
