/*
 * Fills AccountBindActivity's @Autowired field when ARouter injects into it: inject casts the
 * target and assigns weiBoService by looking up the WeiBoService provider through ARouter, after
 * first resolving ARouter's SerializationService into its own field.
 */
package com.brivonex.doctor.ui.certification;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.weibo_export.service.WeiBoService;

public class AccountBindActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccountBindActivity substitute = (AccountBindActivity)target;
    substitute.weiBoService = ARouter.getInstance().navigation(WeiBoService.class);
  }
}
