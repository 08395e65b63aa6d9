/*
 * Handles the response of the share-setting request made from OutpatientActivity. handleResponse
 * is given the activity's dismissLoadingDialog, and on success the share dialog opens when the
 * returned setting is enabled; otherwise a toast is shown.
 */
package com.brivonex.outpatient.ui

import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.outpatient.data.AppointmentSettingResponsesData

internal class OutpatientActivityShareSettingObserver(val activity: OutpatientActivity) :
    (Response<AppointmentSettingResponsesData>) -> Unit {
    override fun invoke(response: Response<AppointmentSettingResponsesData>) {
        handleResponse(response = response, activity::dismissLoadingDialog) {
            response.data?.let {
                // A null enabled flag counts as disabled, and a null data body shows nothing.
                if (it.enabled == true) {
                    activity.showShareDialog()
                } else {
                    activity.showToast("请先开启门诊服务")
                }
            }
        }
    }


}
