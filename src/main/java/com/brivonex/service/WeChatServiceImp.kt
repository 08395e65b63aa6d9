/*
 * Connects the app's WeChatService interface to the WeChat open SDK. initWeChatSdk creates and
 * registers an IWXAPI handle, and each share, login, pay and launch method then builds an SDK
 * request object and passes it to api.sendReq. init creates the handle only when the stored
 * HAS_PRIVACY_RIGHT flag is true, while initSDK creates it without that check, so one of the two
 * must run first for the other calls to send anything. Most methods first check that the WeChat
 * app is installed and show a toast if it is not. Share requests get a timestamped transaction tag
 * from buildTransaction and a scene from getTargetScene.
 */
package com.brivonex.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.brivonex.ByteUtil
import com.brivonex.UserInfoActivity
import com.brivonex.database.keyvalue.DataUtil
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.wechat_export.service.WeChatService

import java.io.File

/**
 * Registered with ARouter under this path, so callers can look up the service by path instead of
 * by class.
 */
@Route(path = "/wechat/WeChatServiceImp")
class WeChatServiceImp : WeChatService {

    /**
     * Stays null until initWeChatSdk runs with a non-null context, and every request goes through
     * api?, so calls made before then send nothing.
     */
    @JvmField
    var api: IWXAPI? = null
    /**
     * Edge length in pixels of the square thumbnail; every thumbnail is scaled to 150x150 whatever
     * its aspect ratio, so a 1080x1920 image ends up stretched into a square.
     */
    @JvmField
    val THUMB_SIZE = 150

    override fun init(context: Context?) {
        // The default is false, so the SDK stays uninitialized until the flag has been stored as
        // true.
        val hasRight = DataUtil.getBoolean("HAS_PRIVACY_RIGHT", false)
        if (hasRight) {
            initWeChatSdk(context)
        }
    }

    /**
     * Unlike init, this creates the handle without reading the stored privacy flag.
     */
    override fun initSDK(context: Context?) {
        initWeChatSdk(context)
    }

    fun initWeChatSdk(context: Context?) {
        // With a null context, api is left as it was, so a handle created earlier stays in use.
        if (context == null) {
            return
        }
        // The handle is created and then registered under the same app id string.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        api!!.registerApp("YOUR_WECHAT_APP_ID")
    }

    override fun shareTextToWeChat(content: String?, shareScene: Int) {
        // The guard compares with false, so when api is null it passes, and the request built
        // below is then dropped by api?.sendReq.
        if (api?.isWXAppInstalled == false) {
            ToastUtils.show("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1App")
            return
        }
        // A null or empty string both stop the share before any request is built.
        if (content == null || content.isEmpty()) {
            ToastUtils.show("\u5206\u4eab\u5185\u5bb9\u4e3a\u7a7a\uff0c\u5206\u4eab\u5931\u8d25")
            return
        }

        // 初始化一个 WXTextObject 对象，填写分享的文本内容
        val textObj = WXTextObject()
        textObj.text = content

        // 用 WXTextObject 对象初始化一个 WXMediaMessage 对象
        val msg = WXMediaMessage()
        msg.mediaObject = textObj
        // The description repeats the shared text.
        msg.description = content
        msg.mediaTagName = ""

        val req = SendMessageToWX.Req()
        // The tag is "text" followed by the current time in milliseconds, so requests made at
        // different moments get different tags.
        req.transaction = buildTransaction("text")
        req.message = msg
        // The caller's integer is mapped to an SDK scene constant, and unknown values fall back to
        // the timeline.
        req.scene = getTargetScene(shareScene)
        api?.sendReq(req)
    }

