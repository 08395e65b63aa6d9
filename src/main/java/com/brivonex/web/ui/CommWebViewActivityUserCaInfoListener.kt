/*
 * Reacts to a doctor-auth-info lookup. On success it reads caOpenId and caClientId from loginSer's
 * login data. Only when both are non-empty does it ask the activity to download CA with the phone
 * and callback it was built with; otherwise it shows a toast.
 */
package com.brivonex.web.ui

import com.brivonex.login_export.data.DoctorAuthInfoData
import com.brivonex.login_export.service.DoctorAudiInfoListener
import com.brivonex.login_export.service.LoginService

internal class CommWebViewActivityUserCaInfoListener(
    private val loginSer: LoginService,
    private val activity: CommWebViewActivity,
    private val phone: String?,
    private val callback: String?
) : DoctorAudiInfoListener {
    /**
     * Nothing happens on start or on error; only onSuccess acts, and it never reads its data
     * argument.
     */
    override fun onStart() {

    }

    override fun onSuccess(data: DoctorAuthInfoData?) {
        val caOpenId = loginSer.getLoginData().caOpenId
        if (caOpenId.isNullOrEmpty()) {
            activity.showToast("caOpenId 或 caClientId 为空")
        } else {
            // The client id is checked only after the open id passes, and either one missing gives
            // the same toast.
            val caClientId = loginSer.getLoginData().caClientId
            if (caClientId.isNullOrEmpty()) {
                activity.showToast("caOpenId 或 caClientId 为空")
            } else {
                activity.downloadCA(phone, callback)
            }
        }
    }

    override fun onError(code: Int?, message: String?) {

    }
}
