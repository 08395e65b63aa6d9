/*
 * Receives WeChat open SDK results, shows a toast, may navigate, then closes itself. onCreate and
 * onNewIntent hand the intent to the IWXAPI, which calls back onReq or onResp. Authorization
 * responses carrying a code are routed by their state string to a login, account-binding or
 * message-settings screen.
 */
package com.brivonex.doctor.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.brivonex.toast.comm.ToastUtils

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    /**
     * Set in onCreate; onNewIntent relies on that, since reading an unset lateinit throws.
     */
    lateinit var api: IWXAPI


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")

        // An exception here is only printed, so finish is not reached from this path.
        try {
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so getIntent returns the newest one; unlike onCreate, a
        // failure here is not caught.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    /**
     * Requests are not processed; the activity simply closes.
     */
    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        val result: String
        when (resp.type) {
            // 授权
            1 -> {
                // The cast assumes this type always arrives as SendAuth.Resp; any other class
                // would throw.
                val authResp = resp as SendAuth.Resp
                // Only three error codes get a message; any other, including success, leaves
                // result empty.
                result = when (resp.errCode) {
                    BaseResp.ErrCode.ERR_UNSUPPORT -> "不支持错误"
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> "拒绝授权"
                    BaseResp.ErrCode.ERR_USER_CANCEL -> "取消授权"
                    else -> ""
                }
                val code = authResp.code
                XLog.d("CODE: $code")
                // Without a code the flow ends here, e.g. a user cancel toasts the cancel text,
                // and an unmatched error code toasts the empty-code text.
                if (code.isNullOrEmpty()) {
                    ToastUtils.show(if (result.isEmpty()) "微信授权Code为空" else result)
                    finish()
                    return
                }
                val state = authResp.state
                // A null or unlisted state navigates nowhere; both message states open the same
                // screen, told apart by WE_CHAT_TYPE.
                if(state != null) {
                    when (state) {
                        "STATUS_LOGIN" -> {
                            // 授权后登陆
                            ARouter.getInstance().build("/login/LoginActivity")
                                .withString("WE_CHAT_CODE", code).navigation()
                        }
                        "STATUS_BINDING" -> {
                            // 绑定微信账号
                            ARouter.getInstance().build("/mine/UserAccountInfoActivity")
                                .withString("WE_CHAT_CODE", code).navigation()
                        }
                        "STATUS_ACTIVITIES_MESSAGE" -> {
                            // 活动消息
                            ARouter.getInstance().build("/message/MsgSettingActivity")
                                .withString("WE_CHAT_CODE", code).withString("WE_CHAT_TYPE",
                                    "STATUS_ACTIVITIES_MESSAGE").navigation()
                        }
                        "STATUS_SERVICE_MESSAGE" -> {
                            // 服务消息
                            ARouter.getInstance().build("/message/MsgSettingActivity")
                                .withString("WE_CHAT_CODE", code).withString("WE_CHAT_TYPE",
                                    "STATUS_SERVICE_MESSAGE").navigation()
                        }
                    }
                }
            }
            // 支付
            5 -> {
                // Always non-empty, so every payment response produces a toast.
                result = when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> "支付成功"
                    else -> "支付失败"
                }
            }

            // 分享
            2 ->
                result = when (resp.errCode) {
                    // Only ERR_OK reports success; any other code not listed here reports failure.
                    BaseResp.ErrCode.ERR_UNSUPPORT -> "不支持错误"
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> "分享被拒绝"
                    BaseResp.ErrCode.ERR_USER_CANCEL -> "分享取消"
                    BaseResp.ErrCode.ERR_OK -> "分享成功"
                    else -> "分享失败"
                }
            else -> result = ""
        }
        // After an authorization with a code, result is non-empty only if one of the three error
        // codes came with it.
        if (result.isNotEmpty()) {
            ToastUtils.show(result)
        }
        finish()
    }

}
