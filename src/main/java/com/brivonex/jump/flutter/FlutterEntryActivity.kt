/*
 * Opens a Flutter screen whose first Dart route comes from the TARGET_URL intent extra, and gives
 * Dart three native services. The activity reads the extra into mTargetUrl and turns it into the
 * initial route by dropping the "native:/" marker. When the engine is configured, it registers one
 * handler each for user info, app environment and navigation on the engine's binary messenger. The
 * nested classes keep no state of their own; each call reads login data, stored settings or build
 * configuration at the moment Dart asks.
 */
package com.brivonex.jump.flutter

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.database.keyvalue.DataUtil
import com.brivonex.jump.JumpUtil
import com.brivonex.login_export.service.LoginService
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.Schema

class FlutterEntryActivity: FlutterActivity() {
    /**
     * Holds the raw target URL from the launching intent; JvmField exposes it to Java as a plain
     * field with no getter or setter.
     */
    @JvmField
    var mTargetUrl: String? = null

    companion object {
        /**
         * Intent extra key under which callers pass the URL of the Flutter page to open.
         */
        const val TARGET_URL = "TARGET_URL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The field is only overwritten when the extra is present, so a value set earlier is kept
        // when the intent carries none.
        if (intent.hasExtra(TARGET_URL)) {
            mTargetUrl = intent.getStringExtra(TARGET_URL)
        }
    }

    override fun getInitialRoute(): String {
        // The extra is read again here so the route does not depend on onCreate having run first.
        if (intent.hasExtra(TARGET_URL)) {
            mTargetUrl = intent.getStringExtra(TARGET_URL)
        }
        return if (mTargetUrl.isNullOrEmpty()) "" else mTargetUrl!!.replace("native:/", "")
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // The super call comes first so the engine's generated plugins are registered before the
        // custom handlers are added.
        super.configureFlutterEngine(flutterEngine)

        // 依赖注入
        Schema.UserInfoApi.setUp(flutterEngine.dartExecutor.binaryMessenger, UserInfoApi())
        Schema.ApplicationApi.setUp(flutterEngine.dartExecutor.binaryMessenger, AppApi())
        Schema.JumpApi.setUp(flutterEngine.dartExecutor.binaryMessenger, JumpApi())
    }


    /**
     * Builds the user profile Dart asks for from the login service's login data, and supplies the
     * stored host override.
     */
    class UserInfoApi : Schema.UserInfoApi {
        override fun getUserInfo(): Schema.UserInfo {
            // The service is looked up through ARouter on every call, so each call copies whatever
            // login data it holds at that moment.
            var iLoginService = ARouter.getInstance().navigation(LoginService::class.java)
            var loginData = iLoginService.getLoginData()

            var userInfoApi = Schema.UserInfo()
            userInfoApi.setSessionId(loginData.sessionId)
            userInfoApi.setPasswordIsInit(loginData.passwordIsInit)
            userInfoApi.setLoginType(loginData.login_type)
            userInfoApi.setReason(loginData.reason)
            userInfoApi.setUserId(loginData.userId)
            userInfoApi.setRealName(loginData.realName)
            userInfoApi.setNickName(loginData.nickName)
            userInfoApi.setPhone(loginData.phone)
            userInfoApi.setHeadImg(loginData.headImg)
            userInfoApi.setGender(loginData.gender)
            userInfoApi.setAuditStatus(loginData.auditStatus)
            userInfoApi.setAreasOfExpertise(loginData.areasOfExpertise)
            userInfoApi.setDepartId(loginData.departId)
            userInfoApi.setDepartments(loginData.departments)
            userInfoApi.setJobTitle(loginData.jobTitle)
            userInfoApi.setHospital(loginData.hospital)
            // doctorAreaType is widened with toLong() to the Long type this setter takes; the
            // other fields pass through unchanged.
            userInfoApi.setDoctorAreaType(loginData.doctorAreaType.toLong())
            userInfoApi.setClinicName(loginData.clinicName)
            userInfoApi.setJoinDoctorDayState(loginData.joinDoctorDayState)
            userInfoApi.setPreWeiwenImg(loginData.preWeiwenImg)
            userInfoApi.setConsultUpdate(loginData.consultUpdate)
            userInfoApi.setIsReservation(loginData.isReservation)
            userInfoApi.setAnnualAuditRecordStatus(loginData.annualAuditRecordStatus)
            userInfoApi.setCheckBindPhobe(loginData.checkBindPhobe)
            userInfoApi.setBindQQ(loginData.bindQQ)
            userInfoApi.setBindWeiXin(loginData.bindWeiXin)
            userInfoApi.setBindWeiXinPub(loginData.bindWeiXinPub)
            userInfoApi.setBindWeiBo(loginData.bindWeiBo)
            userInfoApi.setWeiboUid(loginData.weiboUid)
            userInfoApi.setWeiboNickName(loginData.weiboNickName)
            userInfoApi.setWeiXinId(loginData.weiXinId)
            userInfoApi.setHasAgreeVideoAgreement(loginData.hasAgreeVideoAgreement)
            userInfoApi.setHasConfirmTax(loginData.hasConfirmTax)
            userInfoApi.setAuditOpinion(loginData.auditOpinion)
            userInfoApi.setPrescriptionAbility(loginData.prescriptionAbility)
            userInfoApi.setPrescriptionRightStatus(loginData.prescriptionRightStatus)
            userInfoApi.setCaOpenId(loginData.caOpenId)
            userInfoApi.setPrescriptionRightSwitch(loginData.prescriptionRightSwitch)
            userInfoApi.setFollowPlanSwitch(loginData.followPlanSwitch)
            userInfoApi.setRefreshToken(loginData.refreshToken)
            userInfoApi.setUserType(loginData.userType)
            userInfoApi.setIdentity(loginData.identity)
            userInfoApi.setHasSelectIdentity(loginData.hasSelectIdentity)
            userInfoApi.setHasSelectSubject(loginData.hasSelectSubject)
            userInfoApi.setHasBackUser(loginData.hasBackUser)
            userInfoApi.setHasConsult(loginData.hasConsult)
            userInfoApi.setHasEnterBrandGuidePage(loginData.hasEnterBrandGuidePage)
            userInfoApi.setHasEnterBusinessActivity(loginData.hasEnterBusinessActivity)
            userInfoApi.setHasJoinFreeSubject(loginData.hasJoinFreeSubject)


            return userInfoApi
        }

        override fun getLocalHost(): String {
            // Returns the value saved under "CUSTOM_IP", with an empty default when nothing is
            // saved.
            return DataUtil.getString("CUSTOM_IP", "") +""
        }

    }

    class AppApi : Schema.ApplicationApi {
        override fun isApplication(): Boolean {
            // Always reports false to Dart.
            return false
        }

        override fun netRunEnv(): String {
            // Logs the environment string read from BaseBuildConfig, then returns it unchanged, so
            // each Dart query leaves a trace in the log.
            val netRunEnv = BaseBuildConfig.getEnv()
            XLog.d("netRunEnv: $netRunEnv")
            return netRunEnv
        }

    }

    class JumpApi : Schema.JumpApi {
        override fun jumpTo(s: String) {
            // Forwards the string from Dart unchanged to jumpTo on the shared JumpUtil instance.
            JumpUtil.get().jumpTo(s)
        }

    }
}
