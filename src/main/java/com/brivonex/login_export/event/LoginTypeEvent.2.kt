package com.brivonex.login_export.event

/**
 * Tab identifiers for the login screen; each value equals its constant name.
 */
const val TAB_ACCOUNT_LOGIN = "TAB_ACCOUNT_LOGIN"
const val TAB_SMS_LOGIN = "TAB_SMS_LOGIN"
