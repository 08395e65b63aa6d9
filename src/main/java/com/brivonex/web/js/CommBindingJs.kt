/*
 * Bridges calls from a web page's JavaScript into native screens and services. Each
 * @JavascriptInterface method takes the page's argument, usually JSON text, and reads optional
 * keys from it. It then either returns a value straight to the script or hands the work to the
 * hosting CommWebViewActivity on its UI thread. The object is built with an activity, a fragment
 * or both, and most actions are silently skipped when the activity is not a CommWebViewActivity.
 * State kept across calls includes reload settings and a toolbar button list that configNavigation
 * replaces and addBarButtonItem clears or extends before each toolbar redraw.
 */
package com.brivonex.web.js

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface

import cn.org.bjca.sdk.core.kit.BJCASDK

import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.course_export.event.ShareCourseEvent
import com.brivonex.course_export.event.SharePrefectureEvent
import com.brivonex.utils.device.DeviceUtil
import com.brivonex.doctor.sdk.utils.StringUtils
import com.brivonex.jump.JumpUtil
import com.brivonex.login_export.data.UserInfo
import com.brivonex.login_export.service.LoginService
import com.brivonex.login_export.service.UserInfoLoadListener
import com.brivonex.media.audio.RecorderHelper
import com.brivonex.service.app.AppConfig
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap
import com.brivonex.utils.os.AndroidUtil
import com.brivonex.web.data.Button
import com.brivonex.web.data.H5LoginInfoData
import com.brivonex.web.data.ToolbarData
import com.brivonex.web.ui.CommWebViewActivity

import doctor.electronic.prescription_export.constant.ElectronicConst
import doctor.electronic.prescription_export.constant.YwxManager

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

import wendu.dsbridge.CompletionHandler

