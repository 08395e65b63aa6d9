/*
 * Wraps the Weibo SDK's IWBAPI to start the SDK, share images and web links, run authorization,
 * and bind a Weibo account to the server. init or initSDK must run first; until then mWBApi is
 * null, and every action reports Weibo as not installed. Each public action passes through
 * nextEnable, which checks that the SDK object exists, the app is installed and the activity is
 * usable. The auth entry points store the caller's listener and a bind flag in fields just before
 * calling authorize. The shared AuthListener reads those fields when the result arrives, and in
 * bind mode it calls gotoBindWeiBo to post the token to the server.
 */
package com.brivonex.weibo.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.SdkListener
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.sina.weibo.sdk.share.WbShareCallback
import com.brivonex.basenet.NetHelper
import com.brivonex.basenet.RxObserver
import com.brivonex.database.keyvalue.DataUtil
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.login_export.service.LoginService
import com.brivonex.service.app.AppConfig
import com.brivonex.service.app.AppManager
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap
import com.brivonex.utils.os.AndroidUtil
import com.brivonex.ByteUtil
import com.brivonex.weibo.data.WeiboResult
import com.brivonex.weibo.net.WeiboRepository
import com.brivonex.weibo_export.constant.WeiBoConst
import com.brivonex.weibo_export.service.AccessTokenListener
import com.brivonex.weibo_export.service.WeiBoService

import io.reactivex.Observable

import java.util.UUID

/**
 * ARouter resolves this implementation by this path, so callers get it through navigation rather
 * than constructing it.
 */
@Route(path = "/weibo/WeiBoServiceImp")
class WeiBoServiceImp : WeiBoService {
    /**
     * Every later `!!` on this field is guarded by hasInstallWeiBo, either directly or through
     * nextEnable, which returns false while it is null.
     */
    var mWBApi: IWBAPI? = null
    /**
     * Read by AuthListener.onComplete. Only the bind dialog's confirm button sets it to true;
     * weiBoLogin and getAccessToken reset it to false, so a plain login never triggers the server
     * bind.
     */
    var isBindWeiBo = false
    /**
     * Holds one listener at a time: each authorize entry point overwrites it, so only the most
     * recent caller receives AuthListener callbacks.
     */
    var mAccessTokenListener: AccessTokenListener? = null
    override fun init(context: Context?) {
        // A missing flag reads as false, so the SDK stays uninitialized until initSDK is called,
        // which starts it without this check.
        if (DataUtil.getBoolean("HAS_PRIVACY_RIGHT", false)) {
            initWeiBoSdk(context)
        }
    }

    override fun initSDK(context: Context?) {
        initWeiBoSdk(context)
    }

