/*
 * Holds a user's login and profile state as one mutable record whose constructor properties all
 * have defaults, so callers can build it while leaving any field out. Text fields default to an
 * empty string or null, numbers to 0 and most flags to false. The exceptions are hasConsult, which
 * defaults to true, login_type, which defaults to "phoneLogin", and joinDoctorDayState, which
 * defaults to "0". Serializable marks the record for Java serialization, and the one computed
 * property adds a phone fallback.
 */
package com.brivonex.login_export.data

import java.io.Serializable

/**
 * As a data class, it gets equals, hashCode, copy and toString generated from every constructor
 * property, so two instances are equal only when all fields match. copy is shallow, so a copied
 * instance shares the same purviewVOList reference.
 */
data class LoginData(
    var sessionId: String? = "",
    var passwordIsInit: Boolean = false,
    var login_type: String? = "phoneLogin",//登录类型  手机号登录phoneLogin
    var reason: String? = "",
    var purviewVOList: List<PurviewVO>? = listOf(),
    var identityCode: String? = "",
    var identityVal: String? = "",
    var upgradeIdentity: String? = "",
    var upgradeIdentityUrl: String? = "",
    var userId: String? = "",
    var realName: String? = "",
    var nickName: String? = "",
    var phone: String? = "",
    var headImg: String? = "",
    var gender: String? = "",
    var auditStatus: String? = "",
    var areasOfExpertise: String? = "",
    var departId: String? = "",
    var departments: String? = "",
    var jobTitle: String? = "",
    var hospital: String? = "",
    var doctorAreaType: Int = 0,
    var profession: Int = 0,
    var saasUrl: String? = "",
    var copyShareUrl: String? = "",
    var clinicName: String? = "",
    var joinDoctorDayState: String? = "0",
    var preWeiwenImg: String? = "",
    var consultUpdate: Boolean? = false,
    var isReservation: Boolean = false,
    var annualAuditRecordStatus: String? = "",
    var checkBindPhobe: Boolean = false,
    var bindQQ: Boolean = false,
    var bindWeiXin: Boolean = false,
    var bindWeiXinPub: Boolean = false,
    var bindWeiBo: Boolean = false,
    var weiboUid: String? = "",
    var weiboNickName: String? = "",
    var weiXinId: String? = "",
    var hasAgreeVideoAgreement: Boolean? = false,
    var hasConfirmTax: Boolean = false,
    var prescriptionPhone: String? = null,
    var auditOpinion: String? = "",
    var caOpenId: String? = "",
    var caClientId: String? = "",
    var prescriptionAbility: Boolean? = false,
    var prescriptionRightStatus: String? = "",
    var prescriptionRightSwitch: Boolean? = false,
    var prescriptionRightAuditPassRecord: Boolean? = false,
    var followPlanSwitch: Boolean? = false,
    var refreshToken: String? = null,
    var userType: String? = null,
    var identity: String? = null,
    var hasSelectIdentity: Boolean? = null,
    var hasSelectSubject: Boolean? = null,//是否选择领域
    var qualificationAudit: String? = "",
    var realNameAudit: String? = "",
    var weiboAudit: String? = "",
    var hasBackUser: Boolean = false,
    var hasConsult: Boolean = true,
    var hasEnterBrandGuidePage: Boolean = false,
    var hasEnterBusinessActivity: Boolean = false,
    var hasJoinFreeSubject: Boolean = false,
    var feldsherToken: String? = null,
    var account: String? = null,
    var avatar: String? = null,
    var createBy: String? = null,
    var createTime: String? = null,
    var email: String? = null,
    var encryMode: String? = null,
    var id: String? = null,
    var idCardNo: String? = null,
    var invitationCode: String? = null,
    var isDeleted: Int? = null,
    var nameAudited: Boolean = false,
    var livenessAudited: Boolean = false,
    var password: String? = null,
    var feldsherPhone: String? = null,
    var feldsherRealName: String? = null,
    var registerFrom: String? = null,
    var registerType: String? = null,
    var remark: String? = null,
    var sex: Int? = null,
    var feldsherStatus: String? = null,
    var updateBy: String? = null,
    var updateTime: String? = null,
    var userClassification: String? = null,
    var userName: String? = null
) : Serializable{

    // Computed on each read with no backing field, so it stays out of equals and copy. For
    // example, a null or empty prescriptionPhone with phone "138" yields "138", and it returns
    // null when both are null.
    val openPrescriptionPhone: String?//开处方使用的手机号，如果处方手机号码没返回，使用登录手机号
        get() = if (prescriptionPhone.isNullOrEmpty()) phone else prescriptionPhone

}
