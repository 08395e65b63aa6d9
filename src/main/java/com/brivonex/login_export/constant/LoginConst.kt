/*
 * Collects string constants shared across the login module: result screen types and their bundle
 * key, login modes, process and identity codes, permission codes, storage keys and section tags.
 * It also keeps two in-memory fields, loginProtocolSelected and mobile, which last only as long as
 * the process. Its helpers read a phone number from an EditText and read or write the persisted
 * phone number through DataUtil under USER_MOBILE.
 */
package com.brivonex.login_export.constant

import android.widget.EditText
import com.brivonex.database.keyvalue.DataUtil
import com.brivonex.utils.phone.PhoneFormatUtil

object LoginConst {
    const val FEED_BACK = "feed_back"

    /**
     * Bundle key whose value ShowResultActivity matches against FEED_BACK, USER_LOGOUT and
     * WEI_BO_AUTH; any other value selects no variant.
     */
    const val SHOW_RESULT_TYPE = "show_result_type"

    const val USER_LOGOUT = "user_logout"

    const val WEI_BO_AUTH = "wei_bo_auth"

    /**
     * 本机手机号登录
     */
    const val PHONENUMBER = "phoneLogin"
    const val WEIXIN = "weixinLogin"
    const val WEIBO = "weiBoLogin"

    const val FROM_QUICK_LOGIN = "FROM_QUICK_LOGIN"

    // 需要进入审核认证状态
    const val NEED_ENTER_AUDIT_CERTIFY = "NEED_ENTER_AUDIT_CERTIFY"

    // 首次登陆
    const val FIRST_LOGIN_IN = "FIRST_LOGIN_IN"

    /**
     * 诊室服务流程状态
     */
    //------------------------------------------------------------------------------
    const val PROCESS_REAL_NAME_AUTH = "pcs20211227001";//实名认证
    /**
     * Each process code is its own string. PROCESS_REAL_NAME_AUTH and PROCESS_AUTH_A carry the
     * same label but different values, as do PROCESS_WALLET_AUTH and PROCESS_AUTH_B, so they are
     * not interchangeable.
     */
    const val PROCESS_WEIBO_AUTH = "pcs20211220002";//资料完善
    const val PROCESS_QUALIFICATION_AUTH = "pcs20211227002";//诊室服务开通
    const val PROCESS_TITLE_GRADE_AUTH = "pcs20211227003";//账号审核
    const val PROCESS_WALLET_AUTH = "pcs20220908001";//开通提现账户

    //诊室服务流程状态
    //------------------------------------------------------------------------------
    const val PROCESS_AUTH_A = "pcs20211220001";//实名认证
    const val PROCESS_AUTH_B = "pcs20211227004";//开通提现账户
    const val PROCESS_AUTH_C = "pcs20211227005";//活体校验
    const val PROCESS_AUTH_D = "pcs20220823001";//执业证书识别
    const val PROCESS_LIVE = "pcs20220823002";
    const val PROCESS_AUTH_F = "pcs20221009002";//人脸录入
    //------------------------------------------------------------------------------


    //标记协议状态
    var loginProtocolSelected = false
    /**
     * Held only in memory and starts empty; it is separate from the number stored under
     * USER_MOBILE.
     */
    var mobile: String = ""


    /**
     * 医生身份
     */
    const val DOCTOR_CODE_NOT_CERTIFIED = "20";
    const val DOCTOR_CODE_CERTIFIED_PHYSICIAN = "50";
    /**
     * DOCTOR_CODE_CERTIFIED_PRESCRIBER and INVITE_PATIENTS_AUTH below both hold "60", so a code
     * should only be compared within its own group.
     */
    const val DOCTOR_CODE_CERTIFIED_PRESCRIBER = "60";




    /**
     * Returns whatever PhoneFormatUtil extracts from the field; no trimming is done here.
     */
    fun getTrimMobile(editText: EditText): String = PhoneFormatUtil.get().getPhoneNumber(editText)

    /**
     * Kept as strings so the leading zero survives.
     */
    const val LOGIN_TYPE_PASSWORD: String = "01"  // 密码登录
    const val LOGIN_TYPE_SMSCODE: String = "02"  // 短信登录

    //==========================================================
    const val BRAND_PROMOTIO_AUTH: String = "100"  // 品牌推广授权码
    const val DECORATION_CONSULTING_ROOM_RELEASE_AUTH: String = "40"  // 诊室装修信息发布授权码
    const val CONSULTATION_FOLLOW_UP_APPOINTMENT_AUTH: String = "160"  // 会诊随访预约授权码
    const val PENDING_INQUIR_AUTH: String = "140"  // 待问诊授权码
    const val FELDSHER_RIGHT: String = "FELDSHER_RIGHT"
    const val PRESCRIPTION_MEDICINE_AUTH: String = "240"  // 处方取药授权码
    const val RAPID_PRESCRIBING_AUTH: String = "260"  // 快捷开药授权码
    const val PATIENT_MANAGEMENT_AUTH: String = "460"  // 患者管理授权码
    const val INVITE_PATIENTS_AUTH: String = "60"  // 邀约患者授权码
    const val COMMUNITY_ACTIVITY_AUTH: String = "360"  // 社群活动授权码

    const val WE_CHAT_UNION_ID: String = "WE_CHAT_UNION_ID"
    const val WEI_BO_UNION_ID: String = "WEI_BO_UNION_ID"
    const val USER_MOBILE: String = "user_mobile"
    const val LOGIN_INFO: String = "login_info"
    // 身份保存key
    const val SAVE_IDENTY_UPGRADE_KEY: String = "SAVE_IDENTY_DOCTOR_UPGRADE_KEY"
    // 身份保存key
    const val SAVE_IDENTY_UPGRADE_PRESCRIBER_KEY: String = "SAVE_IDENTY_UPGRADE_PRESCRIBER_KEY"


    /**
     * 获取用户手机号
     * @return 有效的手机号 * 获取失败则返回空串
     */
    val userMobile: String?
        get() = DataUtil.getString(USER_MOBILE, "")

    /**
     * 设置用户手机号
     * 仅在手机号非空时保存
     */
    fun setUserMobile(mobile: String) {
        // An empty string is skipped, so calling setUserMobile("") leaves the earlier number
        // stored; any non-empty text is saved without checks.
        if (mobile.length > 0) {
            DataUtil.setString(USER_MOBILE, mobile)
        }
    }

    //==============================================
    //健康资讯
    const val academic_article_detail: String = "academic_article_detail"
    /**
     * Section tags whose value equals the constant's own name.
     */
    const val academic_articles: String = "academic_articles"
    const val science_articles: String = "science_articles"
    const val search_academic_article: String = "search_academic_article"
    const val article_detail: String = "article_detail"
    const val search_article: String = "search_article"
    const val my_article: String = "my_article"

    //社群
    const val community_communities: String = "community_communities"
    const val query_joined_communities: String = "query_joined_communities"
    const val query_activity_list: String = "query_activity_list"
    const val community_message: String = "community_message"
    const val query_community_message: String = "query_community_message"
    const val participate_community_activity: String = "participate_community_activity"

    //服务通知选项
    const val message_root: String = "message_root"
    const val my_communities: String = "my_communities"
    const val service_message: String = "service_message"
    const val query_service_message: String = "query_service_message"

    const val BUNDLE_REASON: String = "BUNDLE_REASON"

    //==========================================
}
