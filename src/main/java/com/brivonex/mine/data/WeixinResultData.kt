package com.brivonex.mine.data

/**
 * 微信绑定结果（thirdUser/user/bindWeiXin）：绑定成功后 unionId 存进登录信息。
 */
data class WeixinResultData(
    val unionId: String? = null,
    val openId: String? = null,
    val nickName: String? = null,
)
