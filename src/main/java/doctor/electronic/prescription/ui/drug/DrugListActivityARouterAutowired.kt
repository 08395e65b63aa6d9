/*
 * Fills DrugListActivity.extras with the Bundle its launching Intent carries under
 * "router_bundle", the name given on that field's @Autowired. The target must be a
 * DrugListActivity or the cast throws.
 */
package doctor.electronic.prescription.ui.drug

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DrugListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DrugListActivity
        substitute.extras = substitute .getIntent()
            .getParcelableExtra<Bundle>("router_bundle")
    }
}
