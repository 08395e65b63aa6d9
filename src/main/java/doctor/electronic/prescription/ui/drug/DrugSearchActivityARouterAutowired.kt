/*
 * Copies the router_bundle Parcelable extra from the activity's intent into its extras field when
 * ARouter calls inject. The target must be a DrugSearchActivity, or the cast throws.
 */
package doctor.electronic.prescription.ui.drug

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DrugSearchActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DrugSearchActivity
        substitute.extras = substitute.getIntent().getParcelableExtra<Bundle>("router_bundle")
    }
}
