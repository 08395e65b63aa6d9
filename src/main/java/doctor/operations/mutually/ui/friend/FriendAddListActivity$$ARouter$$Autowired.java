package doctor.operations.mutually.ui.friend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.brivonex.weibo_export.service.WeiBoService;

import h.a.a.a.c.a;

public class FriendAddListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * Injects dependencies for ARouter; each call looks weiBoService up again and overwrites the
   * field.
   */
  @Override
  public void inject(Object target) {
    serializationService = a.j().p(SerializationService.class);
    FriendAddListActivity substitute = (FriendAddListActivity)target;
    substitute.weiBoService = a.j().p(WeiBoService.class);
  }
}
