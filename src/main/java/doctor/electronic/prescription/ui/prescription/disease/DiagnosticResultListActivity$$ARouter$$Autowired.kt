/*
 * Fills DiagnosticResultListActivity's extras field for ARouter: inject looks up the
 * SerializationService, then casts the target and copies the Parcelable "router_bundle" extra from
 * its intent into extras.
 */
package doctor.electronic.prescription.ui.prescription.disease

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DiagnosticResultListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is not that activity.
        val substitute = target as DiagnosticResultListActivity
        substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
    }
}
