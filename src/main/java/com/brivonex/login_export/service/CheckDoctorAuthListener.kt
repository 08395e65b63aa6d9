/*
 * Callbacks of a purview load; the list, the code and the message may each be null.
 */
package com.brivonex.login_export.service

import com.brivonex.login_export.data.PurviewVO

/** Loading the assistant's permissions (purviews). */
interface CheckDoctorAuthListener {
    fun getInfoOnStart()

    fun getInfoOnSuccess(data: List<PurviewVO>?)

    fun getInfoOnError(code: Int?, message: String?)
}
