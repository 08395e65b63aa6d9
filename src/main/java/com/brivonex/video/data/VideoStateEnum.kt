package com.brivonex.video.data

/**
 * Reordering constants changes their ordinal() values and compareTo results.
 */
enum class VideoStateEnum {
    DELETED, //已删除
    BANNED,  // 已封禁
    DRAFT, // 草稿
    REVIEW, // 审核中
    PREPARED, // 预置，待发布
    AVAILABLE // 可用，已发布
}
