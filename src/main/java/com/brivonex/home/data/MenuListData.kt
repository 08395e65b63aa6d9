/*
 * Groups menu entries under titles and usage-guide text; menuList defaults to an empty ArrayList
 * rather than null.
 */
package com.brivonex.home.data

import java.io.Serializable
import java.util.ArrayList

data class MenuListData(
    var menuList: ArrayList<MenuItemData> = ArrayList(),//二级菜单的数据
    var menuTitle: String? = null,//一级菜单的数据
    var titleName: String? = null,//二级菜单标题
    var titleDesc: String? = null,//二级菜单描述
    var usageGuide: String? = null,//功能指引地址
    var usageGuideText: String? = null//功能指引按钮的文字
) : Serializable
