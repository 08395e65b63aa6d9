/*
 * Implements PushService as a routable service that registers the device with the push SDK and,
 * once registration returns a token, uploads that token to one of two backends. savePushToken
 * starts the flow, and the SDK callback hands the token to savePushTokenToService, which builds a
 * JSON body and picks the endpoint by app type. init does nothing, so registration only happens
 * when savePushToken is called.
 */
package com.brivonex.push.service

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.elvishew.xlog.XLog
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.NetHelper
import com.brivonex.basenet.RxObserver
import com.brivonex.push.net.PushRepository
import com.brivonex.push_export.service.PushService
import com.brivonex.service.app.AppConfig
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

@Route(path = "/push/PushServiceImp")
class PushServiceImp : PushService{
    val mRepository by lazy { PushRepository() }

    override fun init(context: Context?) {
    }

    override fun unRegisterPush() {
        XGPushManager.unregisterPush(AppConfig.application)
    }

    override fun getPushToken(): String? {
        return XGPushConfig.getToken(AppConfig.application)
    }

    override fun savePushToken() {
        XGPushManager.registerPush(
            AppConfig.application,
            object : XGIOperateCallback {
                override fun onSuccess(data: Any?, flag: Int) {
                    // A null data on success is ignored; a non-null value is cast to String, which
                    // throws if the SDK passes another type.
                    data?.let {
                        XLog.d("信鸽token: $it")
                        savePushTokenToService(it as String)
                    }
                }

                override fun onFail(data: Any?, errCode: Int, msg: String?) {
                    XLog.e("信鸽注册失败，错误码：$errCode，错误信息：$msg")
                }
            })
    }

    fun savePushTokenToService(deviceToken: String) {
        val params = getHashMap()
        params["deviceToken"] = deviceToken
        params["source"] = "android"

        val paramsJson = JsonUtil.parseMapToJson(params)

        // Doctor app builds post to the main API; all other builds use the feldsher API.
        val observable = if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
            mRepository.savePushToken(paramsJson)
        } else {
            mRepository.saveFeldsherPushToken(paramsJson)
        }
        // Errors are logged after the base handling; success is only logged, and completion does
        // nothing.
        NetHelper.toSubscribe(observable, object : RxObserver<Any>() {
            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                XLog.e("code: $code, message: $message")
            }

            override fun onSucceed(data: Any?) {
                XLog.d("addPushToken onSucceed")
            }

            override fun onCompleted() {
            }
        })
    }
}
