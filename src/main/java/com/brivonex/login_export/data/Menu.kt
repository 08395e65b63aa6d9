/*
 * Models a menu node as a mutable serializable data class; its child list nests further nodes,
 * forming a serializable tree.
 */
package com.brivonex.login_export.data

import java.io.Serializable
import java.util.ArrayList

/**
 * All properties are nullable and default to null, so an empty instance is valid.
 */
data class Menu(
    var appId: String? = null,
    var banned: Boolean? = null,
    var child: ArrayList<Menu>? = null,
    var createUser: String? = null,
    var httpMethod: String? = null,
    var httpUrl: String? = null,
    var id: String? = null,
    var key: String? = null,
    var memo: String? = null,
    var name: String? = null,
    var ordinal: Int? = null,
    var parentId: String? = null,
    var parentName: String? = null,
    var path: String? = null,
    var showTab: Boolean? = null,
    var type: String? = null,
    var updateUser: String? = null
) : Serializable
