/*
 * Implements the doctor auth info listener with all three callbacks empty, so its start, success
 * and error results are ignored.
 */
package com.garlelin.consult.ui.consult.detail

import com.brivonex.login_export.data.DoctorAuthInfoData
import com.brivonex.login_export.service.DoctorAudiInfoListener

class ConsultDetailActivityGetDoctorAuthInfoListener : DoctorAudiInfoListener {
  override fun onError(code: Int?, message: String?) {}

  override fun onStart() {}

  override fun onSuccess(data: DoctorAuthInfoData?) {}
}
