/*
 * Callback run after a save: it reports RESULT_OK, drops the activity's cached studio data, may
 * route on to the studio page, and then finishes the activity.
 */
package com.brivonex.studio.ui.introduce

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.service.app.AppManager

internal class IntroduceEditActivitySaveFinish(private val activity: IntroduceEditActivity) :
    () -> Unit {
    override fun invoke() {
        // The result is set before finish so that the calling screen receives it.
        activity.setResult(Activity.RESULT_OK)

        activity.mStudioData = null
        // When opened from the promote flow, go on to the studio page
        if(AppManager.getInstance().containActivityName("doctor.operations.promote.ui.PromoteIndexActivity")){
            ARouter.getInstance().build("/studio/StudioActivity").navigation()
        }
        activity.finish()
    }
}
