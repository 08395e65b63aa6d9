/*
 * Implements the login module's routed LoginService. It keeps the current user's LoginData in
 * memory and as JSON under "login_info", and answers login, role, phone and permission questions
 * from it. Logout records statistics, unregisters WeChat and push, and wipes storage while
 * restoring chosen keys; a number prefetch then picks the quick or the normal login screen.
 * Feldsher rights are stored as JSON under "FELDSHER_RIGHT" and checked by walking a menu tree up
 * to five levels deep. Network methods subscribe repository observables through NetHelper, with
 * observers that mostly receive this service. init should run first, because navigation uses the
 * stored context.
 */
package com.brivonex.login.service

import android.content.Context
import android.content.Intent
import android.os.Bundle

import cn.org.bjca.sdk.core.kit.BJCASDK

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.NetHelper
import com.brivonex.database.keyvalue.DataUtil
import com.brivonex.login.net.LoginRepository
import com.brivonex.login.ui.quick.QuickLoginConfig
import com.brivonex.login_export.constant.LoginConst
import com.brivonex.login_export.data.FeldsherRightData
import com.brivonex.login_export.data.LoginData
import com.brivonex.login_export.service.CheckDoctorAuthListener
import com.brivonex.login_export.service.DoctorAudiInfoListener
import com.brivonex.login_export.service.LoginService
import com.brivonex.login_export.service.SupplementaryInfoListener
import com.brivonex.login_export.service.UserBindingInfoListener
import com.brivonex.login_export.service.UserInfoLoadListener
import com.brivonex.push_export.service.PushService
import com.brivonex.service.app.AppConfig
import com.brivonex.statistics.StatisticsUtil
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap
import com.brivonex.wechat_export.service.WeChatService

import doctor.electronic.prescription_export.constant.YwxManager

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * 登录模块对外接口实现
 */
@Route(path = "/login/LoginServiceImp")
class LoginServiceImp : LoginService {

    /**
     * Context handed to ARouter navigation in gotoQuickLogin and gotoCommLogin; it stays null
     * until init is called.
     */
    private var mContext: Context? = null
    /**
     * In-memory user copy, set only by updateLoginData; getLoginData returns it before touching
     * storage.
     */
    private var mLoginData: LoginData? = null
    /**
     * Created on first access; every request method here takes its observable from this
     * repository.
     */
    val mRepository: LoginRepository by lazy {
        LoginRepository()
    }

    override fun init(context: Context?) {
        mContext = context
    }

