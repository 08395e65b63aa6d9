/*
 * Injects OutpatientAddActivity.extras by reading the Parcelable Bundle stored under
 * "router_bundle" in the activity's launching intent. The target must be an OutpatientAddActivity,
 * or the cast throws ClassCastException.
 */
package com.brivonex.outpatient.ui.setting

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter loads this injector by its class name
class `OutpatientAddActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: OutpatientAddActivity = target as OutpatientAddActivity
    substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
  }
}
