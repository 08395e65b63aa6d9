/*
 * Holds WeChat and Weibo bind and expiry flags, all defaulting to false; only the WeChat flags
 * accept null.
 */
package com.brivonex.article.data

data class CheckBindData(
    val weChatBindStatus: Boolean? = false,//是否已绑定微信
    val weChatExpired: Boolean? = false,//绑定的微信是否已过期
    val weiboBindStatus: Boolean = false,//是否已绑定微博
    val weiboExpired: Boolean = false         //绑定的微博是否已过期
)
