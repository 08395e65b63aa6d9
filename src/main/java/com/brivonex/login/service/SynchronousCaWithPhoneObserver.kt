/*
 * Reads caClientId and caOpenId from a map-shaped response and stores them as strings in the login
 * data. It then signals success to a DoctorAudiInfoListener with no payload, while errors are
 * forwarded after the base class has handled them.
 */
package com.brivonex.login.service

import com.brivonex.basenet.RxObserver
import com.brivonex.login_export.service.DoctorAudiInfoListener

public class SynchronousCaWithPhoneObserver(val listener: DoctorAudiInfoListener, val imp: LoginServiceImp) : RxObserver<Any>() {
    override fun onStart() {
        super.onStart()
        listener.onStart()

    }

    override fun onSucceed(info: Any?) {
        info?.apply {
            // The body must be a Map, or the cast throws. The values are converted with toString,
            // so a number such as 12 is stored as "12".
            val paramsMap: Map<*, *> = info as Map<*, *>
            val caClientId = paramsMap.get("caClientId")
            val caOpenId = paramsMap.get("caOpenId")
            val loginData = imp.getLoginData()
            loginData.caOpenId = caOpenId.toString()
            loginData.caClientId = caClientId.toString()
            imp.updateLoginData(loginData)
            listener.onSuccess(null)
        }

    }

    override fun onError(code: Int, msg: String?) {
        super.onError(code, msg)
        listener.onError(code, msg)
    }

    override fun onCompleted() {

    }
}
