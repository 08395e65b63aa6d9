/*
 * Reports analytics events for news refreshes, article clicks, reads and shares, search results,
 * icons, adverts and information-flow cards. Each method takes the map returned by
 * StatisticsUtil.getMap() and fills it inside an apply block, putting its arguments under fixed
 * snake_case keys. It then passes that same map, with an event name, to StatisticsUtil.clickEvent.
 * Event names are held in the constants below, except for the information-flow exposure event,
 * which uses a literal. The object keeps no state between calls, and articleShareChannelEvent is
 * the only method that chooses between two key schemas.
 */
package com.brivonex.study_export.constant

import com.elvishew.xlog.XLog
import com.brivonex.statistics.StatisticsUtil
import java.util.ArrayList

object NewsClickEvent {
    const val COURSE = "NCME课程"
    const val LIVE = "直播"
    const val RECOMMEND = "推荐"
    const val NEWS_REFRESH_POSITION = "资讯页信息流-"
    const val STUDY_PAGE = "学习页面"
    const val NEWS_BANNER = "资讯页banner"

    /**
     * Event names passed as the first argument of StatisticsUtil.clickEvent. For example,
     * articleClick sends under NCME_ARTICLE_CLICK, and articleShareChannelEvent picks
     * LEARNING_ARTICLE_SHARE_CHANNEL_2 or NCME_ARTICLE_SHARE_CHANNEL by share_type.
     */
    const val NCME_ARTICLE_SHARE_CHANNEL = "ncme_article_share_2"
    const val LEARNING_ARTICLE_SHARE_CHANNEL_2 = "learning_article_share"
    const val NCME_ADVERTISING_EXPOSURE = "ncme_advertising_exposure" //广告曝光
    const val NCME_ADVERTISING_CLICK = "ncme_advertising_click" //广告点击
    const val NCME_DOC_ICON_CLICK = "doc_icon_click" //图标点击
    const val NCME_ARTICLE_CLICK = "ncme_article_click"
    const val NCME_NEWS_REFRESH = "ncme_news_refresh"
    const val NCME_ARTICLE_READ = "ncme_article_read"
    const val NCME_TRIGGER_SEARCH = "ncme_search_1"
    const val NCME_SEARCH = "ncme_search_2"
    const val NCME_ARTICLE_SHARE = "ncme_article_share_1"
    const val NCME_SEARCH_RESULT_CLICK = "ncme_search_3"

    /**
     * 刷新 key:refresh_position
     */
    fun newsRefresh(refreshPosition: String) {
        // Sends a single key, so the refresh event carries only the position string the caller
        // supplies.
        StatisticsUtil.getMap().apply {
            put("refresh_position", refreshPosition)
            StatisticsUtil.clickEvent(NCME_NEWS_REFRESH, this)
        }
    }

    /**
     * 文章点击 key: article_id
     */
    fun articleClick(
        article_id: String?,
        article_channel: ArrayList<String>?,
        article_flow_source: String?,
        article_sort: Int?,
        article_name: String?,
        readability_population: ArrayList<String>?,
        article_type: String?,
        is_business: Boolean?,
        creative_source: String?,
        content_source: String?,
        content_source_comty_id: String?
    ) {
        // Every argument except article_sort is put unconditionally, so a null id or name still
        // goes into the map under its key.
        StatisticsUtil.getMap().apply {
            put("article_id", article_id)
            put("article_channel", article_channel)
            put("article_flow_source", article_flow_source)
            put("article_name", article_name)
            put("readability_population", readability_population)
            put("article_type", article_type)
            put("is_business", is_business)
            put("creative_source", creative_source)
            put("content_source", content_source)
            put("content_source_comty_id", content_source_comty_id)
            // article_sort is added only when it is non-null, so a null sort leaves the key out
            // entirely rather than storing null.
            article_sort?.let { put("article_sort", it) }
            // Sending happens last inside apply, so this is the map with every key above already
            // put.
            StatisticsUtil.clickEvent(NCME_ARTICLE_CLICK, this)
        }
    }

    /**
     * 文章阅读
     */
    fun articleReadEvent(
        article_id: String?,
        article_channel: ArrayList<String>?,
        article_flow_source: String?,
        view_width: Int,
        view_height: Int,
        stop_duration: Long,
        max_position: Int,
        article_length: Int,
        article_name: String?,
        readability_population: ArrayList<String>?,
        article_type: String?,
        is_business: Boolean?,
        creative_source: String?,
        content_source: String?,
        content_source_comty_id: String?
    ) {
        // Carries the same article fields as articleClick plus reading metrics. Because
        // view_width, view_height, max_position, article_length and stop_duration are non-null
        // primitives, those keys are always present.
        StatisticsUtil.getMap().apply {
            put("article_id", article_id)
            put("article_channel", article_channel)
            put("article_flow_source", article_flow_source)
            put("view_width", view_width)
            put("max_position", max_position)
            put("view_height", view_height)
            put("stop_duration", stop_duration)
            put("article_length", article_length)
            put("article_name", article_name)
            put("readability_population", readability_population)
            put("article_type", article_type)
            put("is_business", is_business)
            put("creative_source", creative_source)
            put("content_source", content_source)
            put("content_source_comty_id", content_source_comty_id)
            StatisticsUtil.clickEvent(NCME_ARTICLE_READ, this)
        }
    }

