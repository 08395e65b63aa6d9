/*
 * Gives a FriendSearchActivity its weiboService by looking up a WeiBoService implementation
 * through ARouter when inject is called with that activity as the target.
 */
package doctor.operations.mutually.ui.friend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.weibo_export.service.WeiBoService;

public class FriendSearchActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a FriendSearchActivity; any other object makes this cast throw
        // ClassCastException.
        FriendSearchActivity substitute = (FriendSearchActivity)target;
        substitute.weiboService = ARouter.getInstance().navigation(WeiBoService.class);
    }
}
