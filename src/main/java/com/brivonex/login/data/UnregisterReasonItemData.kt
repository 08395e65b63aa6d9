package com.brivonex.login.data

/**
 * 注销账号原因实体类
 */
data class UnregisterReasonItemData(var reason: String? = "", var hasChecked: Boolean = false)
