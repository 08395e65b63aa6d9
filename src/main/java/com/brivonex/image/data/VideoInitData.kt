package com.brivonex.image.data

/**
 * Video Init Bean
 */
data class VideoInitData(
    val businessSource: String? = null,
    val coverImage: String? = null,
    val deviceModel: String? = null,
    val deviceVersionNo: String? = null,
    val fileId: String? = null,
    val playButtonCoverImage: String? = null,
    val playLength: Int? = null,
    val sliceCnt: Int? = null,
    val sourceTerminal: String? = null,
    val sourceUrl: String? = null,
    val status: String? = null,
    val transcodeUrl: String? = null,
    val userId: String? = null
)
