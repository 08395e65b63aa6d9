/*
 * Immutable registration status; every field defaults to null, so it can be built with no
 * arguments.
 */
package com.brivonex.login.data

data class RegisteredData(
        /** 用户状态 */
        val auditStatus: String? = null,
        /** 用户登陆方式 */
        val loginMethod: String? = null,

        val sid: String? = null
)
