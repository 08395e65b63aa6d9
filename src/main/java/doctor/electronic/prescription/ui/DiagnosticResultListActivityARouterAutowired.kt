package doctor.electronic.prescription.ui

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name, so the class keeps this exact name.
class `DiagnosticResultListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any target other than
        // DiagnosticResultListActivity.
        val inject = `object` as DiagnosticResultListActivity
        // Null when the launching intent has no "router_bundle" extra.
        inject.routerBundle = inject.intent.getParcelableExtra<Bundle>("router_bundle")
    }
}
