/*
 * Mirrors each activity's lifecycle into AppManager: creation pushes the activity and destruction
 * calls finishActivity with its class. Every callback also writes a verbose XLog line made of the
 * activity's simple class name and the event name, and stopping first hides the soft keyboard if
 * it is showing.
 */
package com.brivonex.service.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.elvishew.xlog.XLog
import com.brivonex.utils.keyboard.KeyboardUtil

internal class ActivityLifecycle : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        AppManager.getInstance().push(activity)
        XLog.v(activity.javaClass.simpleName + "  onActivityCreated")
    }

    override fun onActivityStarted(activity: Activity) {
        XLog.v(activity.javaClass.simpleName + "  onActivityStarted")
    }

    override fun onActivityResumed(activity: Activity) {
        XLog.v(activity.javaClass.simpleName + "  onActivityResumed")
    }

    override fun onActivityPaused(activity: Activity) {
        XLog.v(activity.javaClass.simpleName + "  onActivityPaused")
    }

    override fun onActivityStopped(activity: Activity) {
        // The visibility check means hideSoftInput runs only while the keyboard is actually shown
        // on the stopping activity.
        if (KeyboardUtil.isSoftInputVisible(activity)) {
            KeyboardUtil.hideSoftInput(activity)
        }
        XLog.v(activity.javaClass.simpleName + "  onActivityStopped")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        XLog.v(activity.javaClass.simpleName + "  onActivitySaveInstanceState")
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Keyed by the activity's class rather than by the instance pushed in onActivityCreated.
        AppManager.getInstance().finishActivity(activity.javaClass)
        XLog.v(activity.javaClass.simpleName + "  onActivityDestroyed")
    }

}
