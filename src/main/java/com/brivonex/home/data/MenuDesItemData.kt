/*
 * Mutable nullable title and description; Serializable for Java serialization.
 */
package com.brivonex.home.data

import java.io.Serializable

data class MenuDesItemData(
        var menuTitle:String? = null,
        var titleDesc:String? = null
):Serializable
