/*
 * Holds one department record as nullable strings that default to empty, and is Java-serializable.
 */
package com.brivonex.commbean

import java.io.Serializable

data class DepartmentsModel(
    var name: String? = "",
    var id: String? = "",
    var order: String? = "",
    var hasSub: String? = "",
    var parentId: String? = "",
    var parentName: String? = ""
):Serializable
