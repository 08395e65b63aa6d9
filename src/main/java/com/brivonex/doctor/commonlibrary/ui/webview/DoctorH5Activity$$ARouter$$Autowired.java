/*
 * Fills the weiBoSer field of a DoctorH5Activity with the WeiBoService implementation looked up
 * through ARouter, so inject must run before the activity shares anything.
 */
package com.brivonex.doctor.commonlibrary.ui.webview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.weibo_export.service.WeiBoService;

public class DoctorH5Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    
    // A target of any other type fails here with ClassCastException.
    DoctorH5Activity substitute = (DoctorH5Activity)target;
    
    substitute.weiBoSer = ARouter.getInstance().navigation(WeiBoService.class);
  }
}
