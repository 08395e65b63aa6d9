/*
 * Reads the "router_bundle" parcelable extra from DrugUseActivity's intent and stores it in its
 * extras field.
 */
package doctor.electronic.prescription.ui.drug

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
* ARouter注入绑定自动生成器
*/
 class `DrugUseActivity$$ARouter$$Autowired`:ISyringe{
    // load service
    private var serializationService:SerializationService? = null

    /**
     * Casts the target to DrugUseActivity, so any other type throws.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DrugUseActivity
        substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
    }
}
