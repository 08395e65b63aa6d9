package com.brivonex.login_export.service

import com.brivonex.login_export.data.DoctorAuthInfoData

/** Loading the doctor's audit (certification) information: onStart, then onSuccess or onError. */
interface DoctorAudiInfoListener {
    fun onStart()

    fun onSuccess(data: DoctorAuthInfoData?)

    fun onError(code: Int?, message: String?)
}
