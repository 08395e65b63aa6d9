package com.garlelin.consult.data

import java.io.Serializable

/**
 * ClassName:    UsefulExpressionsItemData
 */
data class UsefulExpressionsItemData(
    val id:String? = null,
    var content:String? = null
) : Serializable
