/*
 * Serializable consultation settings in which every field is nullable and defaults to null.
 */
package com.brivonex.studio.data

import java.io.Serializable

data class Consult(
        var isFree: Boolean? = null,
        var isOpen: Boolean? = null,
        var price: Int? = null,
        var serviceTime: Long? = null
        ) : Serializable
