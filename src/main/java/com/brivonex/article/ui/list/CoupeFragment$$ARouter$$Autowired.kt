/*
 * Fills the @Autowired weiBoSer field of a CoupeFragment by looking up WeiBoService through
 * ARouter.
 */
package com.brivonex.article.ui.list

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.weibo_export.service.WeiBoService

// ARouter finds this injector by the target class name plus "$$ARouter$$Autowired"
class `CoupeFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CoupeFragment
        // A target that is not a CoupeFragment makes the cast throw, and a lookup that finds no
        // provider leaves weiBoSer null.
        substitute.weiBoSer = ARouter.getInstance().navigation(WeiBoService::class.java)
    }
}