    /**
     * 文章分享
     */
    fun articleShareChannelEvent(
        article_id: String?,
        article_channel: ArrayList<String>?,
        article_flow_source: String?,
        channel: String,
        share_num: Int?,
        article_name: String?,
        readability_population: ArrayList<String>?,
        article_type: String?,
        is_business: Boolean?,
        creative_source: String?,
        content_source: String?,
        content_source_comty_id: String?,
        share_type: Int,
        docId: String?
    ) {
        StatisticsUtil.getMap().apply {
            // share_type selects the schema. With 1, a learning-article share is sent with fixed
            // login_type and page_type values, the channel under share_source, and only article_id
            // and docid from the article fields. With 8, the full article schema is sent with the
            // channel under share_channel. Any other value, such as 2, puts nothing and sends no
            // event.
            when (share_type) {
                1 -> {
                    // These two values are constants, not arguments, so every type-1 share reports
                    // the same login type and page type.
                    put("login_type", "APP")
                    put("share_source", channel)
                    put("page_type", "用户侧学术文章详情页")
                    put("article_id", article_id)
                    put("docid", docId)
                    StatisticsUtil.clickEvent(LEARNING_ARTICLE_SHARE_CHANNEL_2, this)
                }
                8 -> {
                    // This branch ignores docId, and share_num may be null here.
                    put("article_id", article_id)
                    put("article_channel", article_channel)
                    put("article_flow_source", article_flow_source)
                    put("share_channel", channel)
                    put("share_num", share_num)
                    put("article_name", article_name)
                    put("readability_population", readability_population)
                    put("article_type", article_type)
                    put("is_business", is_business)
                    put("creative_source", creative_source)
                    put("content_source", content_source)
                    put("content_source_comty_id", content_source_comty_id)
                    StatisticsUtil.clickEvent(NCME_ARTICLE_SHARE_CHANNEL, this)
                }
                else -> {}
            }
        }
    }

    /**
     * 搜索结果点击
     */
    fun searchResultClickEvent(
        channel: String,
        content_type: String?,
        content_id: String?,
        content: String,
        search_sort: Int,
        contentTitle: String,
        content_source: String?,
        content_source_comty_id: String?
    ) {
        // Argument names differ from the keys: channel becomes search_channel, content_id becomes
        // search_content_id, content becomes search_content, and contentTitle becomes
        // content_title.
        StatisticsUtil.getMap().apply {
            put("search_channel", channel)
            put("content_type", content_type)
            put("search_content_id", content_id)
            put("search_content", content)
            put("search_sort", search_sort)
            put("content_title", contentTitle)
            put("content_source", content_source)
            put("content_source_comty_id", content_source_comty_id)
            StatisticsUtil.clickEvent(NCME_SEARCH_RESULT_CLICK, this)
        }
    }

    /**
     * 图标点击event
     */
    fun iconClickEvent(type: String, name: String, iconPosition: Int, isHyperlinks: Boolean) {
        // The type argument is stored under page_type, and the event goes out under
        // NCME_DOC_ICON_CLICK.
        StatisticsUtil.getMap().apply {
            put("page_type", type)
            put("icon_name", name)
            put("icon_position", iconPosition)
            put("is_hyperlinks", isHyperlinks)
            StatisticsUtil.clickEvent(NCME_DOC_ICON_CLICK, this)
        }
    }

    /**
     * 广告曝光event
     */
    fun advertisingExposureEvent(
        advertisingId: String?,
        advertisingPosition: String,
        isHyperlinks: Boolean
    ) {
        // Uses the same three keys as advertisingClickEvent, and the two methods differ only in
        // the event name they send.
        StatisticsUtil.getMap().apply {
            put("advertising_id", advertisingId)
            put("advertising_position", advertisingPosition)
            put("is_hyperlinks", isHyperlinks)
            StatisticsUtil.clickEvent(NCME_ADVERTISING_EXPOSURE, this)
        }
    }

    /**
     * 广告点击event
     */
    fun advertisingClickEvent(
        advertisingId: String?,
        advertisingPosition: String,
        isHyperlinks: Boolean
    ) {
        // A null advertisingId is still put under advertising_id, as in the exposure event.
        StatisticsUtil.getMap().apply {
            put("advertising_id", advertisingId)
            put("advertising_position", advertisingPosition)
            put("is_hyperlinks", isHyperlinks)
            StatisticsUtil.clickEvent(NCME_ADVERTISING_CLICK, this)
        }
    }

    /**
     * 知识库信息流卡片曝光
     */
    fun docInformationFlowExposureEvent(
        informationFlowPosition: String,
        searchChannel: String,
        targetList: ArrayList<String>,
        informationFlowSortList: ArrayList<String>,
        informationFlowNameList: ArrayList<String>
    ) {
        // The three lists are put as list objects, not joined strings, alongside the position and
        // channel.
        StatisticsUtil.getMap().apply {
            put("information_flow_position", informationFlowPosition)
            put("search_channel", searchChannel)
            put("target_list", targetList)
            put("information_flow_sort_list", informationFlowSortList)
            put("information_flow_name_list", informationFlowNameList)
            StatisticsUtil.clickEvent("doc_information_flow_exposure", this)
            // Runs after clickEvent, so the error-level log shows the map as it stands once that
            // call returns.
            XLog.e(this.toString())
        }
    }

}
