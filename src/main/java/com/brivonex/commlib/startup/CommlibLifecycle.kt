/*
 * Counts started activities to spot a return from the background, and runs the upgrade dialog
 * chain on that return. Starts raise a foreground flag when the count leaves zero, then check for
 * upgrades. Stops lower the count and remember whether a configuration change caused them.
 * checkAppUpgrade clears the flag, so each return runs the chain at most once.
 */
package com.brivonex.commlib.startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.elvishew.xlog.XLog
import com.brivonex.commres.dialog.chain.DialogChain
import com.brivonex.upgrade.ui.AppUpgradeDialog

/**
 * Application生命周期捕捉
 */
class CommlibLifecycle : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    //已启动的Activity数量
    var mActivityCount = 0

    //App是否从后台回到前台
    var mIsForeground = false

    //最近停止的Activity是否因配置变更而停止
    private var mIsChangingConfigurations = false

    override fun onActivityStarted(activity: Activity) {
        // A start while the count is still zero means the app came back from the background,
        // unless the activity's simple name is SplashActivity or it restarts after a configuration change.
        if (mActivityCount == 0 && !mIsChangingConfigurations && activity.javaClass.simpleName != "SplashActivity") {
            mIsForeground = true
        }
        mIsChangingConfigurations = false
        mActivityCount++
        checkAppUpgrade(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // Read before the decrement: rotating the only visible activity takes the count from 1 to
        // 0 with this set to true, so its recreated instance, starting at count 0, is not taken as
        // a return.
        mIsChangingConfigurations = activity.isChangingConfigurations
        if (--mActivityCount == 0) {
            mIsForeground = false
        }
        XLog.v("${activity.javaClass.simpleName}  mIsForeground: $mIsForeground, mActivityCount: $mActivityCount")
    }

    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * App切换后台与前台监听处理-app升级检测更新
     */
    fun checkAppUpgrade(activity: Activity) {
        if (mIsForeground) {
            if (activity is FragmentActivity) {
                //后台-前台切换
                val chain = DialogChain.create(1)
                    .attach(activity)
                    .addInterceptor(
                        AppUpgradeDialog.get()
                            .setResumeFromBackScene(true)
                            .setNeedShowToast(false)
                    )
                    .build()
                chain.process()
            }
            XLog.v("${activity.javaClass.simpleName}  mIsForeground 2: $mIsForeground, mActivityCount: $mActivityCount")
            // Cleared even for an activity that is not a FragmentActivity, so a later start in the
            // same session does not retry the check.
            mIsForeground = false
        }
    }

}
