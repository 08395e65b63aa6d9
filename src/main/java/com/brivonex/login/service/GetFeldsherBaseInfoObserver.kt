/*
 * Copies a FeldsherBaseInfo response field by field into the stored login data. It then posts
 * UpdateInfoEvent(true) and calls listener.onSuccess(null). Phone, real name and status go to
 * feldsher-prefixed fields, separate from the phone and realName fields that the doctor base-info
 * observer writes. Unlike that observer, the event and callback fire even when the body is null.
 */
package com.brivonex.login.service

import com.brivonex.basenet.RxObserver
import com.brivonex.login_export.data.FeldsherBaseInfo
import com.brivonex.login_export.event.UpdateInfoEvent
import com.brivonex.login_export.service.UserInfoLoadListener

import org.greenrobot.eventbus.EventBus

public class GetFeldsherBaseInfoObserver(val listener: UserInfoLoadListener, val imp: LoginServiceImp) : RxObserver<FeldsherBaseInfo>() {
    override fun onStart() {
        super.onStart()
        listener.onStart()
    }

    override fun onSucceed(info: FeldsherBaseInfo?) {
        info?.apply {
            val loginData = imp.getLoginData()
            loginData.account = info.account
            loginData.avatar = info.avatar
            loginData.createBy = info.createBy
            loginData.createTime = info.createTime
            loginData.email = info.email
            loginData.encryMode = info.encryMode
            loginData.id = info.id
            loginData.idCardNo = info.idCardNo
            loginData.invitationCode
            loginData.isDeleted = info.isDeleted
            loginData.nameAudited = info.nameAudited
            loginData.livenessAudited = info.livenessAudited
            loginData.password = info.password
            loginData.feldsherPhone = info.phone
            loginData.feldsherRealName = info.realName
            loginData.registerFrom = info.registerFrom
            loginData.registerType = info.registerType
            loginData.remark = info.remark
            loginData.sex = info.sex
            loginData.feldsherStatus = info.status
            loginData.updateBy = info.updateBy
            loginData.updateTime = info.updateTime
            loginData.userClassification = info.userClassification
            loginData.userName = info.userName
            loginData.userType = info.userType
            // invitationCode is overwritten only when the response has a non-empty one, so a
            // stored code survives a response that lacks it.
            if (!info.invitationCode.isNullOrEmpty()) {
                loginData.invitationCode = info.invitationCode
            }
            imp.updateLoginData(loginData)
        }
        EventBus.getDefault().post(UpdateInfoEvent(true))
        // The listener receives null rather than the response, so callers must read the stored
        // login data to get the values.
        listener.onSuccess(null)
    }

    override fun onError(code: Int, msg: String?) {
        super.onError(code, msg)
        listener.onError(code, msg)
    }

    override fun onCompleted() {

    }
}
