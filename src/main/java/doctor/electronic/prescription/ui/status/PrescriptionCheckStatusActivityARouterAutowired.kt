/*
 * Copies the launching intent's "router_bundle" parcelable extra into the activity's extras field.
 * ARouter passes the activity to inject, and any other object type fails the cast with
 * ClassCastException.
 */
package doctor.electronic.prescription.ui.status

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name
class `PrescriptionCheckStatusActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute =
            `object` as PrescriptionCheckStatusActivity
        substitute.extras =
            substitute.intent.getParcelableExtra<Bundle>("router_bundle")
    }
}