    override fun shareImageToWeChat(imgBitmap: Bitmap?, imgPath: String?, shareScene: Int) {
        if (api?.isWXAppInstalled == false) {
            ToastUtils.show("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1App")
            return
        }
        if (imgBitmap == null && imgPath == null) {
            ToastUtils.show("\u5206\u4eab\u56fe\u7247\u4e3a\u7a7a\uff0c\u5206\u4eab\u5931\u8d25")
        }

        // A bitmap takes precedence, and imgPath is read only when imgBitmap is null.
        if (imgBitmap != null) {
            val imgObject = WXImageObject(imgBitmap)
            val msg = WXMediaMessage()
            msg.mediaObject = imgObject

            // The full bitmap is sent as the image, and a separate 150x150 scaled copy supplies
            // the thumbnail bytes.
            val bitmap = Bitmap.createScaledBitmap(imgBitmap, THUMB_SIZE, THUMB_SIZE, true)
            msg.thumbData = ByteUtil.bmpToByteArray(bitmap, true)

            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("img")
            req.message = msg
            req.scene = getTargetScene(shareScene)
            api?.sendReq(req)
        } else {
            if (imgPath == null) {
                return
            }
            val file = File(imgPath)
            // A path whose file does not exist stops the share, and the toast includes that path.
            if (!file.exists()) {
                ToastUtils.show(imgPath + "\u6587\u4ef6\u4e0d\u5b58\u5728")
                return
            }
            val imgObject = WXImageObject().apply {
                // In this branch the image is sent by file path and not as in-memory bitmap data.
                this.setImagePath(imgPath)
            }
            val msg = WXMediaMessage().apply {
                mediaObject = imgObject
            }
            // decodeFile returns null when the file cannot be decoded, and the message is then
            // sent without thumbData.
            val bmp = BitmapFactory.decodeFile(imgPath)
            if (bmp != null) {
                val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
                msg.thumbData = ByteUtil.bmpToByteArray(thumbBmp, true)
            }

            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("img")
            req.message = msg
            req.scene = getTargetScene(shareScene)
            api?.sendReq(req)
        }
    }

    override fun shareMusicToWeChat() {
        if (api?.isWXAppInstalled == false) {
            ToastUtils.show("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1App")
            return
        }

    }

    override fun shareVideoToWeChat() {
        if (api?.isWXAppInstalled == false) {
            ToastUtils.show("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1App")
            return
        }
    }

    override fun shareH5ToWeChat(url: String?, title: String?, description: String?, iconBitmap: Bitmap?, shareScene: Int) {
        if (api?.isWXAppInstalled == false) {
            ToastUtils.show("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1App")
            return
        }
        if (url == null || url.isEmpty()) {
            ToastUtils.show("\u5206\u4eab\u94fe\u63a5\u4e3a\u7a7a\uff0c\u5206\u4eab\u5931\u8d25")
            return
        }

        if (url != null) {
            val webPage = WXWebpageObject()
            webPage.webpageUrl = url
            val msg = WXMediaMessage(webPage)
            // An empty or null title or description leaves that field unset on the message.
            if (title != null && title.isNotEmpty()) {
                msg.title = title
            }
            if (description != null && description.isNotEmpty()) {
                msg.description = description
            }
            // The icon is optional, and without it the page is shared with no thumbnail.
            if (iconBitmap != null) {
                val bmp = Bitmap.createScaledBitmap(iconBitmap, THUMB_SIZE, THUMB_SIZE, true)
                msg.thumbData = ByteUtil.bmpToByteArray(bmp, true)
            }

            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("webpage")
            req.message = msg
            req.scene = getTargetScene(shareScene)
            api?.sendReq(req)
        }
    }

    override fun getWeChatToken() {
        if (api?.isWXAppInstalled == false) {
            ToastUtils.show("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1App")
            return
        }
        val req = SendAuth.Req()
        // Several scopes are requested in one comma-separated string, with a fixed state value.
        req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact"
        req.state = "none"
        api?.sendReq(req)
    }

