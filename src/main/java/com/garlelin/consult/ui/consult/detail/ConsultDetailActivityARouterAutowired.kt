package com.garlelin.consult.ui.consult.detail

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.login_export.service.LoginService

// ARouter finds this injector by its class name, so the name must stay as it is.
class `ConsultDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if the target is anything other than
    // ConsultDetailActivity.
    target as ConsultDetailActivity
    // A missing "router_bundle" extra leaves extras null.
    target.extras = target.intent.getParcelableExtra<Bundle>("router_bundle")
    target.loginSer = ARouter.getInstance().navigation(LoginService::class.java)
  }
}
