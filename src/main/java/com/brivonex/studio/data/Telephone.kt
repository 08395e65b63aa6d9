package com.brivonex.studio.data

import java.io.Serializable

/**
 * 电话咨询
 */
data class Telephone(
    var isFree: Boolean? = null,
    var isOpen: Boolean? = null,
    var price: Int? = null,
    var serviceTime: Long? = null
): Serializable
