/*
 * Serializable entry for one share channel that pairs channel display fields with an optional link
 * card or image. Both nested types are Serializable, so the whole object serializes.
 */
package com.brivonex.share.data

import java.io.Serializable

data class ShareDialogData(
        val channelIcon: String?,
        val shareCard: ShareCard?,
        val channelType: String?,
        val channelName: String?,
        val shareImg: ShareImg?,
        val shareType: String?,
        val shareContent: String?
) : Serializable
