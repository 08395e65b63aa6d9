/*
 * Holds a selectable identity option: a name, optional code and selection flag.
 */
package com.brivonex.study.data

data class IdentityItemData(
    var name: String = "",
    var code: Int? = null,
    var hasSelect: Boolean = false
)
