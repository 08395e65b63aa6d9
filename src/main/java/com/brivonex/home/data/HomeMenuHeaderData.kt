package com.brivonex.home.data

/**
 * @Description 首页菜单头相关数据
 * @param menuTitle 菜单标题
 * @param usageGuide 使用说明
 * @param titleName 左下角标题
 * @param titleDesc 左下角描述
 */
data class HomeMenuHeaderData(
    var menuTitle: String? = "",
    var titleDesc: String? = "",
    var titleName: String? = "",
    var usageGuide: String? = "",
)
