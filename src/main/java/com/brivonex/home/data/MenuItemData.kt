/*
 * Describes one menu entry by its icons, title, link, type, permission code and flags; every field
 * defaults to null or false, so it can be built empty.
 */
package com.brivonex.home.data

import java.io.Serializable

data class MenuItemData(
    var iconDefault: String? = null,
    var iconLarge: String? = null,
    var titleName: String? = null,//标题名
    var linkUrl: String? = null,//网页链接
    var menuTypeEnum: String? = null,//图标的枚举类型
    var hasBackUser: Boolean = false,
    var hasGuidePage: Boolean = false,//是否有功能引导
    var hasRed: Boolean = false,//是否有红点
    var purviewCode: String? = null//权限编码
) : Serializable
