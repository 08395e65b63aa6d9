/*
 * Carries poster content: lecturer and user details, QR code, cover image and optional
 * live-session data.
 */
package com.brivonex.course.data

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
