package com.brivonex.image.data

/**
 * Video Secret Bean
 */
data class VideoSecretData(
    val accessKeySecret: String? = null,
    val userId: String? = null,
)
