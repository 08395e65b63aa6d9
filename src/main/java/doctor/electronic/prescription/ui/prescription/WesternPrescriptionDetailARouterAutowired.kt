/*
 * Copies the Bundle stored under router_bundle in the launching intent into
 * WesternPrescriptionDetail's extras, which initView reads for the prescription id; if the intent
 * lacks that extra, extras becomes null.
 */
package doctor.electronic.prescription.ui.prescription

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `WesternPrescriptionDetail$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as WesternPrescriptionDetail
    substitute.extras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
  }
}
