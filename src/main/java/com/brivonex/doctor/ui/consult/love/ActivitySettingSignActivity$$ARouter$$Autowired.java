/*
 * Fills the weiBoSer field of ActivitySettingSignActivity with the WeiBoService that ARouter has
 * registered. inject casts its argument, so the target must be that activity.
 */
package com.brivonex.doctor.ui.consult.love;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.weibo_export.service.WeiBoService;

public class ActivitySettingSignActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivitySettingSignActivity substitute = (ActivitySettingSignActivity)target;
    // ARouter reaches this method when the activity calls ARouter.getInstance().inject(this) in
    // initView, so weiBoSer is set from then on.
    substitute.weiBoSer = ARouter.getInstance().navigation(WeiBoService.class);
  }
}
