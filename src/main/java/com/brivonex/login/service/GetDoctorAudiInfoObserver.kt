/*
 * Stores the weibo audit, prescription-right and CA fields of a DoctorAuthInfoData response into
 * the stored login data. It then hands the same object to a DoctorAudiInfoListener, and errors are
 * forwarded after the base class has handled them.
 */
package com.brivonex.login.service

import com.brivonex.basenet.RxObserver
import com.brivonex.login_export.data.DoctorAuthInfoData
import com.brivonex.login_export.service.DoctorAudiInfoListener

/**
 * @description 获取医生审核信息观察者
 */
public class GetDoctorAudiInfoObserver(val listener: DoctorAudiInfoListener, val imp: LoginServiceImp)
    : RxObserver<DoctorAuthInfoData>() {
    override fun onStart() {
        super.onStart()
        listener.onStart()
    }

    override fun onError(code: Int, msg: String?) {
        super.onError(code, msg)
        listener.onError(code, msg)
    }

    override fun onSucceed(info: DoctorAuthInfoData?) {
        // Both the save and the success callback sit inside the null check, so an empty body
        // leaves the listener with only onStart.
        info?.apply {
            val loginData = imp.getLoginData()
            loginData.weiboAudit = this.weiboAudit
            loginData.prescriptionRightStatus = this.prescriptionRightStatus
            loginData.prescriptionRightSwitch = this.prescriptionRightSwitch
            loginData.prescriptionRightAuditPassRecord = this.prescriptionRightAuditPassRecord
            loginData.prescriptionAbility = this.prescriptionAbility
            loginData.auditOpinion = this.auditOpinion
            loginData.caOpenId = this.caOpenId
            loginData.caClientId = this.caClientId

            imp.updateLoginData(loginData)
            listener.onSuccess(info)
        }
    }

    override fun onCompleted() {

    }
}
