/*
 * Copies the Parcelable "router_bundle" extra from PrescriptionTypeActivity's launching Intent
 * into its extras field when ARouter injects it.
 */
package doctor.electronic.prescription.ui

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `PrescriptionTypeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException unless target is a PrescriptionTypeActivity; if the extra is
        // missing, extras is left null.
        val substitute = target as PrescriptionTypeActivity
        substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
    }
}