    /**
     * BaseBuildConfig.isDoctorApp picks which token counts: the doctor app checks the session id,
     * any other app the feldsher token. A null or empty token means not logged in.
     */
    override fun isLogin(): Boolean {
        if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
            if (getToken().isNullOrEmpty()) {
                return false
            }
        } else {
            if (getFeldsherToken().isNullOrEmpty()) {
                return false
            }
        }
        return true
    }

    /**
     * 登出清除数据
     */
    override fun loginOut(path: String?, extra: Bundle?) {
        // 登出统计
        StatisticsUtil.loginOut()
        // 移除微信绑定
        val weChatService = ARouter.getInstance().navigation(WeChatService::class.java)
        // WeChat is unregistered only when isInstalled reports true; push below is unregistered
        // unconditionally.
        if (weChatService.isInstalled()) {
            weChatService.unRegisterWeChat()
        }
        // 注销推送
        val pushService = ARouter.getInstance().navigation(PushService::class.java)
        pushService.unRegisterPush()
        // 清除登陆信息
        clearUserInfo()
        // This key is removed after clearUserInfo has already cleared storage and restored its
        // kept keys.
        DataUtil.removeValueByKey("SAVE_IDENTY_DOCTOR_UPGRADE_KEY")
        // Passing true marks the login screen as opened by a logout; the prefetch outcome then
        // decides which login activity opens.
        queryPrefetchNumber(path, extra, true)
    }

    /**
     * 获取医生接口鉴权token
     */
    override fun getToken(): String? {
        // The session id acts as the doctor's request token.
        return getLoginData().sessionId
    }

    /**
     * 获取赤脚医生 token
     */
    override fun getFeldsherToken(): String? {
        return getLoginData().feldsherToken
    }

    /**
     * 获取医生用户id
     */
    override fun getUserId(): String {
        // Returns an empty string rather than null when no user id is stored.
        return getLoginData().userId ?: ""
    }

    /**
     * 返回是否绑定手机号码
     */
    override fun isBindPhone(): Boolean {
        return getLoginData().checkBindPhobe
    }

    /**
     * 返回是否有开处方权限
     */
    override fun hasPrescriptionRight(): Boolean {
        val loginData = getLoginData()
        // Both flags must be exactly true, so null counts as false. For example, switch true with
        // ability null gives false.
        return loginData.prescriptionRightSwitch == true && loginData.prescriptionAbility == true
    }

    /**
     * 返回医生绑定的手机号码
     */
    override fun getUserPhone(): String {
        return getLoginData().phone ?: ""
    }

    /**
     * 返回赤脚绑定的手机号码
     */
    override fun getFeldsherPhone(): String {
        return getLoginData().feldsherPhone ?: ""
    }

    /**
     * 动态获取当前身份Code
     * 身份过期时返回E，否则返回审核状态，没有时返回空串
     */
    override fun getUserState(): String {
        // An annual audit status of "EXPIRE" overrides everything and yields "E". Otherwise
        // auditStatus is returned, or "" when it is absent.
        return if (!getLoginData().annualAuditRecordStatus.isNullOrEmpty() &&
            getLoginData().annualAuditRecordStatus == "EXPIRE") { // 表示身份过期了
            "E"
        } else {
            getLoginData().auditStatus ?: ""
        }
    }

    /**
     * 获取当前登录用户信息
     */
    override fun getLoginData(): LoginData {
        // The memory copy wins whenever updateLoginData has set a non-null value.
        var loginData = mLoginData
        if (loginData != null) {
            return loginData
        }

        // Storage fallback: an empty stored string gives a blank LoginData, and a parse that
        // returns null does too. The parsed object is not assigned to mLoginData, so each call
        // parses again until updateLoginData runs.
        val result = DataUtil.getString("login_info", "")
        loginData = if (result != null && result.isEmpty()) {
            LoginData()
        } else {
            JsonUtil.parseJsonToObj(result, LoginData::class.java) ?: LoginData()
        }
        return loginData
    }

    /**
     * 保存用户数据
     */
    override fun updateLoginData(data: LoginData?) {
        // The old entry is removed first, so passing null leaves no stored user. Non-null data
        // becomes the memory copy and is written back as JSON under the same key.
        DataUtil.removeValueByKey("login_info")
        mLoginData = data
        if (data != null) {
            val mLoginInfo = JsonUtil.parseObjToJson(data)
            DataUtil.setString("login_info", mLoginInfo)
        }
    }

    override fun isBindWeiBo(): Boolean {
        return getLoginData().bindWeiBo
    }

    override fun getWeiBoNickName(): String {
        return getLoginData().weiboNickName ?: ""
    }

    // 获取QuickLoginConfig实例(单例模式)
    // 预取号
    override fun queryPrefetchNumber(routerPath: String?, routerBundle: Bundle?, loginOut: Boolean) {
        // Number prefetch decides the login path. Success opens the one-key login activity, and
        // failure opens the account or SMS login. Both branches forward the route path, the bundle
        // and the logout flag unchanged.
        QuickLoginConfig.get().getQuickLogin()
            .prefetchMobileNumber(object : QuickLoginPreMobileListener {
                override fun onGetMobileNumberSuccess(token: String?, mobileNumber: String?) {
                    XLog.d("预取号成功,可一键登录token: $token, mobileNumber: $mobileNumber")
                    gotoQuickLogin(routerPath, routerBundle, loginOut)
                }

                override fun onGetMobileNumberError(token: String?, msg: String?) {
                    XLog.d("预取号失败,账号或者短信验证码登录token: $token, msg: $msg")
                    gotoCommLogin(routerPath, routerBundle, loginOut)
                }
            })
    }

    /**
     * 去一键登录
     */
    fun gotoQuickLogin(routerPath: String?, routerBundle: Bundle?, loginOut: Boolean) {
        // The quick-login SDK's own activity is quit before QuickLoginActivity is routed to. The
        // router_path and router_bundle extras carry the destination to use after login.
        QuickLoginConfig.get().getQuickLogin().quitActivity()
        val navigation = ARouter.getInstance().build("/login/QuickLoginActivity")
            .withString("router_path", routerPath)
            .withBundle("router_bundle", routerBundle)
        // The callback receives loginOut, so navigation results can tell a post-logout login apart
        // from other logins.
        navigation.navigation(mContext, GotoQuickLoginCallback(loginOut))
    }

    /**
     * 去普通登录
     */
    fun gotoCommLogin(routerPath: String?, routerBundle: Bundle?, loginOut: Boolean) {
        // Builds the normal LoginActivity route with task flags and the same router_path and
        // router_bundle extras as the quick login route.
        val navigation = ARouter.getInstance().build("/login/LoginActivity")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .withString("router_path", routerPath)
            .withBundle("router_bundle", routerBundle)

        navigation.navigation(mContext, GotoCommLoginCallback(loginOut))
    }

    /**
     * 获取用户绑定信息，当前只适合医生端
     */
    override fun getUserBindingInfo(listener: UserBindingInfoListener?) {
        val observable = mRepository.getUserBindingInfo()
        // The listener may be null, as when getDocBaseInfo calls this. The observer also gets this
        // service.
        NetHelper.toSubscribe(observable, GetUserBindingInfoObserver(listener, this))
    }

    /**
     * 获取医生,赤脚个人基本信息
     */
    override fun getUserBaseInfo(listener: UserInfoLoadListener) {
        // 判断是否是医生登录，然后选择调用方法
        if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
            // The same doctor-app test as isLogin decides which profile endpoint is called.
            getDocBaseInfo(listener)
        } else {
            getFeldsherBaseInfo(listener)
        }
    }

    /**
     * 获取医生审核信息
     */
    override fun getDoctorAudiInfo(listener: DoctorAudiInfoListener) {
        val observable = mRepository.getDoctorAudiInfo()
        // The audit-info result goes to the listener through an observer that also holds this
        // service.
        NetHelper.toSubscribe(observable, GetDoctorAudiInfoObserver(listener, this))
    }

    /**
     * 获取赤脚个人基本信息
     */
    fun getFeldsherBaseInfo(listener: UserInfoLoadListener) {
        val observable = mRepository.getFeldsherBaseInfo()
        // Feldsher profile request; GetFeldsherBaseInfoObserver receives the listener and this
        // service.
        NetHelper.toSubscribe(observable, GetFeldsherBaseInfoObserver(listener, this))
    }

    /**
     * 获取医生基本信息
     */
    fun getDocBaseInfo(listener: UserInfoLoadListener) {
        // Builds the request body. deviceToken is added only when the push token is non-empty, and
        // source is always "android". The map is sent to getUserInfo as a JSON string.
        val map = getHashMap()
        val pushService = ARouter.getInstance().navigation(PushService::class.java)
        if (!pushService.getPushToken().isNullOrEmpty()) {
            map["deviceToken"] = pushService.getPushToken()
        }
        map["source"] = "android"
        val userInfo = mRepository.getUserInfo(JsonUtil.parseMapToJson(map))

        NetHelper.toSubscribe(
            userInfo,
            GetDocBaseInfoObserver(listener, this)
        )
        // In the doctor app, a binding-info request with no listener also starts after the profile
        // request is subscribed.
        if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
            getUserBindingInfo(null)
        }
    }

    /**
     * 清除登录信息
     */
    fun clearUserInfo() {
        // Drops the memory copy and the stored "login_info" entry before the wider wipe below.
        updateLoginData(null)
        YwxManager.setClientId(AppConfig.application, "")
        // Every value that must survive logout is read here, before clearAllData. Moving these
        // reads after the clear would lose them.
        val mobile = LoginConst.userMobile
        val hasPrivacyRight = DataUtil.getBoolean("HAS_PRIVACY_RIGHT", false)
        val customUrlHistory = DataUtil.getString("CUSTOM_URL_HISTORY", "")
        val initProtocolListString = DataUtil.getString("INIT_PROTOCOL_LIST", "")
        val mConfigEnv = DataUtil.getString("CONFIG_ENV", "")
        val customIp = DataUtil.getString("CUSTOM_IP", "")
        val cityData = DataUtil.getString("CITY_DATA", "")
        val hasShowGuide = DataUtil.getBoolean("HAS_SHOWED_GUIDE_PAGE")
        val hasShowMessageData =
            DataUtil.getBoolean("consult_patient_guide")
        val openSubject =
            DataUtil.getBoolean("is_show_subject_new")
        val showLiveBroadcast =
            DataUtil.getBoolean("is_show_video_live_new")
        val liveGuide =
            DataUtil.getBoolean("liveGuide", true)
        val showMyGoodInreased =
            DataUtil.getBoolean("key_is_first_edit_good_at_disease", true)
        val allAreaJson =
            DataUtil.getString("key_all_area_json")
        // Wipes all key-value data; the steps below write back only the values captured above.
        DataUtil.clearAllData()
        // 重新写入新的启动页协议弹框数据
        if (!initProtocolListString.isNullOrEmpty() && initProtocolListString.isNotEmpty()) {
            DataUtil.setString("INIT_PROTOCOL_LIST", initProtocolListString)
        }
        // The mobile number from LoginConst is set again after the wipe.
        if (null != mobile) {
            mobile.let {
                LoginConst.setUserMobile(it)
            }
        }
        //应用内配置环境
        if (!mConfigEnv.isNullOrEmpty() && mConfigEnv.isNotEmpty()) {
            DataUtil.setValue("CONFIG_ENV", mConfigEnv)
        }
        //应用内配置的服务器地址
        if (!customIp.isNullOrEmpty()) {
            DataUtil.setValue("CUSTOM_IP", customIp)
        }
        //城市选择数据
        if (!cityData.isNullOrEmpty() && cityData.isNotEmpty()) {
            DataUtil.setValue("CITY_DATA", cityData)
        }
        //是否有隐私权限
        DataUtil.setValue("HAS_PRIVACY_RIGHT", hasPrivacyRight)

        // The URL history and the guide and feature flags are written back whatever value was
        // read.
        DataUtil.setValue("CUSTOM_URL_HISTORY", customUrlHistory)

        DataUtil.setValue(
            "consult_patient_guide",
            hasShowMessageData
        )
        DataUtil.setValue("HAS_SHOWED_GUIDE_PAGE", hasShowGuide)
        DataUtil.setValue("is_show_subject_new", openSubject)
        DataUtil.setValue("is_show_video_live_new", showLiveBroadcast)
        DataUtil.setValue("liveGuide", liveGuide)
        DataUtil.setValue("key_is_first_edit_good_at_disease", showMyGoodInreased)
        DataUtil.setValue("key_all_area_json", allAreaJson)
        // 清除本地存储的证书
        BJCASDK.getInstance().clearCert(AppConfig.application)
    }

    /**
     * 获取CA认证链接
     * processCode、needBackHome 为空时不拼接到链接中
     */
    @Throws(UnsupportedEncodingException::class)
    override fun getAuditCertifiedLink(processCode: String?, needBackHome: Boolean?): String {
        // Login data is read through the routed LoginService instance rather than this object's
        // getLoginData.
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        val loginData = loginService.getLoginData()
        val map = getHashMap()
        // Kotlin turns a null phone into the text "null". bindWeiboId is added only when a Weibo
        // uid exists.
        map["phone"] = loginData.phone.toString()
        if (!loginData.weiboUid.isNullOrEmpty()) {
            map["bindWeiboId"] = loginData.weiboUid
        }


        // The JSON map is URL-encoded as UTF-8 into a single param value, which is why
        // UnsupportedEncodingException is declared.
        val encode = URLEncoder.encode(JsonUtil.parseMapToJson(map), "utf-8")

        val sb = StringBuilder()
        // Example in the doctor app: domain +
        // "certificate-center/mobile/doctor/?param=<encoded>&submitType=user&sourceType=app".
        // Other apps use submitType=assistant.
        sb.append(BaseBuildConfig.getH5Domain())
        sb.append("certificate-center/mobile/doctor/?")

        if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
            sb.append("param=${encode}")
            sb.append("&submitType=user")
            sb.append("&sourceType=app")
        } else {
            sb.append("param=${encode}")
            sb.append("&submitType=assistant")
            sb.append("&sourceType=app")
        }

        // Optional parameters go last, e.g. "&processCode=X&needBackHome=true". processCode is
        // appended without encoding.
        if (!processCode.isNullOrEmpty()) {
            sb.append("&processCode=${processCode}")
        }

        if (needBackHome != null) {
            sb.append("&needBackHome=${needBackHome}")
        }

        return sb.toString()
    }

    // ------------------------------------- 赤脚领用职位 START --------------------------------------

    /**
     * 赤脚领用职位，切换 医生角色
     */
    override fun feldsherToDoctor(
        docId: String?,
        roleCode: String?,
        grantId: Long?,
        activityId: String?,
        listener: UserInfoLoadListener
    ) {
        // A missing docId or roleCode is reported as error -1 with no request sent.
        if (docId.isNullOrEmpty() || roleCode.isNullOrEmpty()) {// 入参检查
            listener.onError(-1, "入参有误")
            return
        }

        val map = getHashMap()
        // The grant id goes into the body as given, even when null.
        map["id"] = grantId

        val feldsherRight = mRepository.getFeldsherRight(JsonUtil.parseMapToJson(map))

        // The observer receives docId, roleCode and activityId so that it can complete the role
        // switch once rights data arrives.
        NetHelper.toSubscribe(
            feldsherRight,
            FeldsherToDoctorObserver(listener, docId, roleCode, activityId, this)
        )
    }

    /**
     * 获取赤脚医生权益数据
     */
    override fun getFeldsherRight(): FeldsherRightData {
        // Same fallback rules as getLoginData, but with no memory copy, so every call reads and
        // parses storage.
        val result = DataUtil.getString("FELDSHER_RIGHT", "")
        val rightData = if (result != null && result.isEmpty()) {
            FeldsherRightData()
        } else {
            JsonUtil.parseJsonToObj(result, FeldsherRightData::class.java) ?: FeldsherRightData()
        }
        return rightData
    }

    /**
     * 保存赤脚医生权益数据
     */
    override fun updateFeldsherRight(rightData: FeldsherRightData?) {
        // Removing first means a null argument leaves no stored rights.
        DataUtil.removeValueByKey("FELDSHER_RIGHT")
        if (rightData != null) {
            DataUtil.setString("FELDSHER_RIGHT", JsonUtil.parseObjToJson(rightData))
        }
    }

    /**
     * 根据key检查 是否有权限
     */
    override fun hasSomeRight(
        one: String?,
        two: String?,
        three: String?,
        four: String?,
        five: String?
    ): Boolean {
        // Keys one and two are required. Checking goes only as deep as the unbroken run of
        // non-empty keys. For example, with one="a", two="b", three=null and four="d", check12 is
        // used and four is ignored.
        if (one.isNullOrEmpty() || two.isNullOrEmpty()) {
            return false
        }

        val feldsherRight = getFeldsherRight()
        // Null or empty menus deny every key path.
        val menus = feldsherRight.menus ?: return false
        if (menus.isNullOrEmpty()) {
            return false
        }

        return if (hasValue(five) && hasValue(four) && hasValue(three) && hasValue(two) && hasValue(
                one
            )
        ) {// 五级
            check12345(one, two, three!!, four!!, five!!, feldsherRight)
        } else if (hasValue(four) && hasValue(three) && hasValue(two) && hasValue(one)) { // 四级
            check1234(one, two, three!!, four!!, feldsherRight)
        } else if (hasValue(three) && hasValue(two) && hasValue(one)) { // 三级
            check123(one, two, three!!, feldsherRight)
        } else if (hasValue(two) && hasValue(one)) { // 2级
            check12(one, two, feldsherRight)
        } else {
            false
        }
    }

    /**
     * Treats null and "" alike as no key.
     */
    fun hasValue(value: String?): Boolean {
        return !(value.isNullOrEmpty())
    }

    /**
     * Matches a top-level menu by key, then one of its children by key, and returns true at the
     * first match. The loop keeps scanning, so duplicate top-level keys are each tried.
     */
    fun check12(oneStr: String, twoStr: String, rightData: FeldsherRightData): Boolean {
        for (one in rightData.menus!!) {
            if (one.key == oneStr) {
                if (one.child != null) {
                    for (two in one.child!!) {
                        if (two.key == twoStr) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Same walk as check12 with a third level. A null child list at any level ends only that
     * branch of the search.
     */
    fun check123(
        oneStr: String,
        twoStr: String,
        threeStr: String,
        rightData: FeldsherRightData
    ): Boolean {
        for (one in rightData.menus!!) {
            if (one.key == oneStr) {
                if (one.child != null) {
                    for (two in one.child!!) {
                        if (two.key == twoStr) {
                            if (two.child != null) {
                                for (three in two.child!!) {
                                    if (three.key == threeStr) {
                                        return true
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }

        return false
    }

    /**
     * Four-level version of the same key-path walk, all levels matched in order.
     */
    fun check1234(
        oneStr: String, twoStr: String, threeStr: String, fourStr: String, rightData: FeldsherRightData
    ): Boolean {

        for (one in rightData.menus!!) {
            if (one.key == oneStr) {
                if (one.child != null) {
                    for (two in one.child!!) {
                        if (two.key == twoStr) {
                            if (two.child != null) {
                                for (three in two.child!!) {
                                    if (three.key == threeStr) {
                                        if (three.child != null) {
                                            for (four in three.child!!) {
                                                if (four.key == fourStr) {
                                                    return true
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Five-level walk; true only when a complete one-to-five key path exists in the menu tree.
     */
    fun check12345(
        oneStr: String,
        twoStr: String,
        threeStr: String,
        fourStr: String,
        fiveStr: String,
        rightData: FeldsherRightData
    ): Boolean {
        for (one in rightData.menus!!) {
            if (one.key == oneStr) {
                if (one.child != null) {
                    for (two in one.child!!) {
                        if (two.key == twoStr) {
                            if (two.child != null) {
                                for (three in two.child!!) {
                                    if (three.key == threeStr) {
                                        if (three.child != null) {
                                            for (four in three.child!!) {
                                                if (four.key == fourStr) {
                                                    if (four.child != null) {
                                                        for (five in four.child!!) {
                                                            if (five.key == fiveStr) {
                                                                return true
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return false
    }


    // ------------------------------------- 赤脚领用职位 END ----------------------------------------

    /**
     * 查询处方权
     */
    override fun findIdentityPurview(listener: CheckDoctorAuthListener?) {
        // Sends an empty JSON object as the request body.
        val map = getHashMap()
        val requestOb = mRepository.findIdentityPurview(JsonUtil.parseMapToJson(map))
        NetHelper.toSubscribe(requestOb, FindIdentityPurviewObserver(listener, this))
    }

    /**
     * 同步ca数据
     */
    override fun synchronousCAWithPhone(phone: String, listener: DoctorAudiInfoListener) {
        // The second argument is passed as null; only the phone is sent for this sync.
        val requestOb = mRepository.prescriptionRightSetting(phone, null)
        NetHelper.toSubscribe(requestOb, SynchronousCaWithPhoneObserver(listener, this))
    }

    /**
     * 查询医生是否需要补充资料
     */
    override fun checkSupplementaryInfo(listener: SupplementaryInfoListener?) {
        val requestOb = mRepository.checkSupplementaryInfo()
        // Unlike the other observers, this one receives only the listener, which may be null.
        NetHelper.toSubscribe(requestOb, CheckSupplementaryInfoObserver(listener))
    }
}
