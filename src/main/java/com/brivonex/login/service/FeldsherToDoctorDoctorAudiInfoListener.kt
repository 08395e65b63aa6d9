/*
 * Passes the audit-info callbacks of the switch chain on to a UserInfoLoadListener. On success it
 * stores the FeldsherRightData given at construction and then starts the doctor base-info load.
 */
package com.brivonex.login.service

import com.brivonex.login_export.data.DoctorAuthInfoData
import com.brivonex.login_export.data.FeldsherRightData
import com.brivonex.login_export.service.DoctorAudiInfoListener
import com.brivonex.login_export.service.UserInfoLoadListener

public class FeldsherToDoctorDoctorAudiInfoListener(val listener: UserInfoLoadListener, val imp: LoginServiceImp, val rightData: FeldsherRightData) : DoctorAudiInfoListener {
    override fun onStart() {
        listener.onStart()
    }

    override fun onError(code: Int?, msg: String?) {
        listener.onError(code, msg)
    }

    override fun onSuccess(result: DoctorAuthInfoData?) {
        // The audit result itself is not used; only the rights passed at construction are stored
        // before the next request.
        imp.updateFeldsherRight(rightData)
        imp.getDocBaseInfo(listener)
    }
}
