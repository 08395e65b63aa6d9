package com.garlelin.consult.ui.consult.detail.adapter

import com.alibaba.android.arouter.launcher.ARouter

/**
 * The doctor's own "预约我的门诊" message: opens the outpatient appointment screen it links to.
 */
class DoctorOutPatientClick : () -> Unit {
    override fun invoke() {
        ARouter.getInstance().build("/outpatientNew/OutpatientActivity").navigation()
    }
}
