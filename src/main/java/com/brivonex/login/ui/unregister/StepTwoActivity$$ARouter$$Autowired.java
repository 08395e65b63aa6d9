/*
 * Injects routing arguments into a StepTwoActivity: inject casts the target and copies the Bundle
 * stored under "router_bundle" in its intent into extras, leaving null when absent.
 */
package com.brivonex.login.ui.unregister;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StepTwoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StepTwoActivity substitute = (StepTwoActivity)target;
    substitute.extras = (Bundle) substitute.getIntent().getParcelableExtra("router_bundle");
  }
}
