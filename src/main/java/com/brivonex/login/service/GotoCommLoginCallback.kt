/*
 * Serves as the ARouter navigation callback for the common login screen. When the route arrives
 * and loginOut is true, it asks AppManager to finish all activities except LoginActivity. The
 * found, interrupt and lost callbacks do nothing.
 */
package com.brivonex.login.service

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.brivonex.login.ui.login.LoginActivity
import com.brivonex.service.app.AppManager

public class GotoCommLoginCallback(val loginOut: Boolean) : NavigationCallback {
    override fun onFound(postcard: Postcard?) {

    }

    override fun onArrival(postcard: Postcard?) {
        if (loginOut) {
            AppManager.getInstance().finishAllActivityExcept(LoginActivity::class.java)
        }
    }

    override fun onInterrupt(postcard: Postcard?) {

    }

    override fun onLost(postcard: Postcard?) {

    }
}
