/*
 * ARouter injector for OpenWesternPrescriptionActivity. inject looks up a SerializationService,
 * then casts the target to that activity and sets its extras from the intent's "router_bundle"
 * Bundle extra. Any other target type throws ClassCastException.
 */
package doctor.electronic.prescription.ui.prescription

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OpenWesternPrescriptionActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OpenWesternPrescriptionActivity
        substitute.extras =
            substitute.intent.getParcelableExtra<Bundle>("router_bundle")
    }

}
