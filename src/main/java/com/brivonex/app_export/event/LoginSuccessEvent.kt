package com.brivonex.app_export.event

/**
 * @des 登录成功后事件
 */
data class LoginSuccessEvent(var status: Boolean? = null)
