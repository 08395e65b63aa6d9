/*
 * Mutable login outcome; every field has a default, so it can be built empty and set later.
 */
package com.brivonex.login.data

data class LoginResult(
    var sid: String? = null,
    var userId: String? = null,

    var weixinOpenId: String? = null, //微信Id
    var weixinAccesstoken: String? = null, //微信access
    var isRegistUser: Boolean = false
)
