package com.brivonex.home.data

/**
 * @Description 公众号数据
 */
data class HomePageOfficialAccountData(
    val name: String? = "", // 公众号名字
    val desc: String? = "", // 关注公众号描述
    val qrCode: String? = "", // 二维码
)
