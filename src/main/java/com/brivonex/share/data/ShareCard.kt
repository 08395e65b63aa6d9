/*
 * Serializable link-card payload for sharing; every field is nullable, so partial data is
 * accepted.
 */
package com.brivonex.share.data

import java.io.Serializable

data class ShareCard(
    val content: String?,
    val thumbnail: String?,
    val linkUrl: String?,
    val originalUrl: String?,
    val QRCodeUrl: String?,
    val title: String?
) : Serializable
