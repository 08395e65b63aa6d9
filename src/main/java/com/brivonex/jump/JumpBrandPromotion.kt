/*
 * Turns a deep-link Uri into an ARouter navigation to one of the promotion screens, picking the
 * route by the Uri path and passing a query parameter as an extra where a detail page needs an id.
 * Only the brandPromote case checks login state, read through LoginService, to choose between
 * three destinations. A path that matches no case, or a null path, causes no navigation.
 */
package com.brivonex.jump

import android.net.Uri

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.login_export.service.LoginService
import com.brivonex.utils.singleton.BaseSingleton

class JumpBrandPromotion private constructor() {
    companion object : BaseSingleton<JumpBrandPromotion>() {
        override fun creator() = JumpBrandPromotion()
    }

    fun goToSomePage(uri: Uri) {
        // Every slash is removed, so "/brandPromote" and "brandPromote/" both match, while "/a/b"
        // would become "ab".
        when (uri.path?.replace("/", "")) {
            "brandPromote" -> {//品牌推广
                val loginService = ARouter.getInstance()
                    .navigation(LoginService::class.java)
                //1.是否是诊所后台用户;2.是否进入过品牌引导页;3.跳转推广首页
                if (loginService.getLoginData().hasBackUser) {
                    ARouter.getInstance().build("/promote/web")
                        .withBoolean("is_backUse", true)
                        .navigation()
                } else if (loginService.getLoginData().hasEnterBrandGuidePage) {
                    ARouter.getInstance().build("/promote/web")
                        .withBoolean("guide", true)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/promote/PromoteIndexActivity").navigation()
                }
            }
            "brandPromotionDetail" -> {//品牌推广详情
                // If activityId is absent, the value is null and is still passed on as task_id.
                val activityId = uri.getQueryParameter("activityId")
                ARouter.getInstance().build("/promote/promoteTask")
                    .withString("task_id", activityId)
                    .navigation()
            }
            "myPromoteResource" -> {//我的推广资源
                ARouter.getInstance().build("/promote/myResources")
                    .navigation()
            }
            "brandResourceDetail" -> {//品牌推广资源详情
                val resourceId = uri.getQueryParameter("resourceId")
                ARouter.getInstance().build("/promote/resourcesDetails")
                    .withString("resource_id", resourceId)
                    .navigation()
            }
            "brandGiftDetail" -> {//品牌大礼详情
                val packId = uri.getQueryParameter("giftId")
                ARouter.getInstance().build("/promote/packsDetails")
                    .withString("pack_id", packId)
                    .navigation()
            }
        }
    }
}
