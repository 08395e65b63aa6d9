/*
 * Fills the injected fields of a BrandCollegeWebViewActivity: routerBundle comes from the
 * activity's "router_bundle" Parcelable intent extra, and loginService is looked up through
 * ARouter.
 */
package com.brivonex.doctor.ui.webview;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.login_export.service.LoginService;

public class BrandCollegeWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is any other type.
    BrandCollegeWebViewActivity substitute = (BrandCollegeWebViewActivity)target;
    substitute.routerBundle = (Bundle) substitute.getIntent().getParcelableExtra("router_bundle");
    substitute.loginService = ARouter.getInstance().navigation(LoginService.class);
  }
}
