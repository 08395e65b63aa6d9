/*
 * Holds the text, images, link and platform fields for a share dialog, all nullable and
 * Serializable so the object can be passed in an Intent or Bundle. The platform checks test the
 * argument passed in, not this object's sharePlatform field.
 */
package com.brivonex.course.data

import java.io.Serializable

data class ShareDialogData(
    var desc: String?,
    var footDesc: String?,
    var iconUrl: String?,
    var logoUrl: String?,
    var shareLink: String?,
    var sharePlatform: String?,
    var sharePlatformIcon: String?,
    var sharePlatformName: String?,
    var title: String?
) : Serializable {

    fun isPoster(platform: String?): Boolean {
        return platform == "poster"
    }

    /**
     * Matching is exact and case-sensitive: "WeChat" passes isWeChat, but "wechat" matches none of
     * these checks.
     */
    fun isWeChat(platform: String?): Boolean {
        return platform == "WeChat"
    }

    fun isWeChatCircle(platform: String?): Boolean {
        return platform == "weChatCircle"
    }

    fun isWeiBo(platform: String?): Boolean {
        return platform == "weibo"
    }

    fun isDownPage(platform: String?): Boolean {
        return platform == "downPage"
    }
}
