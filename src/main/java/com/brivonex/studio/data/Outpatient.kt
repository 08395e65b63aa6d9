package com.brivonex.studio.data

import java.io.Serializable

/**
 * 门诊
 */
data class Outpatient(
    var isFree: Boolean? = null,
    var isOpen: Boolean? = null,
    var price: Int? = null,
    var serviceTime: Long? = null
) : Serializable
