/*
 * Carries a doctor's identity, upgrade option and permission list as one immutable value.
 */
package com.brivonex.login_export.data

/**
 * All fields are nullable even though their defaults are empty, so readers must still check for
 * null.
 */
data class IdentityPurviewData(
    /**
     * 医生Id
     */
    val doctorId: String? = "",
    /**
     * 医生身份标识
     */
    val identityCode: String? = "",
    /**
     * 医生身份
     */
    val identityVal: String? = "",
    /**
     * 升级其他身份
     */
    val upgradeIdentity: String? = "",
    /**
     * 升级身份html
     */
    val upgradeIdentityUrl: String? = "",
    /**
     * 权限列表
     */
    val purviewVOList: List<PurviewVO>? = emptyList(),
)
