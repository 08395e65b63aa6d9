package com.brivonex.basenet

import android.content.Context
import android.net.Uri
import com.brivonex.database.keyvalue.DataKey
import com.brivonex.database.keyvalue.DataUtil

/**
 * Every server address of the app. Each one is read at call time from the stored environment
 * (EnvHelper: dev, test, rebuildDev, rebuildTest, uat, product), one host per service.
 * When CUSTOM_IP is stored (e.g. "http://127.0.0.1:8080/"), every base URL and the H5 domain
 * point at that address instead.
 */
object BaseBuildConfig {

    private const val DOCTOR_PACKAGE = "com.brivonex.doctor"
    private const val HOST_SUFFIX = "brivonex.example"

    fun getEnv(): String = EnvHelper.getCurrentEnv()

    fun isDevOrTestEnv(): Boolean {
        return when (getEnv()) {
            EnvHelper.DEV, EnvHelper.TEST, EnvHelper.REBUILD_DEV, EnvHelper.REBUILD_TEST -> true
            else -> false
        }
    }

    /** The doctor app, as opposed to the assistant build of the same code. */
    fun isDoctorApp(context: Context): Boolean = context.packageName == DOCTOR_PACKAGE

    /** The stored custom address with a trailing "/", or null when none is stored. */
    private fun customHost(): String? {
        val custom = DataUtil.getString(DataKey.CUSTOM_IP, "")?.trim()
        if (custom.isNullOrEmpty()) {
            return null
        }
        return if (custom.endsWith("/")) custom else "$custom/"
    }

    /** Base address of one service in the current environment, e.g. https://test-api.brivonex.example/ */
    private fun serviceHost(service: String): String {
        customHost()?.let { return it }
        val prefix = when (getEnv()) {
            EnvHelper.DEV -> "dev-"
            EnvHelper.TEST -> "test-"
            EnvHelper.REBUILD_DEV -> "rdev-"
            EnvHelper.REBUILD_TEST -> "rtest-"
            EnvHelper.UAT -> "uat-"
            else -> ""
        }
        return "https://$prefix$service.$HOST_SUFFIX/"
    }

    /**
     * Whether [url] is one of the app's own servers: https on a host under the app's domain, or
     * the stored custom address (same scheme, host and port).
     */
    fun isAppUrl(url: String?): Boolean {
        val uri = Uri.parse(url ?: return false)
        val host = uri.host?.lowercase() ?: return false
        customHost()?.let { Uri.parse(it) }?.let { custom ->
            if (uri.scheme.equals(custom.scheme, true) && host == custom.host?.lowercase() && uri.port == custom.port) return true
        }
        return uri.scheme.equals("https", true) && (host == HOST_SUFFIX || host.endsWith(".$HOST_SUFFIX"))
    }

    // ---- API base URLs ----

    /** Main doctor API. */
    val baseUrl: String get() = serviceHost("api")

    /** Older API, with paths such as doCommercial/ under it. */
    val domain: String get() = serviceHost("www")

    /** Content (medic) API: articles, courses, live. */
    val medicBaseUrl: String get() = serviceHost("medic")

    val midAuthBaseUrl: String get() = serviceHost("mid-auth")

    fun getMidCommAuthBaseUrl(): String = serviceHost("mid-comm")

    fun getMidVideoBaseUrl(): String = serviceHost("mid-video")

    /** Assistant (feldsher) API. */
    val feldsherBaseUrl: String get() = serviceHost("assistant-api")

    val upgradeBaseUrl: String get() = serviceHost("upgrade")

    // ---- H5 pages ----

    /** Root of the H5 pages. */
    fun getH5Domain(): String = serviceHost("h5")

    private fun h5(path: String): String = getH5Domain() + path

    val userInfoUrl: String get() = h5("h5/app/doctor/userInfo")

    /** Append "id=..." */
    val prescriptionDetailUrl: String get() = h5("h5/app/prescription/detail?")

    /** Append "businessId=...&consultType=..." */
    val prescriptionEditUrl: String get() = h5("h5/app/prescription/edit?")

    val prescriptionHelpUrl: String get() = h5("h5/app/prescription/help")

    val prescriptionProtocol: String get() = h5("h5/app/chart/agreement/prescription")

    val liveInvitationProtocolUrl: String get() = h5("h5/app/chart/agreement/liveInvitation")

    val contentInvitationProtocolUrl: String get() = h5("h5/app/chart/agreement/contentInvitation")

    val forceSignUrl: String get() = h5("h5/app/sign/force")

    val registerProtocol: String get() = h5("h5/app/chart/doctor/agreement")

    val privacyProtocol: String get() = h5("h5/app/chart/doctor/agreement/privacy")

    val authFeldsherProtocol: String get() = h5("h5/app/chart/agreement/authAssistant")

    val multiAgencyLaborUrl: String get() = h5("h5/app/chart/agreement/multiAgencyLabor")

    val accreditAgencyLaborUrl: String get() = h5("h5/app/chart/agreement/accreditAgencyLabor")

    val supportBank: String get() = h5("h5/app/wallet/supportBank")

    val doctorInfoFormUrl: String get() = h5("h5/app/doctor/infoForm")

    val callCenterUrl: String get() = h5("h5/app/callCenter")

    val consultSetUrl: String get() = h5("h5/app/consult/setting")

    fun getConsultHelpUrl(): String = h5("h5/app/consult/help")

    val authManagerUrl: String get() = h5("h5/app/assistant/authManager")

    val feldsherUrl: String get() = h5("h5/app/assistant/index")

    val feldsherLoginUrl: String get() = h5("h5/app/assistant/login")

    fun getCommunityManagerUrl(): String = h5("h5/app/community/manager")

    val medicCourseUrl: String get() = h5("h5/app/course/index")

    /** Append "?subjectId=..." */
    val medicMoreCourseUrl: String get() = h5("h5/app/course/more")

    /** The slider captcha page shown before an SMS code is sent. */
    fun getBehaviorVerificationCode(): String = h5("h5/app/captcha/behavior")

    // ---- third-party ids (issued per deployment) ----

    /** Tencent IM SDK app id; 0 until a deployment provides one. */
    val imAppId: Int get() = 0

    /** Client id of the e-signature (YWX) service for the current environment. */
    val yXWClientId: String
        get() = if (getEnv() == EnvHelper.PRODUCT) "brivonex_doctor" else "brivonex_doctor_test"
}
