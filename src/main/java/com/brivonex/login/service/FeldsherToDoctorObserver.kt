/*
 * Acts as the first step of switching into a doctor's account with FeldsherRightData. It checks
 * the right's status, and only when it is 1 does it send an assistant-auth request whose response
 * goes to FeldsherToDoctorLoginObserver. Each later step gets the same UserInfoLoadListener and
 * rights. Every refusal here ends in listener.onError with code -1.
 */
package com.brivonex.login.service

import com.brivonex.basenet.NetHelper
import com.brivonex.basenet.RxObserver
import com.brivonex.login_export.data.FeldsherRightData
import com.brivonex.login_export.service.UserInfoLoadListener
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

public class FeldsherToDoctorObserver(val listener: UserInfoLoadListener, val docId: String, val roleCode: String, val activityId: String?, val imp: LoginServiceImp) : RxObserver<FeldsherRightData>() {
    override fun onStart() {
        super.onStart()
        listener.onStart()
    }

    override fun onSucceed(info: FeldsherRightData?) {
        if (info == null) {
            listener.onError(-1, "数据有误")
        } else {
            // Statuses 0, 2 and 3 each end with code -1 and a fixed message: applied but not yet
            // authorised by the doctor, authorisation revoked, and authorisation expired. Any
            // value outside 0–3 gives no callback at all.
            when (info.status) {
                0 -> {
                    listener.onError(-1, "已申请，但医生还未授权")
                }
                2 -> {
                    listener.onError(-1, "授权已解除")
                }
                3 -> {
                    listener.onError(-1, "授权已失效")
                }
                1 -> {
                    //判断后调用验证方法
                    val map = getHashMap()
                    map.put("doctorId", docId)
                    map.put("roleCode", roleCode)
                    map.put("source", "SOURCE_ANDROID")
                    if (!activityId.isNullOrEmpty()) {
                        map.put("activityId", activityId)
                    }
                    val observable = imp.mRepository.assistantAuth(JsonUtil.parseMapToJson(map))
                    NetHelper.toSubscribe(observable, FeldsherToDoctorLoginObserver(listener, imp, info))
                }
                else -> {

                }
            }
        }
    }

    override fun onError(code: Int, msg: String?) {
        super.onError(code, msg)
        listener.onError(code, msg)
    }

    override fun onCompleted() {

    }
}
