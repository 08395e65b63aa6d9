/*
 * Carries one user's profile as an immutable record; every nullable field lacks a default, so
 * callers must pass each one explicitly.
 */
package com.brivonex.login_export.data

/**
 * nameAudited and livenessAudited default to false, so an omitted flag reads as not audited.
 */
data class FeldsherBaseInfo(
    val account: String?,
    val avatar: String?,
    val createBy: String?,
    val createTime: String?,
    val email: String?,
    val encryMode: String?,
    val id: String?,
    val idCardNo: String?,
    val invitationCode: String?,
    val isDeleted: Int?,
    val nameAudited: Boolean = false,
    val livenessAudited: Boolean = false,
    val password: String?,
    val phone: String?,
    val realName: String?,
    val registerFrom: String?,
    val registerType: String?,
    val remark: String?,
    val sex: Int?,
    val status: String?,
    val updateBy: String?,
    val updateTime: String?,
    val userClassification: String?,
    val userName: String?,
    val userType: String?,
)
