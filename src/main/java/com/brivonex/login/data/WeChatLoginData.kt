package com.brivonex.login.data

/**
 * 微信登录返回实体类
 * 过期时间
 * 用户头像
 * 用户昵称
 * 用户手机号
 * 用户Id
 * 用户名
 * 用户类型
 * token
 * 微信id
 * 用户微信头像
 */
data class WeChatLoginData(
    val avatar: String?,
    val deadLine: String?,
    val expire: Long?,
    val needPhone: Boolean = false,
    val registeredInFirstTime: Boolean = false,
    val nickName: String?,
    val phone: String?,
    val refreshDeadLine: String?,
    val refreshExpire: Long?,
    val refreshToken: String?,
    val registered: Boolean?,
    val sex: Int?,
    val token: String?,
    val unionId: String?,
    val userId: String?,
    val userName: String?,
    val userType: String?,
    val weiXinAvatar: String?
)
