/*
 * Holds a login response: access and refresh tokens with their deadlines and expiries, plus user
 * profile fields.
 */
package com.brivonex.login.data

/**
 * Only the three flags have defaults, all false; every other field must be passed, even as null.
 */
data class CommLoginData(
        /** 是否需要校验图形验证码 */
        val checkImgCode: Boolean = false,
        /** 密码已过期 */
        val passWorded: Boolean = false,
        /** 是否已经注册 */
        val registered: Boolean = false,
        val avatar: String?,
        val deadLine: String?,
        val expire: Long?,
        val phone: String?,
        val refreshDeadLine: String?,
        val refreshExpire: Long?,
        val refreshToken: String?,
        val sex: Int?,
        val token: String?,
        val userId: String?,
        val userName: String?,
        val userType: String?
)
