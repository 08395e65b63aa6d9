/*
 * ARouter injector for the activity below: inject casts the target to that activity and fills its
 * weiBoSer and loginSer fields by looking up both services through ARouter. It also keeps a
 * SerializationService lookup in its own field.
 */
package com.brivonex.doctor.ui.consult.love;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.weibo_export.service.WeiBoService;

public class LoveDoctorDaySettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoveDoctorDaySettingActivity substitute = (LoveDoctorDaySettingActivity)target;
    substitute.weiBoSer = ARouter.getInstance().navigation(WeiBoService.class);
    substitute.loginSer = ARouter.getInstance().navigation(LoginService.class);
  }
}
