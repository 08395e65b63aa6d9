/*
 * Fills the weiBoService field of a FriendAddListActivity by looking up the WeiBoService
 * implementation through ARouter's service lookup. The target passed to inject must be a
 * FriendAddListActivity, or the cast throws ClassCastException.
 */
package doctor.operations.mutually.ui.friend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.brivonex.weibo_export.service.WeiBoService;

import com.alibaba.android.arouter.launcher.ARouter;

public class FriendAddListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FriendAddListActivity substitute = (FriendAddListActivity)target;
    substitute.weiBoService = ARouter.getInstance().navigation(WeiBoService.class);
  }
}