class CommBindingJs(val activity: BaseBindingTitleActivity<*>? = null,val fragment: BaseBindingTitleFragment<*>? = null) {
    /**
     * URLs recorded by reloadDeploy. This class only appends to the list and never checks for
     * duplicates or clears it; the list is public so the host can read it.
     */
    var mNeedReloadUrlList: ArrayList<String> = arrayListOf()
    /**
     * Starts as true and is changed only by backNoFresh, and only when its payload carries
     * needReload.
     */
    var mNeedReload: Boolean = true
    /**
     * Toolbar buttons shared between configNavigation and addBarButtonItem; every redraw passes
     * the whole list to setToolbarButton.
     */
    private val mButtonList : ArrayList<Button> = arrayListOf()
    /**
     * 跳转到指定的页面
     */
    @JavascriptInterface
    fun gotoUrl(msg: Any?) {
        // A Kotlin null and an argument whose text is "null" both end the call before JSON
        // parsing.
        if (msg == null || msg.toString() == "null") {
            return
        }
        try {
            // A parse failure is caught below and only printed, and a payload without url does
            // nothing.
            val jsonObject = JSONObject(msg.toString())
            XLog.d(jsonObject.toString())
            if (jsonObject.has("url")) {
                val url = jsonObject.getString("url")
                JumpUtil.get().jumpTo(url)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
    /**
     * 设置返回上一页时是否需要刷新
     */
    @JavascriptInterface
    fun backNoFresh(msg: Any?) {
        if (msg == null || msg.toString() == "null") {
            return
        }
        try {
            val jsonObject = JSONObject(msg.toString())
            XLog.d(jsonObject.toString())
            if (jsonObject.has("needReload")) {
                // JSONObject.getBoolean accepts a boolean or the strings "true"/"false". Any other
                // value throws, which is caught, so the flag keeps its old value.
                mNeedReload = jsonObject.getBoolean("needReload")
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 记录需要刷新的页面地址
     */
    @JavascriptInterface
    fun reloadDeploy(msg: Any?) {
        if (msg == null || msg.toString() == "null") {
            return
        }
        try {
            val jsonObject = JSONObject(msg.toString())
            XLog.d(jsonObject.toString())
            if (jsonObject.has("needReloadUrl")) {
                val needReloadUrl = jsonObject.getString("needReloadUrl")
                // Every call appends, so sending the same URL twice stores it twice.
                mNeedReloadUrlList.add(needReloadUrl)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 在app内的网页页面打开指定地址
     */
    @JavascriptInterface
    fun openSystemBrowser(msg: Any?) {
        if (msg == null || msg.toString() == "null") {
            return
        }
        try {
            val jsonObject = JSONObject(msg.toString())
            XLog.d(jsonObject.toString())
            if (jsonObject.has("url")) {
                val url = jsonObject.getString("url")
                // Puts the URL in a bundle under h5_url and routes to the in-app web activity with
                // that bundle as the router_bundle extra.
                Bundle().apply {
                    putString("h5_url", url)
                }.also {
                    ARouter.getInstance().build("/web/CommWebViewActivity")
                        .withBundle("router_bundle", it).navigation()
                }
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 用系统浏览器打开指定地址
     */
    @JavascriptInterface
    fun goSystemBrowser(msg: Any?) {
        if (msg == null || msg.toString() == "null") {
            return
        }
        try {
            val jsonObject = JSONObject(msg.toString())
            // getString throws when url is missing; the exception is caught below and nothing
            // opens.
            val url = jsonObject.getString("url")
            // An empty URL is skipped, so no VIEW intent is built for it.
            if (StringUtils.isNotEmpty(url)) {
                //用浏览器将URL打开
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                (activity as? CommWebViewActivity)?.apply {
                    startActivity(intent)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 分享课程
     */
    @JavascriptInterface
    fun shareCourse(msg: Any?) {
        //课程id= coursesId
        //课程类型= coursesType
        //课程标题= curriculumTitle
        if (msg == null || msg.toString() == "null") {
            return
        }
        try {
            val jsonObject = JSONObject(msg.toString())
            XLog.d(jsonObject.toString())
            // Each field is optional and becomes null when its key is absent. getInt also converts
            // numeric strings, so {"coursesId":"12"} gives 12, while a non-numeric value throws
            // and abandons the whole share.
            val courseOrLiveId =
                if (jsonObject.has("coursesId")) jsonObject.getInt("coursesId") else null
            val courseType =
                if (jsonObject.has("coursesType")) jsonObject.getInt("coursesType") else null
            val shareTrack =
                if (jsonObject.has("sharePosition")) jsonObject.getString("sharePosition") else null//分享位置
            val curriculumTitle =
                if (jsonObject.has("curriculumTitle")) jsonObject.getString("curriculumTitle") else null

            // Sharing is handed to whichever EventBus subscriber handles ShareCourseEvent, and
            // nothing is posted if parsing failed.
            EventBus.getDefault().post(ShareCourseEvent(courseOrLiveId, courseType, curriculumTitle, shareTrack))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 分享专区
     */
    @JavascriptInterface
    fun sharePrefecture(msg: Any?) {
        //专区id= prefectureId
        if (msg == null || msg.toString() == "null") {
            return
        }
        try {
            val jsonObject = JSONObject(msg.toString())
            XLog.d(jsonObject.toString())
            // Same optional-key pattern as shareCourse: absent keys give null, and a bad integer
            // throws before any event is posted.
            val prefectureId =
                if (jsonObject.has("prefectureId")) jsonObject.getInt("prefectureId") else null
            val topicId = if (jsonObject.has("topicId")) jsonObject.getInt("topicId") else null
            val source = if (jsonObject.has("topicIdType")) jsonObject.getString("topicIdType") else null
            // topicIdType is passed as the event's third value, source.
            EventBus.getDefault().post(SharePrefectureEvent(prefectureId,topicId,source))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 分享直播
     */
    @JavascriptInterface
    fun shareStudio(msg: Any) {
        // The payload is only logged, and the host's shareStudio takes no arguments.
        XLog.d(msg.toString())
        (activity as? CommWebViewActivity)?.apply {
            // WebView calls JavaScript-interface methods off the main thread, so view work is
            // posted to the UI thread here and throughout this class.
            runOnUiThread {
                shareStudio()
            }
        }
    }

    /**
     * 回到主页
     */
    @JavascriptInterface
    fun gotoHome(msg: Any) {
        XLog.d(msg.toString())
        // The argument is ignored and navigation goes straight to the home page.
        JumpUtil.get().jumpToHomePage()
    }

    /**
     * 设置是否关闭APP内的网页页面
     */
    @JavascriptInterface
    fun closeWebViewPage(msg: Any) {
        if (msg.toString() == "null") {
            return
        }
        val jsonObject = JSONObject(msg.toString())
        XLog.d(jsonObject.toString())
        (activity as? CommWebViewActivity)?.apply {
            runOnUiThread {
                // When finishStatus is absent the value is false, so setFinishWebView(false) is
                // called.
                val isClose =
                    if (jsonObject.has("finishStatus")) jsonObject.getBoolean("finishStatus") else false
                setFinishWebView(isClose)
            }
        }
    }

    /**
     * 退出登陆
     */
    @JavascriptInterface
    fun loginNative(msg: Any) {
        XLog.d(msg.toString())
        // Looks up the login service through ARouter and logs out. The argument is only logged.
        ARouter.getInstance().navigation(LoginService::class.java)!!
            .loginOut()
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    fun closeCurrentPage(msg: Any) {
        XLog.d(msg.toString())
        // Only an activity host is finished; a bridge built with just a fragment does nothing
        // here.
        activity?.finish()
    }

    /**
     * 执行默认返回
     */
    @JavascriptInterface
    fun goBack(msg: Any) {
        XLog.d(msg.toString())
        (activity as? CommWebViewActivity)?.apply {
            runOnUiThread {
                goBack()
            }
        }
    }

    /**
     * 禁止默认返回时，先通知h5再执行默认操作
     */
    @JavascriptInterface
    fun turnOverBackControl(msg: Any, handler: CompletionHandler<String>) {
        // The handler is completed before any parsing, so the script always receives the echo
        // text, even when parsing fails or the host is not a CommWebViewActivity. For example,
        // {"backControlCommand":"x"} returns "turnOverBackControl
        // ========{"backControlCommand":"x"} [ asyn call]".
        handler.complete("turnOverBackControl ========$msg [ asyn call]")
        XLog.d(msg.toString())
        // Only an empty string stops here. The text "null" reaches JSONObject, which throws a
        // JSONException that is caught below.
        if (msg.toString().isEmpty()) {
            return
        }
        try {
            val jsonObject = JSONObject(msg.toString())
            // A missing key passes an empty string to setIsGoBack.
            val callMethod = if (jsonObject.has("backControlCommand")) jsonObject.getString("backControlCommand") else ""
            (activity as? CommWebViewActivity)?.apply {
                runOnUiThread {
                    setIsGoBack(callMethod)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /**
     * 检查是否支持当前app调用
     */
    @JavascriptInterface
    fun checkInApp(msg: Any): Boolean {
        XLog.d(msg.toString())
        // Always returns true, whatever the argument.
        return true
    }

    /**
     * 透传用户token跟userid给h5
     */
    @JavascriptInterface
    fun transmitLoginInfo(msg: Any?): String {
        XLog.d(msg.toString())
        val loginData = ARouter.getInstance().navigation(LoginService::class.java).getLoginData()
        val h5LoginInfoData = H5LoginInfoData()
        //需要透传助理token时直接返回
        (activity as? CommWebViewActivity)?.apply {
            if (mIsSendFeldsherToken){
                h5LoginInfoData.token = loginData.feldsherToken
                h5LoginInfoData.appType = "assistant"
                return JsonUtil.parseObjToJson(h5LoginInfoData)
            }
        }

        // Without an argument the token is always sessionId, and appType follows the build
        // configuration.
        if (msg == null || msg.toString() == "null") {
            h5LoginInfoData.token = loginData.sessionId
            if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
                h5LoginInfoData.appType = "doctor"
            }else{
                //助理app
                h5LoginInfoData.appType = "assistant"
            }
        }else{
            try {
                val jsonObject = JSONObject(msg.toString())
                //是否是医生app
                if (jsonObject.has("isDoctorApp")) {
                    val isDoctorApp = jsonObject.getBoolean("isDoctorApp")
                    if (isDoctorApp) {
                        h5LoginInfoData.token = loginData.sessionId
                        h5LoginInfoData.appType = "doctor"
                    } else {
                        //助理app
                        h5LoginInfoData.token = loginData.feldsherToken
                        h5LoginInfoData.appType = "assistant"
                    }
                }else{
                    h5LoginInfoData.token = loginData.sessionId
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // For example, {"isDoctorApp":false} yields the feldsherToken, appType "assistant", the
        // user id and source "android", serialized by JsonUtil.
        h5LoginInfoData.userId = loginData.userId
        h5LoginInfoData.source = "android"
        return JsonUtil.parseObjToJson(h5LoginInfoData)
    }

    /**
     * 透传app信息给h5
     */
    @JavascriptInterface
    fun transmitAppInfo(msg: Any?): String {
        XLog.d(msg.toString())
        val h5LoginInfoData = H5LoginInfoData()
        // Both branches read the same version name and differ only in appType.
        if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
            h5LoginInfoData.version = AndroidUtil.get().getAppVersionName(AppConfig.application)
            h5LoginInfoData.appType = "doctor"
        }else{
            //助理app
            h5LoginInfoData.version = AndroidUtil.get().getAppVersionName(AppConfig.application)
            h5LoginInfoData.appType = "assistant"
        }
        // The version code is sent as a string alongside the version name.
        h5LoginInfoData.versionNum = AndroidUtil.get().getAppVersionCode(AppConfig.application).toString()
        h5LoginInfoData.source = "android"
        return JsonUtil.parseObjToJson(h5LoginInfoData)
    }


    /**
     * Js 调服务request 权限 视频权限
     */
    @JavascriptInterface
    fun getDeviceAuth(msg: Any?) {
        if (msg == null || msg.toString() == "null") {
            return
        }
        try {
            // This local shadows the constructor property and holds the activity only when it is a
            // CommWebViewActivity; otherwise no permission is requested.
            val activity = if (activity is CommWebViewActivity) activity else null
            val jsonObject = JSONObject(msg.toString())
            XLog.d(jsonObject.toString())
            val callMethod = if (jsonObject.has("callMethod")) {
                jsonObject.getString("callMethod")
            } else ""
            // Only the presence of each key is checked, never its value. A payload with several
            // keys triggers one getPermissionX call per key, in the order video, audio, camera,
            // image, each with the same callMethod.
            if (jsonObject.has("video") && activity != null) {
                activity.getPermissionX("video", callMethod)
            }
            if (jsonObject.has("audio") && activity != null) {
                activity.getPermissionX("audio", callMethod)
            }
            if (jsonObject.has("camera") && activity != null) {
                activity.getPermissionX("camera", callMethod)
            }
            if (jsonObject.has("image") && activity != null) {
                activity.getPermissionX("image", callMethod)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 设置标题栏
     */
    @JavascriptInterface
    fun setTitle(msg: Any?) {
        if (msg == null || msg.toString() == "null") {
            return
        }
        try {
            val jsonObject = JSONObject(msg.toString())
            XLog.d(jsonObject.toString())
            // Each key is handled on its own, so a payload may change any subset of the title bar.
            if (jsonObject.has("hidden")) {
                val hidden = jsonObject.getBoolean("hidden")
                // When both an activity and a fragment are held, both are updated. The fragment
                // posts through its host activity, and this is skipped while the fragment has no
                // activity.
                activity?.apply {
                    runOnUiThread {
                        baseRootDelegate?.titleBar?.visibility = if (hidden) View.GONE else View.VISIBLE
                    }
                }
                fragment?.apply {
                    this.activity?.runOnUiThread {
                        baseRootDelegate?.titleBar?.visibility = if (hidden) View.GONE else View.VISIBLE
                    }
                }

            }
            if (jsonObject.has("title")) {
                val title = jsonObject.getString("title")
                activity?.apply {
                    runOnUiThread {
                        baseRootDelegate?.titleBar?.setTitle(title)
                    }
                }
                fragment?.apply {
                    this.activity?.runOnUiThread {
                        baseRootDelegate?.titleBar?.setTitle(title)
                    }
                }
            }
            // Applies only to an activity host. hiddenStateBar true calls initImmersionBar(false).
            if (jsonObject.has("hiddenStateBar")) {
                val hiddenStateBar = jsonObject.getBoolean("hiddenStateBar")
                activity?.apply {
                    runOnUiThread {
                        initImmersionBar(!hiddenStateBar)
                    }
                }
            }
            // Hides or shows both ivFinish and the title bar's left view together, and only for an
            // activity host.
            if (jsonObject.has("hiddenBackBtn")) {
                val hiddenBackBtn = jsonObject.getBoolean("hiddenBackBtn")
                activity?.apply {
                    runOnUiThread {
                        baseRootDelegate?.ivFinish?.visibility = if (hiddenBackBtn) View.GONE else View.VISIBLE
                        baseRootDelegate?.titleBar?.leftView?.visibility = if (hiddenBackBtn) View.GONE else View.VISIBLE
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 返回我的钱包
     */
    @JavascriptInterface
    fun backToMyWallet(msg: Any) {
        XLog.d(msg.toString())
        // The argument is only logged; navigation always goes to the same wallet route.
        ARouter.getInstance().build("/wallet/MyWalletActivity").navigation()

    }

    /**
     * 微博 认证
     */
    @JavascriptInterface
    fun appWeiboAuth(msg: Any?) {
        XLog.d(msg.toString())
        (activity as? CommWebViewActivity)?.apply {
            runOnUiThread {
                // The argument is only logged, and the host's bindWeiboAuth takes no data from it.
                bindWeiboAuth()
            }
        }
    }

    /**
     * 点击分享, 立即分享
     */
    @JavascriptInterface
    fun gotoShare(msg: Any) {
        XLog.d(msg.toString())
        (activity as? CommWebViewActivity)?.apply {
            runOnUiThread {
                // The raw payload text is passed to the dialog unparsed.
                showShareDialog(msg.toString())
            }
        }
    }

    /**
     * 立即更新用户信息
     */
    @JavascriptInterface
    fun updateUserInfo(msg: Any) {
        XLog.d(msg.toString())
        // Starts a fresh refresh with the retry count at zero.
        getUserInfo()
    }

    /**
     * 配置导航栏/tabBar样式
     */
    @JavascriptInterface
    fun configNavigation(msg: Any) {
        XLog.d("toolbar"+msg)

        // When parsing yields null, no title is set, but the list is still cleared and an empty
        // button list is still pushed to the toolbar.
        val parseJsonToObj = JsonUtil.parseJsonToObj(msg.toString(), ToolbarData::class.java)
        // Replaces, rather than extends, whatever addBarButtonItem added earlier.
        mButtonList.clear()
        parseJsonToObj?.apply {
            val buttons = buttons
            buttons?.apply {
                mButtonList.addAll(this)
            }
        }
        (activity as? CommWebViewActivity)?.apply {
            runOnUiThread {
                parseJsonToObj?.apply {
                    val titleItem = titleItem
                    titleItem?.apply {
                        setToolbarTitle(this)
                    }
                }
                // Runs on every call once the host is a CommWebViewActivity, so the toolbar always
                // mirrors mButtonList.
                setToolbarButton(mButtonList)
            }
        }
    }

    /**
     * Adds one toolbar button. When independentDisplay is true or missing, the list is cleared
     * first so the button appears alone; false appends it. For example, two calls with false show
     * two buttons, and a following call with true leaves one. An unparsable payload also clears
     * the list and adds nothing, emptying the toolbar.
     */
    @JavascriptInterface
    fun addBarButtonItem(msg: Any) {
        XLog.d("addBarButtonItem========$msg")
        val parseJsonToObj = JsonUtil.parseJsonToObj(msg.toString(), Button::class.java)
        if (parseJsonToObj?.independentDisplay == true||parseJsonToObj?.independentDisplay==null){
            mButtonList.clear()
        }
        parseJsonToObj?.apply {
            mButtonList.add(this)
        }
        (activity as? CommWebViewActivity)?.apply {
            runOnUiThread {
                setToolbarButton(mButtonList)
            }
        }
    }
    /**
     * Shows a loading dialog and asks the login service for the user's base info. On error it
     * hides the dialog and retries while retryTimes is below 2, so there are at most three
     * attempts (0, 1, 2), each showing the dialog again. On success it only hides the dialog. The
     * catch covers only exceptions thrown synchronously by the request call.
     */
    fun getUserInfo(retryTimes: Int = 0) {
        try {
            showLoadingDialog(activity,fragment)
            ARouter.getInstance().navigation(LoginService::class.java)
                .getUserBaseInfo(object : UserInfoLoadListener {
                    override fun onStart() {
                    }

                    override fun onError(loginCode: Int?, message: String?) {
                        dismissLoadingDialog(activity,fragment)
                        if (retryTimes < 2) {
                            getUserInfo(retryTimes + 1)
                        }
                    }

                    override fun onSuccess(userInfo: UserInfo?) {
                        dismissLoadingDialog(activity,fragment)
                    }
                })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 弹窗提示是否下载证书
     */
    @JavascriptInterface
    fun showDownloadCACertificateDialog(msg: Any) {
        // The name key becomes the callback method the dialog reports to; it is an empty string
        // when absent.
        val jsonObject = JSONObject(msg.toString())
        val callMethod = if (jsonObject.has("name")) jsonObject.getString("name") else ""
        (activity as? CommWebViewActivity)?.apply {
            runOnUiThread {
                showCADialog(callMethod)
            }
        }
    }

    /**
     * 进行CA下载
     */
    @JavascriptInterface
    fun downloadCACertificate(msg: Any) {
        XLog.d(msg.toString())
        val jsonObject = JSONObject(msg.toString())
        val callMethod = if (jsonObject.has("name")) jsonObject.getString("name") else ""
        XLog.d(jsonObject.toString())
        val phone = if (jsonObject.has("phone")) jsonObject.getString("phone") else ""
        val webActivity = activity as? CommWebViewActivity
        // An empty phone shows a toast and stops, and the toast appears only when the host is a
        // CommWebViewActivity.
        if (phone.isEmpty()) {
            webActivity?.showToast("手机号为空，无法下载证书")
            return
        }
        webActivity?.apply {
            runOnUiThread {
                // Both the phone and the callback name are passed on to the host's download flow.
                gotoDownloadCaBack(phone,callMethod)
            }
        }
    }

    /**
     * 更新证书
     */
    @JavascriptInterface
    fun updateCACertificate(msg: Any) {
        (activity as? CommWebViewActivity)?.apply {
            runOnUiThread {
                // The client id is resolved from BaseBuildConfig.yXWClientId, and the SDK's result
                // string is shown through ElectronicConst.showMessage.
                val clientId = YwxManager.getClientId(this, BaseBuildConfig.yXWClientId)
                BJCASDK.getInstance().certUpdate(this, clientId) { result: String -> ElectronicConst.showMessage(result) }
            }
        }
    }

    /**
     * 本地是否存在证书
     */
    @JavascriptInterface
    fun checkCACertificateExists(msg: Any): Boolean {
        // The SDK's answer is returned synchronously to the script, and the argument is not read.
        return BJCASDK.getInstance().existsCert(activity as? CommWebViewActivity)
    }

    /**
     * 查看证书
     */
    @JavascriptInterface
    fun checkCACertificate(msg: Any) {
        XLog.d(msg.toString())
        (activity as? CommWebViewActivity)?.apply {
            runOnUiThread {
                val clientId = YwxManager.getClientId(this, BaseBuildConfig.yXWClientId)
                // Uses the same client-id lookup as updateCACertificate and shows the SDK's result
                // message.
                BJCASDK.getInstance().showCertActivity(this, clientId) { result: String -> ElectronicConst.showMessage(result) }
            }
        }
    }

    /**
     * 清除本地证书
     */
    @JavascriptInterface
    fun deleteCACertificate(msg: Any) {
        XLog.d(msg.toString())
        val jsonObject = JSONObject(msg.toString())
        val callMethod = if (jsonObject.has("name")) jsonObject.getString("name") else ""
        (activity as? CommWebViewActivity)?.apply {
            runOnUiThread {
                // A null or empty result from clearCert shows the failure toast, and anything else
                // shows the success toast.
                val result = BJCASDK.getInstance().clearCert(this)
                val callBackMessage = getHashMap()
                if (result.isNullOrEmpty()) {
                    showToast("清除本地证书操作失败，当前没有本地证书！")
                } else {
                    showToast("证书已删除，请重新下载")
                }
                // When a name was given, status 0 is sent back whichever toast was shown.
                if (callMethod.isNotEmpty()) {
                    callBackMessage["status"] = 0
                    val callBackMsg = callBackMessage.toString()
                    callbackToH5(callBackMsg, callMethod)
                }
            }
        }
    }

    /**
     * 签名
     */
    @JavascriptInterface
    fun settingSign(msg: Any) {
        XLog.d(msg.toString())
        // An empty or "null" argument is tolerated and leaves callMethod empty, so the result is
        // only shown and not relayed to the page.
        val callMethod = if (msg.toString().isNotEmpty() && msg.toString() != "null") {
            val jsonObject = JSONObject(msg.toString())
            if (jsonObject.has("name")) jsonObject.getString("name") else ""
        } else ""
        (activity as? CommWebViewActivity)?.apply {
            runOnUiThread {
                val clientId = YwxManager.getClientId(this, BaseBuildConfig.yXWClientId)
                // The SDK result is always shown, and it is forwarded to the page only when a
                // callback name exists.
                BJCASDK.getInstance().drawStamp(this, clientId) { result: String ->
                    ElectronicConst.showMessage(result)
                    if (callMethod.isNotEmpty()) {
                        this.callbackToH5(result, callMethod)
                    }
                }
            }
        }
    }

    /**
     * 修改证书密码
     */
    @JavascriptInterface
    fun setCAPassword(msg: Any) {
        XLog.d(msg.toString())
        val jsonObject = JSONObject(msg.toString())
        val callMethod = if (jsonObject.has("name")) jsonObject.getString("name") else ""
        (activity as? CommWebViewActivity)?.apply {
            runOnUiThread {
                val clientId = YwxManager.getClientId(this, BaseBuildConfig.yXWClientId)
                // Same flow as settingSign: the result is shown, then relayed to the page when a
                // name was given.
                BJCASDK.getInstance().certResetPin(this, clientId) { result: String ->
                    ElectronicConst.showMessage(result)
                    if (callMethod.isNotEmpty()) {
                        this.callbackToH5(result, callMethod)
                    }
                }
            }
        }
    }

    /**
     * 开启语音录制
     */
    @JavascriptInterface
    fun startRecorder(msg: Any) {
        XLog.d("startRecorder========$msg")
        val jsonObject = JSONObject(msg.toString())
        // Limits default to 60 and 1 seconds and are read as doubles, so {"maxSecond":30} records
        // up to 30 seconds.
        val maxSecond = if (jsonObject.has("maxSecond")) jsonObject.getDouble("maxSecond") else 60.00
        val minSecond = if (jsonObject.has("minSecond")) jsonObject.getDouble("minSecond") else 1.00
        (activity as? CommWebViewActivity)?.apply {
            runOnUiThread {
                startRecorder(maxSecond,minSecond)
            }
        }
    }

    /**
     * 结束语音录制
     */
    @JavascriptInterface
    fun endRecorder(msg: Any?) {
        XLog.d("addBarButtonItem========$msg")
        // Goes straight to RecorderHelper, so it works whatever the host is.
        RecorderHelper.finishRecord()
    }

    /**
     * 取消语音录制
     */
    @JavascriptInterface
    fun cancelRecorder(msg: Any?) {
        XLog.d("addBarButtonItemRe=====$msg")
        // Cancels through RecorderHelper directly, without the host activity.
        RecorderHelper.cancelRecord()
    }

    /**
     * 保存图片
     */
    @JavascriptInterface
    fun saveImage(msg: Any?) {
        XLog.d("saveImage========$msg")
        val jsonObject = JSONObject(msg.toString())
        // A missing qrCodeUrl passes an empty string. The extra true argument is the only
        // difference from downloadFile's saveImage call.
        val qrCodeUrl = if (jsonObject.has("qrCodeUrl")) jsonObject.getString("qrCodeUrl") else ""
        (activity as? CommWebViewActivity)?.apply {
            runOnUiThread {
                saveImage(qrCodeUrl, true)
            }
        }
    }

    /**
     * 显示二维码图片弹窗
     */
    @JavascriptInterface
    fun showAndSaveQRCodeImage(msg: Any?) {
        XLog.d("saveImage========$msg")
        val jsonObject = JSONObject(msg.toString())
        // The URL goes to a dialog instead of being saved directly.
        val qrCodeUrl = if (jsonObject.has("qrCodeUrl")) jsonObject.getString("qrCodeUrl") else ""
        (activity as? CommWebViewActivity)?.apply {
            runOnUiThread {
                showQRCodeDialog(qrCodeUrl)
            }
        }
    }
    @JavascriptInterface
    fun downloadFile(msg: Any?) {
        XLog.d("downloadFile========$msg")
        val jsonObject = JSONObject(msg.toString())
        // A missing url passes an empty string to saveImage, which is called with its default
        // arguments.
        val url = if (jsonObject.has("url")) jsonObject.getString("url") else ""
        val type = if (jsonObject.has("type")) jsonObject.getString("type") else ""
        (activity as? CommWebViewActivity)?.apply {
            runOnUiThread {
                if (type=="image"){
                    saveImage(url)
                }else{
                    saveImage(url)
                }
            }
        }
    }



    /**
     * 选择图片
     */
    @JavascriptInterface
    fun selectImage(msg: Any?) {
        XLog.d("selectImage========$msg")
        val jsonObject = JSONObject(msg.toString())
        // The host takes a single-select flag, so multiple is inverted:
        // {"multiple":true,"maxCount":9} calls selectImg(false, 9, true).
        val multiple = if (jsonObject.has("multiple")) jsonObject.getBoolean("multiple") else false
        val maxCount = if (jsonObject.has("maxCount")) jsonObject.getInt("maxCount") else 1
        val showCamera = if (jsonObject.has("showCamera")) jsonObject.getBoolean("showCamera") else true
        (activity as? CommWebViewActivity)?.apply {
            runOnUiThread {
                selectImg(!multiple,maxCount,showCamera)
            }
        }
    }

    /**
     * 拍照权限
     */
    @JavascriptInterface
    fun takePhotoApi(msg: Any?) {
        (activity as? CommWebViewActivity)?.apply {
            runOnUiThread {
                // The argument is ignored, and the request always uses the same tag.
                reqTakePhotoPermission("WEB_REQ_PERMISSION")
            }
        }
    }

    /**
     * 获取唯一标识
     */
    @JavascriptInterface
    fun getDeviceUDID(msg: Any?): String {
        XLog.d("getDeviceUDID========$msg")
        // The id is returned directly to the script.
        return DeviceUtil.getUniqueDeviceId()
    }

    /**
     * 清除WebView缓存
     */
    @JavascriptInterface
    fun clearCache(msg: Any?): String {
        (activity as? CommWebViewActivity)?.apply {
            runOnUiThread {
                // The method returns "" right away, before the posted cache clearing has run.
                cleanAllWebViewCache()
            }
        }
        return ""
    }


    /**
     * When both an activity and a fragment are passed, each shows its own dialog. The fragment
     * path runs only while the fragment has a host activity; getUserInfo passes the constructor's
     * properties.
     */
    fun showLoadingDialog(
        activity: BaseBindingTitleActivity<*>?,
        fragment: BaseBindingTitleFragment<*>?
    ) {
        activity?.apply {
            runOnUiThread {
                showLoadingDialog()
            }
        }
        fragment?.let { baseFragment ->
            baseFragment.activity?.runOnUiThread {
                baseFragment.showLoadingDialog()
            }
        }
    }

    /**
     * Mirrors showLoadingDialog, so every dialog it opened is hidden through the same activity and
     * fragment paths.
     */
    fun dismissLoadingDialog(
        activity: BaseBindingTitleActivity<*>?,
        fragment: BaseBindingTitleFragment<*>?
    ) {
        activity?.apply {
            runOnUiThread {
                dismissLoadingDialog()
            }
        }
        fragment?.let { baseFragment ->
            baseFragment.activity?.runOnUiThread {
                baseFragment.dismissLoadingDialog()
            }
        }
    }


}
