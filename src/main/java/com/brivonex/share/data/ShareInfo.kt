package com.brivonex.share.data

import java.io.Serializable

/**
 * Every field may be null; articleShareChannelType alone is mutable, and as a constructor
 * property, changing it changes equals and hashCode.
 */
data class ShareInfo(
    val shareIcon: String?,//分享icon
    val shareTypeTitle: String?,//分享弹窗展示标题
    val content: String?,//分享描述
    val cover: String?,
    val link: String?,//跳转链接
    val originalUrl: String?,//微信拼接链接
    val title: String?,//分享标题
    val type: String?,//分享渠道类型
    val shareResource: String?,//分享来源
    val shareArticleId: String?,//被分享的文章id
    val shareArticleType: String?,//被分享文章的类型
    val relationId: String?,// 企业ID
    val relationType: String?,//文章类型
    val activityTaskId: String?,
    var articleShareChannelType: String? = null //文章分享渠道

) : Serializable
