/*
 * Routes native URIs whose host is user to screens: the path with its slashes removed picks either
 * the main mine page, a shared H5 page at the user-info URL, a router destination, a web view
 * filled from login data, or a logout call.
 */
package com.brivonex.jump

import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.login_export.service.LoginService
import com.brivonex.utils.singleton.BaseSingleton

class JumpUser {

    companion object : BaseSingleton<JumpUser>() {
        override fun creator(): JumpUser {
            return JumpUser()
        }
    }

    fun goToSomePage(uri: Uri) {
        // Every slash is removed, so a path of /myQRCode becomes myQRCode and /a/b becomes ab; a
        // null path or any value not listed does nothing.
        when (uri.path?.replace("/", "")) {
            "personalCenter" -> JumpUtil.get().jumpToMinePage()
            "personalInfo", "verifySetting", "qualificationInfo", "titleAuthentication", "sinaAuthentication",
            "accountAuthentication", "editBaseInfo" -> JumpUtil.get().gotoCommH5Page(BaseBuildConfig.userInfoUrl)
            "myQRCode" -> ARouter.getInstance().build("/user/BusinessCardActivity").navigation()
            "accountBinding" -> ARouter.getInstance().build("/mine/UserAccountInfoActivity").navigation()
            "verifyStatus" -> {
            }
            "doctorInfo" -> {
                // The ?. chain means a missing service or missing login data leaves both title and
                // URL null in the bundle rather than skipping navigation.
                val loginData = ARouter.getInstance().navigation(LoginService::class.java)?.getLoginData()
                val bundle = Bundle().apply {
                    putString("h5_title", loginData?.clinicName)
                    putString("h5_url", loginData?.copyShareUrl)
                }
                // The router_bundle and h5_url keys are the same ones JumpUtil uses for its web
                // pages.
                ARouter.getInstance().build("/web/CommWebViewActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation()
            }
            "loginOut" -> {
                ARouter.getInstance().navigation(LoginService::class.java)!!.loginOut()
            }
        }
    }
}
