/*
 * Injects route parameters into TemplateEditActivity: inject casts the target to that activity and
 * copies the Parcelable extra under "router_bundle" in its launching intent into extras, after
 * fetching ARouter's SerializationService.
 */
package doctor.electronic.prescription.ui.template.edit

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TemplateEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val templateEditActivity = `object` as TemplateEditActivity
        templateEditActivity.extras = templateEditActivity.intent.getParcelableExtra("router_bundle")
    }
}
