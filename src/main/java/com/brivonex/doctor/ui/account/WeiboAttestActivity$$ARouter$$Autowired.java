/*
 * Fills the weiboService field of a WeiboAttestActivity by looking up WeiBoService through
 * ARouter; inject casts its target, so passing any other type throws ClassCastException.
 */
package com.brivonex.doctor.ui.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.weibo_export.service.WeiBoService;

public class WeiboAttestActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WeiboAttestActivity substitute = (WeiboAttestActivity)target;
    substitute.weiboService = ARouter.getInstance().navigation(WeiBoService.class);
  }
}
