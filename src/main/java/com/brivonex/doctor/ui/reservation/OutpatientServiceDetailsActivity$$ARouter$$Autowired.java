/*
 * Fills OutpatientServiceDetailsActivity's routerBundle from the launching intent's Parcelable
 * extra "router_bundle" when ARouter runs this injector on that activity, after looking up
 * ARouter's SerializationService; a missing extra leaves the field null.
 */
package com.brivonex.doctor.ui.reservation;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OutpatientServiceDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OutpatientServiceDetailsActivity substitute = (OutpatientServiceDetailsActivity) target;
    substitute.routerBundle = (Bundle) substitute.getIntent().getParcelableExtra("router_bundle");
  }
}
