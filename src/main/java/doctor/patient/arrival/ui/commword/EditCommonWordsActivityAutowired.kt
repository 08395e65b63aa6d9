/*
 * Fills EditCommonWordsActivity.mExtras from the intent's "router_bundle" Parcelable extra,
 * leaving it null when that extra is absent. inject casts its target to EditCommonWordsActivity,
 * so any other type throws ClassCastException.
 */
package doctor.patient.arrival.ui.commword

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EditCommonWordsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EditCommonWordsActivity
        substitute.mExtras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")

    }
}
