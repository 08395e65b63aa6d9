package com.brivonex.home.data

/**
 * @Description 首页获取工作室身份
 */
data class HomeIdentifyData(
    val doctorId: String? = "", // 医生ID
    val identityCode: String? = "",
    val upgradeDoctorIdentity: String? = "",
    val upgradeDoctorIdentityShow: Boolean? = false, // 是否展示升级图标 个人身份
    val upgradeDoctorIdentityUrl: String? = "",
    val upgradePrescriptionIdentity: String? = "",
    val upgradePrescriptionIdentityShow: Boolean? = false, // 是否显示升级图标 工作室身份
    val upgradePrescriptionIdentityUrl: String? = "",
)
