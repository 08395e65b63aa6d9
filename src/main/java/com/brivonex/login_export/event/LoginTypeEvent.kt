/*
 * Posts which login tab to show, with the tab-name constants.
 */
package com.brivonex.login_export.event

/**
 * The default literal matches TAB_SMS_LOGIN.
 */
data class LoginTypeEvent(var loginType: String = "TAB_SMS_LOGIN")

const val TAB_ACCOUNT_LOGIN = "TAB_ACCOUNT_LOGIN"
const val TAB_SMS_LOGIN = "TAB_SMS_LOGIN"
