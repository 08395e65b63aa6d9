/*
 * Holds a business item's name and type with a mutable checked flag.
 */
package com.brivonex.message.data

data class BusinessItemData(
    var checked: Boolean? =null,
    val name: String? =null,
    val type: String? =null)
