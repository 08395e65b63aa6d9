/*
 * Fills the activity's ARouter-injected fields: routerBundle comes from the launch intent's
 * "router_bundle" parcelable extra, and weiBoService is looked up through ARouter navigation.
 */
package com.brivonex.doctor.ui.consult;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.weibo_export.service.WeiBoService;

public class ConsultExchangeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not a ConsultExchangeActivity makes this cast throw ClassCastException.
    ConsultExchangeActivity substitute = (ConsultExchangeActivity)target;
    substitute.routerBundle = 
          (Bundle)(substitute.getIntent().getParcelableExtra("router_bundle"));
    substitute.weiBoService = ARouter.getInstance().navigation(WeiBoService.class);
  }
}
