/*
 * Holds nullable, mutable share dialog fields, and its checks compare a given platform string with
 * fixed platform names.
 */
package com.brivonex.wechat_export.data

data class ShareDialogData(
    var desc: String?,
    var footDesc: String?,
    var iconUrl: String?,
    var logoUrl: String?,
    var shareLink: String?,
    var sharePlatform: String?,
    var sharePlatformIcon: String?,
    var sharePlatformName: String?,
    var title: String?,
    //问吧
    var communityId: String?,
    var communityName: String?,
    //主题圈
    var subjectLabelNames: String?
) {

    /**
     * Each check tests its argument, not the sharePlatform field; null or any other spelling gives
     * false, and matching is case-sensitive, so "WeChat" fails isWeChat.
     */
    fun isPoster(platform: String?): Boolean {
        return platform == "poster"
    }

    fun isWeChat(platform: String?): Boolean {
        return platform == "weChat"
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
