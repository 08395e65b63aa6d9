/*
 * Injects ARouter services into a MoreFunFragment: inject fetches a serialization service into its
 * own field, then looks up the Weibo service and stores it on the fragment's weiBoSer.
 */
package com.garlelin.consult.ui.consult.detail.morefun

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.weibo_export.service.WeiBoService

/**
 * Injects the ARouter services used by [MoreFunFragment]; ARouter resolves this class by name.
 */
class `MoreFunFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is not a MoreFunFragment, and that
        // happens before the fragment gets any field set.
        val substitute = target as MoreFunFragment
        substitute.weiBoSer = ARouter.getInstance().navigation(WeiBoService::class.java)

    }
}
