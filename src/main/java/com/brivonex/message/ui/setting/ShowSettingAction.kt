/*
 * Stores the fetched message settings on the activity and refreshes the disturb, push, service,
 * activities and business sections from them. When the response carries no data, it shows the
 * empty state instead.
 */
package com.brivonex.message.ui.setting

import com.brivonex.basenet.data.Response
import com.brivonex.message.data.MsgSettingData

private class ShowSettingAction(
    private val activity: MsgSettingActivity,
    private val response: Response<MsgSettingData>
) : () -> Unit {

    override fun invoke() = showAction()

    private fun showAction() {
        // Assigned before the check, so a null response also replaces any earlier settings.
        activity.mSettingData = response.data
        if (activity.mSettingData == null) {
            activity.baseRootDelegate.showEmpty()
        } else {
            activity.mSettingData!!.run {
                activity.updateDisturbUi()
                activity.updatePushUi(appChannel)
                activity.updateServiceUi(serviceChannel)
                activity.updateActivitiesUi(businessChannel)
                activity.updateBusiness(business)
            }
        }
    }
}
