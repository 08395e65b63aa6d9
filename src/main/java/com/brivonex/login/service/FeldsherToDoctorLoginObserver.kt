/*
 * Handles the assistant-auth response in the switch chain. A String payload becomes the new
 * session id in the stored login data. The doctor audit info is then requested, with the same
 * listener and rights handed on to FeldsherToDoctorDoctorAudiInfoListener.
 */
package com.brivonex.login.service

import com.brivonex.basenet.RxObserver
import com.brivonex.login_export.data.FeldsherRightData
import com.brivonex.login_export.service.UserInfoLoadListener

public class FeldsherToDoctorLoginObserver(val listener: UserInfoLoadListener, val imp: LoginServiceImp, val rightData: FeldsherRightData) : RxObserver<Any>() {
    override fun onStart() {
        listener.onStart()
    }

    override fun onSucceed(info: Any?) {
        // A null or non-String payload ends the chain with no callback to the listener.
        info?.apply {
            if (this is String) {
                val loginData = imp.getLoginData()
                loginData.sessionId = info as String?
                imp.updateLoginData(loginData)
                imp.getDoctorAudiInfo(FeldsherToDoctorDoctorAudiInfoListener(listener, imp, rightData))
            }
        }

    }

    override fun onError(code: Int, msg: String?) {
        listener.onError(code, msg)
    }

    override fun onCompleted() {

    }
}
