/*
 * Routes deep links for the free-consultation feature to one of three screens: a detail page that
 * takes consultId, a first-time settings screen, or the list screen. The screen is chosen by the
 * Uri path with its slashes removed, and any other path does nothing.
 */
package com.brivonex.jump

import android.net.Uri

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.utils.singleton.BaseSingleton

class JumpFreeConsult private constructor() {
    companion object : BaseSingleton<JumpFreeConsult>() {
        override fun creator() = JumpFreeConsult()
    }

    fun goToSomePage(uri: Uri) {
        when (uri.path?.replace("/", "")) {
            //公益咨询详情页面
            "freeConsultDetail" -> {
                // consultId is passed as public_welfare_projects_ID; if the parameter is absent,
                // the extra is null.
                val businessId = uri.getQueryParameter("consultId")
                ARouter.getInstance().build("/app/ActivityDetailsActivity")
                    .withString("public_welfare_projects_ID", businessId)
                    .navigation()
            }
            //首次先设置就医前数据
            "medicalCareDataSetting" -> {
                ARouter.getInstance().build("/app/LoveDoctorDaySettingActivity").navigation()
            }
            //公益咨询列表
            "freeConsult" -> {
                ARouter.getInstance().build("/app/LoveIndexActivity").navigation()
            }
        }
    }
}
