/*
 * Fills ArrivalChatActivity's mExtras from the intent's "router_bundle" extra when ARouter injects
 * the activity.
 */
package doctor.patient.arrival.ui.chat

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Autowired injector that ARouter finds through its class name. */
class `ArrivalChatActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if any other kind of target is passed.
    val substitute = target as ArrivalChatActivity
    // mExtras is left null when the intent has no such extra.
    substitute.mExtras = substitute.intent.getParcelableExtra<Bundle>("router_bundle")
  }
}
