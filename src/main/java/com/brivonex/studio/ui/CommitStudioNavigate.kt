/*
 * Writes the studio's doctor head image into the stored login data, then navigates. If the promote
 * index activity is already in the app's activity stack, it routes to the promote index screen.
 * Otherwise it opens the common web view, passing the clinic name and share URL in a bundle under
 * the router_bundle key.
 */
package com.brivonex.studio.ui

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.login_export.service.LoginService
import com.brivonex.service.app.AppManager

internal class CommitStudioNavigate(private val activity: StudioActivity) : () -> Unit {
    override fun invoke() {
        val loginSer = ARouter.getInstance().navigation(LoginService::class.java)
        val loginData = loginSer.getLoginData()
        // Login data is saved back only when a head image exists; the web bundle below reads the
        // same loginData object either way.
        activity.mStudioData?.doctorHeadImg?.let {
            loginData.headImg = it
            loginSer.updateLoginData(loginData)
        }
        // The activity is looked up by a fully qualified name string, so this check depends on
        // that class keeping its package and name.
        val isPromote = AppManager.getInstance().containActivityName("doctor.operations.promote.ui.PromoteIndexActivity")
        if (isPromote) {
            ARouter.getInstance()
                .build("/promote/PromoteIndexActivity")
                .navigation()
        } else {
            val bundle = Bundle()
            bundle.putString("h5_title", loginData.clinicName)
            bundle.putString("h5_url", loginData.copyShareUrl)
            ARouter.getInstance()
                .build("/web/CommWebViewActivity")
                .withBundle("router_bundle", bundle)
                .navigation()
        }
    }
}
