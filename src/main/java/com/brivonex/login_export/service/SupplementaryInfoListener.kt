package com.brivonex.login_export.service

/** Whether the doctor still has to supply certification information. */
interface SupplementaryInfoListener {
    fun onSuccess(needSupply: Boolean?)

    fun onError(code: Int?, message: String?)
}
