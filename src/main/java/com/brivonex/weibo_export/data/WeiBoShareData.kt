/*
 * Share payload: type, text, optional ShareCard, and image id and URL, all nullable and
 * Serializable.
 */
package com.brivonex.weibo_export.data

import java.io.Serializable

data class WeiBoShareData(
    var shareType: String? = "",
    var shareContent: String? = "",
    var shareCard: ShareCard? = null,
    var shareImgId: String? = "",
    var shareImgUrl: String? = ""
) : Serializable
