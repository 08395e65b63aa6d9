package com.lorbelix.lubankt.parser

/**
 * The image formats a header parser tells apart; [hasAlpha] says whether the format keeps transparency.
 */
enum class ImageType(val hasAlpha: Boolean) {
    GIF(true),
    JPEG(false),
    RAW(false),
    PNG_A(true),
    PNG(false),
    WEBP_A(true),
    WEBP(false),
    UNKNOWN(false)
}
