/*
 * Immutable user account profile; all eight fields are nullable with no defaults, so each must be
 * passed when it is built.
 */
package com.brivonex.login.data

data class RegisterData(
        val account: String?,
        val avatar: String?,
        val email: String?,
        val phone: String?,
        val realName: String?,
        val sex: Int?,
        val userId: String?,
        val userName: String?
)
