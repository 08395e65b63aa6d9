package com.brivonex.login_export.data

import java.io.Serializable
import java.util.ArrayList

/**
 * 助理权限数据
 */
data class FeldsherRightData(
    var assistantId: String? = null,
    var assistantMixPhone: String? = null,
    var assistantName: String? = null,
    var assistantPhone: String? = null,
    var assistantSex: String? = null,
    var createTime: String? = null,
    var grantId: Int? = null,
    var grantTime: String? = null,
    var menus: ArrayList<Menu>? = null,
    var status: Int? = null,
    var updateTime: String? = null
) : Serializable
