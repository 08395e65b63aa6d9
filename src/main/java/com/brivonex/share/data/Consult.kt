/*
 * Serializable consultation settings: whether free and open, price and service time.
 */
package com.brivonex.share.data

import java.io.Serializable

data class Consult(
        var isFree: Boolean? = null,
        var isOpen: Boolean? = null,
        var price: Int? = null,
        var serviceTime: Long? = null
):Serializable