    fun initWeiBoSdk(context: Context?) {
        // With a null context mWBApi keeps its previous value, null on first use.
        if (context == null) return
        val authInfo = AuthInfo(context, "YOUR_WEIBO_APP_KEY", "http://redirect.example", "invitation_write")
        try {
            mWBApi = WBAPIFactory.createWBAPI(context)
            // The registration outcome is only logged. If onInitFailure fires, mWBApi is still
            // non-null, so the checks below treat the SDK as available.
            mWBApi!!.registerApp(context, authInfo, object : SdkListener {
                override fun onInitSuccess() {
                    XLog.d("微博Sdk初始化成功")
                }

                override fun onInitFailure(e: Exception?) {
                    XLog.e("微博Sdk初始化失败")
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     *  true: 安装  false：未安装
     */
    override fun hasInstallWeiBo(needShowMsg: Boolean?): Boolean {
        if (mWBApi == null) {
            // Only an explicit true shows the toast; null and false stay silent.
            if (needShowMsg == true)
                ToastUtils.show("微博调用未初始化")
            return false
        }
        return mWBApi!!.isWBAppInstalled
    }

    override fun shareText(activity: Activity?, textContent: String?) {
        if (nextEnable(activity, textContent, "分享内容为空")) {

        }
    }

    override fun shareSingleImage(bitmap: Bitmap?, activity: Activity?) {
        // The content check here is only for a null bitmap.
        if (nextEnable(activity, bitmap, "分享图片为空")) {
            val weiboMessage = WeiboMultiMessage()
            val imageObject = ImageObject()
            imageObject.setImageData(bitmap)
            weiboMessage.imageObject = imageObject
            mWBApi!!.shareMessage(activity, weiboMessage, false)
        }
    }

    override fun shareH5Url(shareUrl: String?, title: String?, description: String?, coverBitmap: Bitmap?, activity: Activity?) {
        // Only the URL is required; title, description and cover may each be null.
        if (nextEnable(activity, shareUrl, "分享链接为空")) {
            val weiboMessage = WeiboMultiMessage()
            val textObject = TextObject()
            textObject.text = ""

            val webpageObject = WebpageObject()
            webpageObject.title = title
            webpageObject.actionUrl = shareUrl
            webpageObject.description = description
            if (coverBitmap != null) {
                // Scales to a fixed square regardless of aspect ratio, e.g. a 1080x720 cover
                // becomes 100x100 before being turned into bytes.
                val thumbBmp = Bitmap.createScaledBitmap(coverBitmap, mThumbSize, mThumbSize, true)
                webpageObject.thumbData = ByteUtil.bmpToByteArray(thumbBmp, true)
            }
            // A fresh random id is generated for every share call.
            webpageObject.identify = UUID.randomUUID().toString()
            webpageObject.defaultText = AndroidUtil.get().getAppName(AppConfig.application)
            weiboMessage.textObject = textObject
            weiboMessage.mediaObject = webpageObject
            mWBApi!!.shareMessage(activity, weiboMessage, false)
        }
    }

    override fun shareVideo(activity: Activity?) {
        if (nextEnable(activity, "", "分享视频为空")) {

        }
    }

    override fun startAuth(activity: Activity?) {
        // The token from this flow is only acknowledged with a toast and is not stored or
        // forwarded; weiBoLogin and getAccessToken are the entry points that pass it to a
        // listener.
        if (nextEnable(activity)) {
            mWBApi!!.authorize(activity, object : WbAuthListener {
                override fun onComplete(token: Oauth2AccessToken?) {
                    ToastUtils.show("授权成功")
                }

                override fun onError(e: UiError?) {
                    ToastUtils.show("授权失败")
                }

                override fun onCancel() {
                    ToastUtils.show("授权取消")
                }
            })
        }
    }

    override fun startClientAuth(activity: Activity?) {
        if (nextEnable(activity)) {
            // Same handling as startAuth, but through the SDK's client-only authorization.
            mWBApi!!.authorizeClient(activity, object : WbAuthListener {
                override fun onComplete(token: Oauth2AccessToken?) {
                    ToastUtils.show("授权成功")
                }

                override fun onError(e: UiError?) {
                    ToastUtils.show("授权失败")
                }

                override fun onCancel() {
                    ToastUtils.show("授权取消")
                }
            })
        }
    }

    override fun startWebAuth(activity: Activity?) {
        if (nextEnable(activity)) {
            // Same handling as startAuth, but through the SDK's web authorization.
            mWBApi!!.authorizeWeb(activity, object : WbAuthListener {
                override fun onComplete(token: Oauth2AccessToken?) {
                    ToastUtils.show("授权成功")
                }

                override fun onError(e: UiError?) {
                    ToastUtils.show("授权失败")
                }

                override fun onCancel() {
                    ToastUtils.show("授权取消")
                }
            })
        }
    }

    override fun bindWeiBo(activity: Activity?, listener: AccessTokenListener) {
        showBindWeiBoDialog(activity, listener)
    }

    fun showBindWeiBoDialog(activity: Activity?, listener: AccessTokenListener) {
        try {
            // The dialog is built on AppManager's top activity, not the activity argument; that
            // argument is used only for the authorization started after confirmation.
            val topActivity = AppManager.getInstance().topActivity
            CommDialog.Builder(topActivity)
                .setCancelableOutSide(false)
                .setTitle("温馨提示")
                .setContent("本次授权仅用于我们向您提供便捷同步文章的服务（具体指：将您授权的文章一键分发至您的微博账号），该授权不涉及调取、编辑、使用您微博账号发布的内容，您应对您在微博账号发布的内容负责，我们不对您发布内容的真实性、有效性、合法性等做任何的审核及保证。")
                .setNegativeButton("取消") {
                    it.dismiss()
                    // Cancel, a failed nextEnable on confirm, and an exception while building the
                    // dialog all end in listener.onCancel, so the caller gets a result on every
                    // dialog path that does not start authorization.
                    listener.onCancel()
                }
                .setPositiveButton("确定") {
                    if (nextEnable(activity)) {
                        // Both fields must be set before authorize so the AuthListener callback
                        // sees bind mode and the right listener.
                        isBindWeiBo = true
                        mAccessTokenListener = listener
                        mWBApi!!.authorize(activity, AuthListener())
                    } else {
                        listener.onCancel()
                    }
                    it.dismiss()
                }.show()
        } catch (ex: Exception) {
            listener.onCancel()
            ex.printStackTrace()
        }
    }


    override fun weiBoLogin(activity: Activity?, listener: AccessTokenListener) {
        if (nextEnable(activity)) {
            // Login mode: AuthListener reports the token but skips the server bind.
            isBindWeiBo = false
            mAccessTokenListener = listener
            mWBApi!!.authorize(activity, AuthListener())
        }
    }

    override fun getAccessToken(activity: Activity?, listener: AccessTokenListener) {
        if (nextEnable(activity)) {
            isBindWeiBo = false
            // Behaves the same as weiBoLogin.
            mAccessTokenListener = listener
            mWBApi!!.authorize(activity, AuthListener())
        }
    }

    override fun onWeiBoActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        // Passing false suppresses the not-initialized and not-installed toasts. The same intent
        // then goes to both the auth callback and the share result handler, so one entry point
        // covers both flows.
        if (nextEnable(activity, false)) {
            mWBApi!!.authorizeCallback(activity, requestCode, resultCode, data)
            onShareActivityResult(data)
        }
    }

    override fun onAuthActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        // Unlike onWeiBoActivityResult, this uses the default true, so missing-SDK toasts can
        // appear, and share results are not handled.
        if (nextEnable(activity)) {
            mWBApi!!.authorizeCallback(activity, requestCode, resultCode, data)
        }
    }

    override fun onShareActivityResult(data: Intent?) {
        // Uses the interface's default argument; the SDK object must exist and the app be
        // installed before the result intent is processed.
        if (!hasInstallWeiBo()) return
        mWBApi!!.doResultIntent(data, object : WbShareCallback {
            override fun onComplete() {
                ToastUtils.show("分享成功")
            }

            override fun onError(e: UiError?) {
                ToastUtils.show("分享失败")
            }

            override fun onCancel() {
                ToastUtils.show("分享取消")
            }
        })
    }

    fun gotoBindWeiBo(listener: AccessTokenListener, token: Oauth2AccessToken?) {
        // The token's expiry value is converted by WeiBoConst before being sent as an Int. A null
        // token sends null refreshToken, token and weiboUid.
        val expiresTime = WeiBoConst.expiresTimeFormat(token?.expiresTime).toInt()
        val body: HashMap<String, Any?> = getHashMap<String, Any?>()
        body["clientCode"] = "app_aiwen_doctor"
        body["expiresIn"] = expiresTime
        body["refreshToken"] = token?.refreshToken
        body["token"] = token?.accessToken
        body["weiboUid"] = token?.uid
        val rx = WeiboRepository().bindWeibo(JsonUtil.parseMapToJson(body))
        NetHelper.toSubscribe(rx, object : RxObserver<WeiboResult>() {
            // On success the listener is told first; then the cached login data from the
            // ARouter-resolved LoginService gets the returned uid and nickname and is marked as
            // bound.
            override fun onSucceed(weiboResult: WeiboResult?) {
                ToastUtils.show("绑定成功")
                listener.onSuccessRefresh()
                val loginService = ARouter.getInstance().navigation(LoginService::class.java)
                var loginData = loginService?.getLoginData()
                loginData?.weiboUid = weiboResult?.weiboUid
                loginData?.bindWeiBo = true
                loginData?.nickName = weiboResult?.nickName
                loginService.updateLoginData(loginData)
            }

            override fun onCompleted() {
            }

            // A null msg is forwarded as an empty string, so the listener always gets a failure callback.
            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                listener.onFailedRefresh(msg ?: "")
            }
        })
    }

    /**
     * content非空
     * 且 微博已安装，非finish
     */
    fun nextEnable(activity: Activity?, content: Any?, tipMsg: String?): Boolean {
        // The install and activity checks run first, so the tip toast appears only when those
        // pass.
        if (!nextEnable(activity)) {
            return false
        }
        // Only null is rejected; an empty string or empty object passes.
        if (content == null) {
            if (tipMsg != null)
                ToastUtils.show(tipMsg)
            return false
        }
        return true
    }

    /**
     * 微博已安装，非finish
     */
    fun nextEnable(activity: Activity?, needShowMsg: Boolean? = true): Boolean {
        if (!hasInstallWeiBo(needShowMsg)) {
            // When mWBApi is null and needShowMsg is true, the user sees both the not-initialized
            // toast from hasInstallWeiBo and this install prompt.
            if (needShowMsg == true)
                ToastUtils.show("请先安装微博App")
            return false
        }
        // A null or finishing activity fails silently, with no toast.
        if (activity == null)
            return false
        return !activity.isFinishing
    }

    /**
     * Side length in pixels of the shared web page thumbnail.
     */
    val mThumbSize: Int = 100

    /**
     * An inner class, so each callback reads the service's current listener and bind flag rather
     * than values captured when the listener was created.
     */
    inner class AuthListener : WbAuthListener {
        override fun onComplete(token: Oauth2AccessToken?) {
            mAccessTokenListener?.let {
                // onSuccessOauth always comes first; in bind mode the server bind follows with the
                // same listener.
                it.onSuccessOauth(token)
                if (isBindWeiBo) {
                    gotoBindWeiBo(it, token)
                }
            }
        }

        override fun onCancel() {
            mAccessTokenListener?.onCancel()
        }

        override fun onError(e: UiError?) {
            // A null error, or error code -7, produces no callback, so the listener gets neither
            // failure nor cancel in those cases.
            if (e != null) {
                if (e.errorCode == -7)
                    return
                mAccessTokenListener?.onFailedOauth()
            }
        }

    }

}
