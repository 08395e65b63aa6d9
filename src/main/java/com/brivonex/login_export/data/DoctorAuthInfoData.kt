/*
 * Holds a doctor's identity, practice licence, title, Weibo binding, liveness and
 * prescription-right details, and is Serializable so the whole object can be passed as one value.
 * Most fields are nullable strings or booleans that default to empty or false. Five audit fields
 * each have a method that turns their raw text into AuditEnumData. The qualification mapping also
 * reads the annual-review status, which takes priority over its own field.
 */
package com.brivonex.login_export.data

import java.io.Serializable

/**
 * @description 医生认证信息数据
 */
data class DoctorAuthInfoData(
    // 真实姓名
    var realName: String? = "",
    // 身份证号码
    var idCardNo: String? = "",
    // 性别
    var sex: String? = "",
    // 民族
    var nation: String? = "",
    // 身份证地址
    var idCardAddress: String? = "",
    // 身份证上的日期
    var realNameTime: String? = "",
    // 身份证有效期
    var idCardVaildDate: String? = "",
    // 实名审核状态
    var realNameAudit: String? = "",
    // 执业类别
    var professionType: String? = "",
    // 执业范围
    var place: String? = "",
    // 执业机构
    var organization: String? = "",
    // 执业科室
    var department: String? = "",
    // 证书起止时间
    var qualificationsTime: String? = "",
    // 执业证书及整体二级执业医师审核状态
    var qualificationAudit: String? = "",
    // 年审状态
    var annualAuditRecordStatus: String? = "",
    // 职称
    var title: String? = "",
    // 职称有效期
    var titleTime: String? = "",
    // 审核状态
    var titleAudit: String? = "",
    // 绑定微博ID
    var bindWeiboId: String? = "",
    // 微博昵称
    var bindWeiboNickName: String? = "",
    // 绑定时间
    var weiboTime: String? = "",
    // 审核状态
    var weiboAudit: String? = "",
    // 是否绑定微博
    var hasBindWeiBo: Boolean? = false,
    // 活体验证
    var livenessAudit: String? = "",
    // 处方权
    var prescriptionRightStatus: String = "",
    var prescriptionRightSwitch: Boolean = false,
    var prescriptionAbility: Boolean = false,
    var auditOpinion: String? = "",
    // CA 开放Id
    var caOpenId: String? = "",
    // CA client ID
    var caClientId: String? = "",
    // 是否有过处方权
    var prescriptionRightAuditPassRecord: Boolean? = false
) : Serializable {


    /**
     * 活体验证审核状态
     */
    fun livenessAuditEnum(): AuditEnumData {
        // Matching is exact and case-sensitive, so "success" or " SUCCESS" fall through to
        // UNCOMMITTED.
        return when (livenessAudit) {
            "SUCCESS" -> {
                AuditEnumData.SUCCESS
            }
            "FAIL" -> {
                AuditEnumData.FAIL
            }
            "PENDING" -> {
                AuditEnumData.PENDING
            }
            "EXPIRE" -> {
                AuditEnumData.EXPIRE
            }
            else -> {
                // Null, the empty default and any unrecognised value all land here, so a freshly
                // constructed instance reports UNCOMMITTED.
                AuditEnumData.UNCOMMITTED
            }
        }
    }

    /**
     * 实名认证审核状态
     */
    fun realNameAuditEnum(): AuditEnumData {
        // Uses the same four strings and the same fallback as the liveness mapping, applied to
        // realNameAudit.
        return when (realNameAudit) {
            "SUCCESS" -> {
                AuditEnumData.SUCCESS
            }
            "FAIL" -> {
                AuditEnumData.FAIL
            }
            "PENDING" -> {
                AuditEnumData.PENDING
            }
            "EXPIRE" -> {
                AuditEnumData.EXPIRE
            }
            else -> {
                AuditEnumData.UNCOMMITTED
            }
        }
    }

    /**
     * 微博认证审核状态
     */
    fun weiboAuditEnum(): AuditEnumData {
        // Reads only weiboAudit; hasBindWeiBo and bindWeiboId have no effect on the result.
        return when (weiboAudit) {
            "SUCCESS" -> {
                AuditEnumData.SUCCESS
            }
            "FAIL" -> {
                AuditEnumData.FAIL
            }
            "PENDING" -> {
                AuditEnumData.PENDING
            }
            "EXPIRE" -> {
                AuditEnumData.EXPIRE
            }
            else -> {
                AuditEnumData.UNCOMMITTED
            }
        }
    }

    /**
     * 证书及二级执业医师审核状态
     */
    fun qualificationAuditEnum(): AuditEnumData {
        // Branch order matters here. An annual status of "EXPIRE" is checked first, so annual
        // "EXPIRE" with qualificationAudit "SUCCESS" or "FAIL" still gives EXPIRE.
        return when {
            annualAuditRecordStatus == "EXPIRE" -> {
                AuditEnumData.EXPIRE
            }
            // An annual status of "PENDING" does not short-circuit; qualificationAudit alone
            // decides from here on. qualificationIsExpire, by contrast, returns true for annual
            // "PENDING".
            qualificationAudit == "PENDING" -> {
                AuditEnumData.PENDING
            }
            qualificationAudit == "FAIL" -> {
                AuditEnumData.FAIL
            }
            qualificationAudit == "EXPIRE" -> {
                AuditEnumData.EXPIRE
            }
            qualificationAudit == "SUCCESS" -> {
                AuditEnumData.SUCCESS
            }
            else -> {
                // Reached only when the annual status is not "EXPIRE" and qualificationAudit is
                // null, empty or unrecognised.
                AuditEnumData.UNCOMMITTED
            }
        }
    }

    /**
     * 年审是否已过期或待审核
     */
    fun qualificationIsExpire(): Boolean {
        // Only annual "EXPIRE" or "PENDING" give true; null, empty or any other value gives false.
        // qualificationAudit is not consulted.
        return annualAuditRecordStatus == "EXPIRE" || annualAuditRecordStatus == "PENDING"
    }

    /**
     * 职称证及评级审核状态
     */
    fun titleAuditEnum(): AuditEnumData {
        // Only titleAudit decides the result; titleTime is not consulted, so a past validity date
        // still maps to whatever status the server sent.
        return when (titleAudit) {
            "SUCCESS" -> {
                AuditEnumData.SUCCESS
            }
            "FAIL" -> {
                AuditEnumData.FAIL
            }
            "PENDING" -> {
                AuditEnumData.PENDING
            }
            "EXPIRE" -> {
                AuditEnumData.EXPIRE
            }
            else -> {
                AuditEnumData.UNCOMMITTED
            }
        }
    }
}
