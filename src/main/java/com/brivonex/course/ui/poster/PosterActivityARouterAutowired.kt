package com.brivonex.course.ui.poster

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter looks this class up by name
class `PosterActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as PosterActivity
        substitute.extras = substitute.intent.getBundleExtra("router_bundle")
    }
}
