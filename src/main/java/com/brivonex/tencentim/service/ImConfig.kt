/*
 * Wraps the Tencent IM SDK singleton in one shared object. initIm registers the connection
 * listener and starts the SDK, and receiverMsg attaches the custom-message listener. getUserSig
 * fetches credentials through the view model and hands them to imLogin. Results flow back through
 * the single ImServiceListener given to setImServiceListener, and being kicked offline, an expired
 * ticket or certain login errors ask it for a new signature. unregisterIm detaches both listeners
 * before logging out.
 */
package com.brivonex.tencentim.service

import androidx.lifecycle.LifecycleOwner
import com.elvishew.xlog.XLog
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.service.app.AppConfig
import com.brivonex.tencentim.data.ImServiceEnum
import com.brivonex.tencentim.listener.ImServiceListener
import com.brivonex.tencentim.net.ImViewModel
import java.nio.charset.Charset

object ImConfig {
    /**
     * Only one receiver is held: each setImServiceListener call replaces the previous one, and
     * while it is null every event is dropped.
     */
    private var mImServiceListener: ImServiceListener? = null

    var needUnregister: Boolean = true

    private var simpleMsgListener: V2TIMSimpleMsgListener = object : V2TIMSimpleMsgListener() {
        // Each custom one-to-one payload is decoded as UTF-8 and forwarded as text; a null payload
        // is logged but not forwarded.
        override fun onRecvC2CCustomMessage(msgID: String?, sender: V2TIMUserInfo?, customData: ByteArray?) {
            XLog.d("收到自定义消息：msgId: $msgID $customData")
            super.onRecvC2CCustomMessage(msgID, sender, customData)
            if (customData != null) {
                val str = String(customData, Charset.forName("UTF-8"))
                XLog.d(str)
                mImServiceListener?.receiverMsgListener(str)
            }
        }
    }

    private var sdkListener: V2TIMSDKListener = object : V2TIMSDKListener() {
        override fun onConnecting() {
            XLog.d("正在连接到腾讯云服务器")
        }

        override fun onConnectSuccess() {
            XLog.d("已经成功连接到腾讯云服务器")
        }

        override fun onConnectFailed(code: Int, error: String?) {
            XLog.d("连接腾讯云服务器失败")
        }

        override fun onKickedOffline() {
            XLog.d("当前用户被踢下线")
            // Being kicked and an expired ticket both send the same request for a fresh signature,
            // leaving re-login to the listener.
            mImServiceListener?.needGetUserSig()
        }

        override fun onUserSigExpired() {
            XLog.d("登录票据已经过期")
            mImServiceListener?.needGetUserSig()
        }

        override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {
            XLog.d("当前用户的资料发生了更新")
        }
    }

    /**
     * 初始化IM
     */
    fun initIm() {
        val v2TIMSDKConfig = V2TIMSDKConfig()
        v2TIMSDKConfig.logLevel = 4
        // The listener is added before initSDK so it is already in place when initialisation
        // begins.
        V2TIMManager.getInstance().addIMSDKListener(sdkListener)
        V2TIMManager.getInstance().initSDK(AppConfig.application, BaseBuildConfig.imAppId, v2TIMSDKConfig)
    }

    fun removeListener() {
        V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener)
        V2TIMManager.getInstance().removeIMSDKListener(sdkListener)
    }


    /**
     *  IM注销
     */
    fun unregisterIm() {
        // Unlike removeListener, this also logs out, and the result of the logout is only logged,
        // never reported to the listener.
        V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener)
        V2TIMManager.getInstance().removeIMSDKListener(sdkListener)
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
                XLog.d("IM消息注销成功")
            }

            override fun onError(code: Int, desc: String?) {
                XLog.d("IM消息注销失败")
            }

        })
    }

    fun receiverMsg() {
        V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener)
    }

    /**
     * 获取UserSig
     */
    fun getUserSig(imViewModel: ImViewModel, imServiceEnum: ImServiceEnum, owner: LifecycleOwner) {
        // The observer is bound to owner's lifecycle. A successful response whose user id or token
        // is null or empty is ignored, so no login is attempted.
        imViewModel.getUserSig(imServiceEnum).observe(owner, {
            handleResponse(
                response = it,
                star = {
                },
                suc = {
                    val data = it.data
                    if (data?.imUserId.isNullOrEmpty() || data?.token.isNullOrEmpty()) {
                        return@handleResponse
                    }
                    imLogin(data!!.imUserId, data.token)
                },
                error = {
                    XLog.d(it.message)
                }
            )
        })

    }

    /**
     * tencent-im登录
     */
    fun imLogin(userId: String?, userSig: String?) {
        V2TIMManager.getInstance().login(userId, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                mImServiceListener?.imLoginSuccess(true)
                XLog.d("imsdk success")
            }

            // Failure is reported first. For the two listed codes the listener is also asked for a
            // new signature, so one failed login can produce both callbacks.
            override fun onError(code: Int, desc: String) {
                mImServiceListener?.imLoginSuccess(false)
                if (code == 6206 || code == 70001)
                    mImServiceListener?.needGetUserSig()
                XLog.d("imsdk failure, code:$code, desc:$desc")
            }
        })
    }


    fun setImServiceListener(imServiceListener: ImServiceListener) {
        mImServiceListener = imServiceListener
    }
}
