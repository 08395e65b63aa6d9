package com.brivonex.login_export.event

/**
 * With no argument, loginType is TAB_SMS_LOGIN.
 */
data class LoginTypeEvent(var loginType: String = "TAB_SMS_LOGIN")
