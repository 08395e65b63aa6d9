package com.brivonex.article.ui.report

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the target class name plus "$$ARouter$$Autowired"
class `ArticleCommentReportActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /** extras is read from the "router_bundle" bundle extra; a missing extra leaves it unchanged. */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ArticleCommentReportActivity
        substitute.extras = substitute.intent.getBundleExtra("router_bundle") ?: substitute.extras
    }
}
