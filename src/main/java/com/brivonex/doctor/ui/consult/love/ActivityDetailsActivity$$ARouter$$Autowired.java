/*
 * Supplies ActivityDetailsActivity's @Autowired WeiBoService by looking it up through ARouter when
 * the activity calls ARouter.getInstance().inject(this) from initView. It also fetches a
 * SerializationService into its own field.
 */
package com.brivonex.doctor.ui.consult.love;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.weibo_export.service.WeiBoService;

public class ActivityDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityDetailsActivity substitute = (ActivityDetailsActivity)target;
    substitute.weiBoSer = (WeiBoService) ARouter.getInstance().navigation(WeiBoService.class);
  }
}
