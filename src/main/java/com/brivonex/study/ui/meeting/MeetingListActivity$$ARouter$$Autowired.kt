/*
 * Copies the intent's "router_bundle" parcelable into MeetingListActivity.extras when ARouter
 * injects the activity.
 */
package com.brivonex.study.ui.meeting

import com.alibaba.android.arouter.facade.template.ISyringe

class `MeetingListActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as MeetingListActivity
        substitute.extras = substitute.intent.getParcelableExtra("router_bundle")
    }
}
