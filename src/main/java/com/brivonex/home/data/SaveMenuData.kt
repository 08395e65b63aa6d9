/*
 * Wraps a nullable list of menu groups, so the list can be serialized as one object.
 */
package com.brivonex.home.data

import java.io.Serializable
import java.util.ArrayList

data class SaveMenuData(
    var cacheMenuList: ArrayList<MenuListData>? = null
) : Serializable
