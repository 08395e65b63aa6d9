/*
 * Holds shared string constants for web pages, including intent-style keys and a wallet route
 * path, and builds a user agent by appending ";aiwen_doctor" to the WebView's current user agent
 * string.
 */
package com.brivonex.web_export.constant

import android.webkit.WebView

/**
 * 命名规则：命名规则：字母一律大写，单词之间用下划线“_”连接。
 */
object WebConst{
    const val H5_URL="h5_url"
    const val H5_TITLE="h5_title"

    const val WEB_JS_METHOD="WEB_JS_METHOD"
    const val IS_SEND_FELDSHER_TOKEN="IS_SEND_FELDSHER_TOKEN"
    /**钱包主界面*/
    const val MY_WALLET_ACTIVITY="/wallet/MyWalletActivity"
    const val WEB_SHARE_WEIBO_TYPE_KEY="WEB_SHARE_WEIBO_TYPE_KEY"//webview的分享微博
    const val WEB_SHARE_WEIBO_TYPE_VALUE="WEB_SHARE_WEIBO_TYPE_VALUE_ONE"

    /**
     * 获取WebView的UserAgent
     */
    fun getUserAgent(webView: WebView) = webView.settings.userAgentString + ";aiwen_doctor"
}
