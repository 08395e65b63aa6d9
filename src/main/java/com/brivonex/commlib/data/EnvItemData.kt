/*
 * A nullable name and value pair with a selection flag that defaults to false.
 */
package com.brivonex.commlib.data

data class EnvItemData(
    var envName: String? = null,
    var envValue: String? = null,
    var hasSelected: Boolean = false
)
