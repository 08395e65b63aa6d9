/*
 * Fills ArticleSelectActivity's extras field from the launching intent's "router_bundle" extra
 * when inject is called with that activity.
 */
package com.garlelin.consult.ui.consult.detail.article

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ArticleSelectActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A null target makes the !! below throw, and getParcelableExtra leaves extras null when
        // the key is absent.
        val substitute = target as ArticleSelectActivity?
        substitute!!.extras = substitute.intent.getParcelableExtra<Bundle?>("router_bundle")
    }
}
