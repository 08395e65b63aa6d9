/*
 * Copies the "router_bundle" Bundle parcelable from a CaseListActivity's intent into its extras
 * field when inject is called.
 */
package com.brivonex.caseanalyse.ui.analysis

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the @Autowired fields of CaseListActivity from its intent.
 * */
class `CaseListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The target has to be a CaseListActivity, or the cast throws ClassCastException.
    val substitute = target as CaseListActivity
    // Null when the intent carries no such extra.
    substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
  }
}
