package com.brivonex.share.data

import java.io.Serializable

/**
 * 电话咨询信息
 */
data class Telephone(
    var isFree: Boolean? = null,
    var isOpen: Boolean? = null,
    var price: Int? = null,
    var serviceTime: Long? = null
) : Serializable
