package com.brivonex.live.data

/**
 * The live poster (live/getPosterUrl): the doctor's head and name, the live's title, speakers, cover and
 * QR code; livePoster carries the opening time. Every field may be null.
 */
data class PosterData(
    val headPortrait: String?,
    val lecturers: String?,
    val qrCodeUrl: String?,
    val titles: String?,
    val userName: String?,
    //海报图
    val coverUrl: String?,
    //直播类字段
    val livePoster: LivePosterData?
)
