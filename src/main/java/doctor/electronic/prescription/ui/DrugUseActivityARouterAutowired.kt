/*
 * Injects DrugUseActivity's routed arguments: inject looks up ARouter's SerializationService, then
 * copies the intent's "router_bundle" parcelable extra into the activity's routerBundle.
 */
package doctor.electronic.prescription.ui

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DrugUseActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type makes this cast throw ClassCastException.
        val subscriber = target as DrugUseActivity
        subscriber.routerBundle = subscriber.getIntent().getParcelableExtra<Bundle>("router_bundle")
    }
}
