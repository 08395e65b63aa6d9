/*
 * Applies a loaded InitPublishData response to the activity: it stores the data, then redraws
 * either the doctor or the assistant publish layout, chosen by BaseBuildConfig.isDoctorApp.
 */
package com.brivonex.caseanalyse.ui.publish

import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.data.Response
import com.brivonex.caseanalyse.data.InitPublishData

 class CasePublishActivityApplyInitPublishDataLambda(
    private val response: Response<InitPublishData>,
    private val activity: CasePublishActivity
) : () -> Unit {
    override fun invoke() {
        // A null payload leaves both mInitPublishData and the UI unchanged.
        response.data?.let {
            activity.mInitPublishData = it
            if (BaseBuildConfig.isDoctorApp(activity)) {
                activity.refreshDoctorPublishUI(it)
            } else {
                activity.refreshAssistantPublishUI(it)
            }
        }
    }
}
