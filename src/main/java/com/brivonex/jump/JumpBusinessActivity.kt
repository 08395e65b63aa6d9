/*
 * Turns a deep-link Uri into an ARouter navigation for the business-activity screens. The path,
 * with its slashes removed, selects the case. The list case reads a flag from the login data to
 * choose between the guide screen and the index screen, and every detail case passes the
 * activityId query parameter. A path that matches no case, or a null path, does nothing.
 */
package com.brivonex.jump

import android.net.Uri

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.login_export.service.LoginService
import com.brivonex.utils.singleton.BaseSingleton

class JumpBusinessActivity private constructor() {
    /**
     * The companion is how callers get the instance: it gives BaseSingleton the creator() that
     * builds it, because the constructor is private.
     */
    companion object : BaseSingleton<JumpBusinessActivity>() {

        override fun creator(): JumpBusinessActivity {
            return JumpBusinessActivity()
        }
    }

    fun goToSomePage(uri: Uri) {
        when (uri.path?.replace("/", "")) {
            //业务原生活动列表
            "businessActivity" -> {
                val navigation = ARouter.getInstance().navigation(LoginService::class.java)
                // The flag is read on each call, so a change to the login data takes effect on the
                // next link without recreating this object.
                val hasEnterBusinessActivity = navigation.getLoginData().hasEnterBusinessActivity
                if (hasEnterBusinessActivity) {
                    //说明去过业务招募指南页面
                    ARouter.getInstance().build("/app/TradingGuideActivity").navigation()
                }else {
                    ARouter.getInstance().build("/app/TradingIndexActivity").navigation()
                }
            }
            //业务原生详情页面
            "businessActivityDetail" -> {
                // All four detail cases read activityId and pass it under the key trading_id; only
                // the target route differs.
                val businessId = uri.getQueryParameter("activityId")
                ARouter.getInstance().build("/app/TradingDetailsActivity")
                    .withString("trading_id", businessId)
                    .navigation()
            }
            //业务活动软文详情
            "simpleBusiness" -> {
                val businessId = uri.getQueryParameter("activityId")
                ARouter.getInstance().build("/scene/ActiveSimpleDetailsActivity")
                    .withString("trading_id", businessId)
                    .navigation()
            }
            //业务咨询详情
            "consultBusiness" -> {
                val businessId = uri.getQueryParameter("activityId")
                ARouter.getInstance().build("/scene/ActiveDetailsActivity")
                    .withString("trading_id", businessId)
                    .navigation()
            }
            //业务活动文章详情
            "activityDetail" -> {
                val businessId = uri.getQueryParameter("activityId")
                ARouter.getInstance().build("/scene/SubjectSimpleDetailsActivity")
                    .withString("trading_id", businessId)
                    .navigation()
            }
        }
    }
}
