/*
 * When ARouter injects a WatchImageActivity, this copies the "router_bundle" parcelable from the
 * activity's launching intent into its extras field.
 */
package com.brivonex.commlib.ui.photoview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Generated code. Do not modify!
class `WatchImageActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null


  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

    // The cast throws ClassCastException if target is null or is not a WatchImageActivity.
    with(target as WatchImageActivity) {
      extras = intent.getParcelableExtra("router_bundle")
    }
  }
}
