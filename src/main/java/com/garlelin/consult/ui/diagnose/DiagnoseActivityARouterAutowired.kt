/*
 * Copies the Bundle extra "router_bundle" from the activity's launch intent into
 * DiagnoseActivity.extras, where initView reads the consultation parameters.
 */
package com.garlelin.consult.ui.diagnose

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DiagnoseActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if target is not a DiagnoseActivity.
    val substitute = target as DiagnoseActivity
    substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
  }
}
