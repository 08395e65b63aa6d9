/*
 * Hands a network response to handleResponse with three actions bound to the add activity:
 * dismissing the loading dialog and two save actions. A null response throws at the !! operator.
 */
package com.brivonex.outpatient.ui.setting

import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse

class OutpatientAddActivityResponseHandler(private val activity:OutpatientAddActivity) : Function1<Response<Any>?, Unit> {
  override fun invoke(response: Response<Any>?) {
    response!!.handleResponse(
      DismissLoadingDialogAction(activity),
      SaveAppointmentAction(activity),
      SaveAppointmentCopyAction(activity)
    )
  }
}
