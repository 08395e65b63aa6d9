/*
 * Fills the activity's extras field with the Bundle stored under the "router_bundle" intent extra
 * whenever ARouter runs injection for CommunityAgreementActivity.
 */
package doctor.operations.promote.ui.others

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommunityAgreementActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives any other object, including null.
        target as CommunityAgreementActivity
        target.extras = target.intent.getParcelableExtra<Bundle>("router_bundle")
    }
}
