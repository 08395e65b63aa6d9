/*
 * Fills the weiboService field of a VideoRepleaseSettingActivity with the WeiBoService that
 * ARouter returns. The target is cast to that activity, so inject must receive one, and it must
 * run before that activity uses the Weibo service.
 */
package doctor.operations.video.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.weibo_export.service.WeiBoService;

public class VideoRepleaseSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoRepleaseSettingActivity substitute = (VideoRepleaseSettingActivity)target;
    substitute.weiboService = ARouter.getInstance().navigation(WeiBoService.class);
  }
}
