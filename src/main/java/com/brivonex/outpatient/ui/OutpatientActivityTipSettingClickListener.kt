/*
 * Callback with no arguments that, when invoked, routes to the outpatient settings screen via
 * ARouter.
 */
package com.brivonex.outpatient.ui

import com.alibaba.android.arouter.launcher.ARouter

internal object OutpatientActivityTipSettingClickListener : () -> Unit {
    override fun invoke() {
        ARouter.getInstance().build("/outpatientNew/OutpatientSettingActivity").navigation()
    }
}
