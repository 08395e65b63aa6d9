/*
 * Copies the router_bundle Bundle from the launching Intent into an AddEducation's extras when
 * ARouter injects it.
 */
package com.brivonex.studio.ui.edit

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddEducation$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast means inject must be given an AddEducation.
    val substitute = target as AddEducation
    substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
  }
}
