/*
 * Serializable image entry with optional URL, optional resource id and delete-button flag.
 */
package com.brivonex.studio.data

import java.io.Serializable

data class ImageData(
        var showDeleteBt: Boolean = false,
        var imgUrl: String? = null,
        var imgResId: Int? = null
) : Serializable
