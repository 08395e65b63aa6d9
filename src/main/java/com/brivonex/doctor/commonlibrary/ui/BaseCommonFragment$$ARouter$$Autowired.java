/*
 * Fills BaseCommonFragment's @Autowired weiBoSer field by looking up WeiBoService through ARouter.
 * BaseCommonFragment.onCreate reaches this class through ARouter.getInstance().inject(this).
 */
package com.brivonex.doctor.commonlibrary.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.weibo_export.service.WeiBoService;

public class BaseCommonFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a BaseCommonFragment; any other object fails the cast with
    // ClassCastException.
    BaseCommonFragment substitute = (BaseCommonFragment)target;
    substitute.weiBoSer = ARouter.getInstance().navigation(WeiBoService.class);
  }
}
