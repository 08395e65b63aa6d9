/*
 * Share card text, link, title and thumbnail, nullable but defaulting to empty strings.
 */
package com.brivonex.weibo_export.data

import java.io.Serializable

data class ShareCard(
    var content: String? = "", //文字内容
    var linkUrl: String? = "", //跳转路径
    var title: String? = "", //标题
    var thumbnail: String? = "", //缩略图
) : Serializable
