/*
 * Serializable holder of nullable free, open, price and service-time fields.
 */
package com.brivonex.share.data

import java.io.Serializable

data class Outpatient(
    var isFree: Boolean? = null,
    var isOpen: Boolean? = null,
    var price: Int? = null,
    var serviceTime: Long? = null
) : Serializable