    /**
     * No SDK request is made here; the four values are passed as extras to UserInfoActivity, which
     * is started from the given activity.
     */
    override fun getUserInfoFromWeChat(userOpenId: String, accessToken: String, refreshToken: String, scope: String, activity: Activity) {
        if (api?.isWXAppInstalled == false) {
            ToastUtils.show("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1App")
            return
        }
        val intent = Intent(activity, UserInfoActivity::class.java)
        intent.putExtra("openId", userOpenId)
        intent.putExtra("accessToken", accessToken)
        intent.putExtra("refreshToken", refreshToken)
        intent.putExtra("scope", scope)
        activity.startActivity(intent)
    }

    /**
     * The fields are copied as given, nulls included, and there is no installed-app check before
     * the request is sent.
     */
    override fun payByWeChat(appId: String?, partnerId: String?, prepayId: String?, nonceStr: String?, timeStamp: String?, packageValue: String?, sign: String?) {
        val req = PayReq()
        req.appId = appId
        req.partnerId = partnerId
        req.prepayId = prepayId
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.packageValue = packageValue
        req.sign = sign
        api?.sendReq(req)
    }

    override fun unRegisterWeChat() {
        if (api?.isWXAppInstalled == false) {
            ToastUtils.show("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1App")
            return
        }
        // The api field keeps its handle after unregistering.
        api?.unregisterApp()
    }

    override fun openWeChat() {
        if (api?.isWXAppInstalled == false) {
            ToastUtils.show("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1App")
            return
        }
        // The toast is shown only when openWXApp reports false; a null api skips both checks
        // silently.
        if (api?.openWXApp() == false) {
            ToastUtils.show("\u6253\u5f00\u5fae\u4fe1App\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u662f\u5426\u5df2\u7ecf\u5b89\u88c5\u5fae\u4fe1App")
            return
        }
    }

    override fun isInstalled(): Boolean {
        // This returns false only on a definite false from the SDK, so with a null api it returns
        // true.
        if (api?.isWXAppInstalled == false) {
            return false
        }
        return true
    }

    override fun loginByWeChat() {
        if (api?.isWXAppInstalled == false) {
            ToastUtils.show("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1App")
            return
        }
        val req = SendAuth.Req()
        // The login, service-message, activities-message and binding requests differ only in this
        // state string, which lets the auth response be told apart by flow.
        req.scope = "snsapi_userinfo"
        req.state = "STATUS_LOGIN"
        api?.sendReq(req)
    }

    override fun getWeChatCodeByMsgService() {
        if (api?.isWXAppInstalled == false) {
            ToastUtils.show("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1App")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "STATUS_SERVICE_MESSAGE"
        api?.sendReq(req)
    }

    override fun getWeChatCodeByMsgActivities() {
        if (api?.isWXAppInstalled == false) {
            ToastUtils.show("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1App")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "STATUS_ACTIVITIES_MESSAGE"
        api?.sendReq(req)
    }

    override fun bingWeChat() {
        if (api?.isWXAppInstalled == false) {
            ToastUtils.show("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1App")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "STATUS_BINDING"
        api?.sendReq(req)
    }

    override fun pullUpWeiChatSmallProgram(programOriginalId: String, path: String?) {
        // There is no installed-app check here; path may be null.
        val req = WXLaunchMiniProgram.Req();
        req.userName = programOriginalId // 填小程序原始id
        req.path = path   //拉起小程序页面的可带参路径
        api?.sendReq(req)
    }

    fun buildTransaction(type: String?): String {
        // A null type gives just the millisecond timestamp, and otherwise the type is prefixed, so
        // "img" becomes "img" followed by the milliseconds.
        return if (type == null) System.currentTimeMillis().toString() else "${type}${System.currentTimeMillis()}"
    }

    fun getTargetScene(shareScene: Int): Int {
        // 0 maps to session, 2 to favorites and 3 to a specified contact; 1 and any other value,
        // for example 5 or -1, map to the timeline.
        return when (shareScene) {
            0 -> SendMessageToWX.Req.WXSceneSession
            2 -> SendMessageToWX.Req.WXSceneFavorite
            3 -> SendMessageToWX.Req.WXSceneSpecifiedContact
            else -> SendMessageToWX.Req.WXSceneTimeline
        }
    }
}
