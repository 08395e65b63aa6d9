package com.brivonex.login_export.service

import com.brivonex.login_export.data.DoctorAuthInfoData

/**
 * Syncing the CA (e-signature) certificate by phone number, reduced to success or failure with a
 * message.
 */
interface SynchronousCaCallback : DoctorAudiInfoListener {
    fun onCaSuccess()

    fun onCaError(message: String?)

    override fun onStart() {}

    override fun onSuccess(data: DoctorAuthInfoData?) {
        onCaSuccess()
    }

    override fun onError(code: Int?, message: String?) {
        onCaError(message)
    }
}
