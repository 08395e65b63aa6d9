package com.brivonex.message.ui.commmsg

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter looks this class up by name
class `CommMsgListActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as CommMsgListActivity
        substitute.extras = substitute.intent.getBundleExtra("router_bundle")
    }
}
