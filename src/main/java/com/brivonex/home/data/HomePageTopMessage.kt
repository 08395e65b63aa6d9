package com.brivonex.home.data

/**
 * @Description 滚动公告
 */
data class HomePageTopMessage(
    val businessId: String? = "", // 顶部消息对应的id
    val content: String? = "", // 滚动内容
    val url: String? = "", // 点击跳转的url
)
