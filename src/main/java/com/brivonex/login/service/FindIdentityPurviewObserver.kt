/*
 * Copies the identity and purview fields from the response into the stored login data. It then
 * reports the purview list to an optional CheckDoctorAuthListener, and errors go straight to that
 * listener.
 */
package com.brivonex.login.service

import com.brivonex.basenet.RxObserver
import com.brivonex.login_export.data.IdentityPurviewData
import com.brivonex.login_export.service.CheckDoctorAuthListener

public class FindIdentityPurviewObserver(val listener: CheckDoctorAuthListener?, val imp: LoginServiceImp)
    : RxObserver<IdentityPurviewData>() {
    override fun onStart() {
        super.onStart()
        listener?.getInfoOnStart()
    }

    override fun onSucceed(info: IdentityPurviewData?) {
        info?.apply {
            val loginData = imp.getLoginData()
            loginData.purviewVOList = info.purviewVOList
            loginData.identityVal = info.identityVal
            loginData.identityCode = info.identityCode
            loginData.upgradeIdentity = info.upgradeIdentity
            loginData.upgradeIdentityUrl = info.upgradeIdentityUrl
            imp.updateLoginData(loginData)
        }
        // This runs even when the body is null, and then the listener gets null. It comes after
        // updateLoginData, so the stored data has already been written.
        listener?.getInfoOnSuccess(info?.purviewVOList)
    }

    override fun onError(code: Int, msg: String?) {
        super.onError(code, msg)
        listener?.getInfoOnError(code, msg)
    }

    override fun onCompleted() {

    }
}
