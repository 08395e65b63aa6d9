/*
 * Serializable wrapper holding a single nullable image string for sharing.
 */
package com.brivonex.share.data

import java.io.Serializable

data class ShareImg(
    val img: String?
) : Serializable
