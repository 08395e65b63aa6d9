/*
 * Its onCreated hook runs CommlibConst.initShenCe with the application, then registers a
 * CommlibLifecycle to watch every activity start and stop.
 */
package com.brivonex.commlib.startup

import android.app.Application
import com.brivonex.commlib.constant.CommlibConst
import com.brivonex.service.app.BaseApplication

abstract class CommlibApplication : BaseApplication() {

    override fun onCreated(application: Application) {
        CommlibConst.initShenCe(application)
        //App切换后台与前台监听通知接口
        registerActivityLifecycleCallbacks(CommlibLifecycle())
    }
}
