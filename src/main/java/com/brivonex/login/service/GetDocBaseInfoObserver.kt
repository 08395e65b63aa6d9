/*
 * Maps a doctor's UserInfo response onto the stored login data. It then posts
 * UpdateInfoEvent(true) on the default EventBus and calls listener.onSuccess with the same object.
 * The data is saved before either notification goes out, so both the event and the callback come
 * after the write. Errors are passed on after the base class has handled them.
 */
package com.brivonex.login.service

import com.brivonex.basenet.RxObserver
import com.brivonex.login_export.data.UserInfo
import com.brivonex.login_export.event.UpdateInfoEvent
import com.brivonex.login_export.service.UserInfoLoadListener

import org.greenrobot.eventbus.EventBus

public class GetDocBaseInfoObserver(val listener: UserInfoLoadListener, val imp: LoginServiceImp)
    : RxObserver<UserInfo>() {
    override fun onStart() {
        super.onStart()
        listener.onStart()
    }

    override fun onSucceed(info: UserInfo?) {
        // A null body produces neither the event nor a success callback, so in that case the
        // listener sees onStart and nothing after it.
        info?.apply {
            val loginData = imp.getLoginData()
            loginData.userId = this.userId
            loginData.realName = this.realName
            loginData.nickName = this.weiboNickName
            loginData.phone = this.phoneNum
            loginData.headImg = this.headImgUrl
            // Gender codes become display text: "M" gives 男, "F" gives 女, and anything else,
            // including null, gives an empty string.
            loginData.gender = when {
                this.gender == "M" -> "男"
                this.gender == "F" -> "女"
                else -> ""
            }
            loginData.areasOfExpertise = this.areasOfExpertise
            loginData.auditStatus = this.auditStatus
            loginData.departId = this.departId
            loginData.departments = this.departments
            loginData.jobTitle = this.jobTitle
            loginData.hospital = this.workUnit
            // areaType and profession are parsed with toInt, and a null falls back to 0; for
            // example, "2" stores 2.
            loginData.doctorAreaType = this.areaType?.toInt() ?: 0
            loginData.profession = this.profession?.toInt() ?: 0
            loginData.clinicName = this.clinicName
            loginData.copyShareUrl = this.shareUrl
            loginData.saasUrl = this.saasUrl
            loginData.joinDoctorDayState = this.joinDoctorDayState.toString()
            loginData.consultUpdate = this.consultUpdate
            loginData.preWeiwenImg = preWeiwenImg
            loginData.annualAuditRecordStatus = annualAuditRecordStatus

            loginData.prescriptionRightStatus = prescriptionRightStatus
            loginData.prescriptionRightSwitch = prescriptionRightSwitch
            loginData.prescriptionAbility = prescriptionAbility
            loginData.auditOpinion = auditOpinion

            loginData.caOpenId = caOpenId
            loginData.followPlanSwitch = followPlanSwitch

            imp.updateLoginData(loginData)
            EventBus.getDefault().post(UpdateInfoEvent(true))
            listener.onSuccess(info)
        }
    }

    override fun onError(code: Int, msg: String?) {
        super.onError(code, msg)
        listener.onError(code, msg)
    }

    override fun onCompleted() {

    }
}
