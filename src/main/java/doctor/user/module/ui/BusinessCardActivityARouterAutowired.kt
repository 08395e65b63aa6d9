/*
 * ARouter calls inject with the activity when injection is requested for it.
 */
package doctor.user.module.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.weibo_export.service.WeiBoService

/**
 * Injects the @Autowired fields of BusinessCardActivity; ARouter finds it by this class name.
 */
public class `BusinessCardActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Casting target to BusinessCardActivity throws ClassCastException for any other object.
     * weiBoSer receives whatever ARouter's service lookup returns.
     */
    public override fun inject(target: Any) {
        serializationService =
                ARouter.getInstance().navigation(SerializationService::class.java)
        (target as BusinessCardActivity).weiBoSer =
                ARouter.getInstance().navigation(WeiBoService::class.java)
    }
}
