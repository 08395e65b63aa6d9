/*
 * Reports article share clicks to the statistics library as a single click event with a fixed
 * event name.
 */
package com.brivonex.article_export.event

import com.brivonex.statistics.StatisticsUtil

object ArticleClickEvent {
    // 文章分享channel点击
    const val LEARNING_ARTICLE_SHARE_CHANNEL_2 = "learning_article_share"

    /**
     * 文章详情分享埋点
     * @param articleId 文章Id
     * @param channel 分享渠道
     * @param pageType 页面类型
     * @param docId 文档id
     */
    fun articleShareChannelEvent(
        articleId:String?,
        channel:String?,
        pageType:String?,
        docId:String?,
    ) {
        // Builds the parameter map with login_type fixed to APP, then sends it under
        // LEARNING_ARTICLE_SHARE_CHANNEL_2; null arguments are passed to put unchanged.
        StatisticsUtil.getMap().apply {
            put("login_type", "APP")
            put("share_source", channel)
            put("page_type", pageType)
            put("article_id", articleId)
            put("docid", docId)
        }.apply {
            StatisticsUtil.clickEvent(LEARNING_ARTICLE_SHARE_CHANNEL_2, this)
        }
    }
}
