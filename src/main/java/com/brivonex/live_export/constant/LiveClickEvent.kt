/*
 * Builds analytics payloads for live and replay pages and hands each to StatisticsUtil.clickEvent
 * under a fixed event name. Every method takes a fresh map from StatisticsUtil.getMap, fills it
 * with its arguments and sends it at once, so the object keeps no state between calls. Most
 * methods share the keys live_id, live_tea, live_title, course, content_source and
 * content_source_comty_id, and add their own extras. The string constants are labels callers can
 * pass as position values.
 */
package com.brivonex.live_export.constant

import com.brivonex.statistics.StatisticsUtil

/**
 * 直播页面埋点
 */
object LiveClickEvent {
    const val LIVE_DETAIL = "直播页"
    const val SHARE_POSITION_TOP = "直播页右上角分享按钮"
    const val SHARE_POSITION_BOTTOM = "直播页底部悬浮按钮分享"

    const val LIVE_SUBSCRIBE_LIST = "直播预告列表页"
    const val LIVE_HOME_RECOMMEND = "赋能首页"
    /**
     * LIVE_BANNER holds the same text as LIVE_DETAIL, so a payload carrying either one cannot tell
     * them apart.
     */
    const val LIVE_BANNER = "直播页"


    /**
     * 开始播放视频
     */
    fun livePlay(liveId: String?, speakNameList: ArrayList<String>, liveTitle: String?, liveState: String?,
                 totalDuration: Long, course: ArrayList<String>?, contentSource: String?,
                 contentSourceComtyId: String?) {
        val map = StatisticsUtil.getMap()
        map["live_id"] = liveId
        // Speaker names are joined with no separator: ["Li", "Wang"] gives "LiWang", and an empty
        // list gives "". The same loop recurs in every method that takes speakNameList.
        var liveTea = ""
        speakNameList.forEach {
            liveTea += it
        }
        map["live_tea"] = liveTea
        map["live_title"] = liveTitle
        map["live_state"] = liveState
        // The value goes into the map in whatever unit the caller passes; nothing here converts
        // it.
        map["live_total_duration"] = totalDuration
        map["course"] = course
        map["content_source"] = contentSource
        map["content_source_comty_id"] = contentSourceComtyId
        // Playback start is reported as ncme_video_start, while entering the live page is reported
        // separately by entryLive as ncme_live_start.
        StatisticsUtil.clickEvent("ncme_video_start", map)
    }

    /**
     * 退出视频页
     */
    fun exitReplayPage(liveId: String?, speakNameList: ArrayList<String>, liveTitle: String?, liveState: String?,
                       totalDuration: Long, duration: Long, endTime: Int?, course: ArrayList<String>?,
                       contentSource: String?, contentSourceComtyId: String?) {
        val map = StatisticsUtil.getMap()
        map["live_id"] = liveId
        var liveTea = ""
        speakNameList.forEach {
            liveTea += it
        }
        map["live_tea"] = liveTea
        map["live_title"] = liveTitle
        map["live_state"] = liveState
        map["live_total_duration"] = totalDuration
        map["live_duration"] = duration
        // endTime is an Int? here but a Long? in exitLivePage, so the two end events can carry
        // live_end_time as different numeric types.
        map["live_end_time"] = endTime
        map["course"] = course
        map["content_source"] = contentSource
        map["content_source_comty_id"] = contentSourceComtyId
        // This replay exit event, ncme_video_end, has the same keys as ncme_live_end in
        // exitLivePage; only the event name tells the two apart.
        StatisticsUtil.clickEvent("ncme_video_end", map)
    }

    /**
     * 退出直播页
     */
    fun exitLivePage(liveId: String?, speakNameList: ArrayList<String>, liveTitle: String?, liveState: String?,
                     totalDuration: Long, duration: Long, endTime: Long?, course: ArrayList<String>?,
                     contentSource: String?, contentSourceComtyId: String?) {
        val map = StatisticsUtil.getMap()
        map["live_id"] = liveId
        var liveTea = ""
        speakNameList.forEach {
            liveTea += it
        }
        map["live_tea"] = liveTea
        map["live_title"] = liveTitle
        map["live_state"] = liveState
        map["live_total_duration"] = totalDuration
        map["live_duration"] = duration
        map["live_end_time"] = endTime
        map["course"] = course
        map["content_source"] = contentSource
        map["content_source_comty_id"] = contentSourceComtyId
        // This event differs from ncme_video_end only in its name and in endTime being a Long?.
        StatisticsUtil.clickEvent("ncme_live_end", map)
    }

    /**
     * 直播结束
     */
    fun liveEnd(liveId: String?, speakNameList: ArrayList<String>, liveTitle: String?, liveState: String?,
                totalDuration: Long, duration: Long, course: ArrayList<String>?, contentSource: String?,
                contentSourceComtyId: String?) {
        val map = StatisticsUtil.getMap()
        map["live_id"] = liveId
        var liveTea = ""
        speakNameList.forEach {
            liveTea += it
        }
        map["live_tea"] = liveTea
        map["live_title"] = liveTitle
        map["live_state"] = liveState
        map["live_total_duration"] = totalDuration
        // This completion event, ncme_live_com, reports both durations but no live_end_time,
        // unlike the two exit events.
        map["live_duration"] = duration
        map["course"] = course
        map["content_source"] = contentSource
        map["content_source_comty_id"] = contentSourceComtyId
        StatisticsUtil.clickEvent("ncme_live_com", map)
    }


    /**
     * 进入直播页
     */
    fun entryLive(liveId: String?, speakNameList: ArrayList<String>, liveTitle: String?, liveState: String?,
                  startTime: Int?, liveFlowSource: String?, course: ArrayList<String>?, contentSource: String?,
                  contentSourceComtyId: String?) {
        val map = StatisticsUtil.getMap()
        map["live_id"] = liveId
        var liveTea = ""
        speakNameList.forEach {
            liveTea += it
        }
        map["live_tea"] = liveTea
        map["live_title"] = liveTitle
        map["live_state"] = liveState
        // Entering a live page is the only event that records a start time and a flow source.
        map["live_start_time"] = startTime
        map["live_flow_source"] = liveFlowSource
        map["course"] = course
        map["content_source"] = contentSource
        map["content_source_comty_id"] = contentSourceComtyId
        StatisticsUtil.clickEvent("ncme_live_start", map)
    }

    /**
     * 点击分享按钮
     */
    fun shareLiveClick(liveId: String?, speakNameList: ArrayList<String>?, liveTitle: String?,
                       sharePosition: String?, course: ArrayList<String>?, contentSource: String?,
                       contentSourceComtyId: String?) {
        val map = StatisticsUtil.getMap()
        map["live_id"] = liveId
        var liveTea = ""
        // This is the only method that accepts a null speaker list; null and empty both give an
        // empty live_tea.
        if (speakNameList != null && speakNameList.isNotEmpty()) {
            speakNameList.forEach {
                liveTea += it
            }
        }
        map["live_tea"] = liveTea
        map["live_title"] = liveTitle
        map["share_position"] = sharePosition
        map["course"] = course
        map["content_source"] = contentSource
        map["content_source_comty_id"] = contentSourceComtyId
        StatisticsUtil.clickEvent("ncme_live_share_1", map)
    }

    /**
     * 选择分享渠道
     */
    fun shareLiveChannel(liveId: String?, speakNameList: ArrayList<String>, liveTitle: String?,
                         sharePosition: String?, shareChannel: String?, course: ArrayList<String>?,
                         contentSource: String?, contentSourceComtyId: String?) {
        val map = StatisticsUtil.getMap()
        map["live_id"] = liveId
        var liveTea = ""
        speakNameList.forEach {
            liveTea += it
        }
        map["live_tea"] = liveTea
        map["live_title"] = liveTitle
        map["share_position"] = sharePosition
        // The second share step sends the same keys as ncme_live_share_1 plus share_channel.
        map["share_channel"] = shareChannel
        map["course"] = course
        map["content_source"] = contentSource
        map["content_source_comty_id"] = contentSourceComtyId
        StatisticsUtil.clickEvent("ncme_live_share_2", map)
    }

    /**
     * 发送留言
     */
    fun sendChatMsg(liveId: String?, speakNameList: ArrayList<String>, liveTitle: String?, liveState: String?,
                    course: ArrayList<String>?, contentSource: String?, contentSourceComtyId: String?) {
        val map = StatisticsUtil.getMap()
        map["live_id"] = liveId
        var liveTea = ""
        speakNameList.forEach {
            liveTea += it
        }
        map["live_tea"] = liveTea
        map["live_title"] = liveTitle
        map["live_state"] = liveState
        map["course"] = course
        map["content_source"] = contentSource
        map["content_source_comty_id"] = contentSourceComtyId
        StatisticsUtil.clickEvent("ncme_live_send_message", map)
    }

    /**
     * 点击预约直播按钮
     */
    fun liveSubscribe(liveId: String?, clickPosition: String, speakNameList: ArrayList<String>, liveTitle: String?,
                      liveTime: Long?, course: ArrayList<String>?, contentSource: String?,
                      contentSourceComtyId: String?) {
        val map = StatisticsUtil.getMap()
        map["live_id"] = liveId
        // The click position is stored under live_position, not under share_position as in the
        // share events.
        map["live_position"] = clickPosition
        var liveTea = ""
        speakNameList.forEach {
            liveTea += it
        }
        map["live_tea"] = liveTea
        map["live_title"] = liveTitle
        // A null liveTime is put into the map unchanged rather than dropped.
        map["live_time"] = liveTime
        map["course"] = course
        map["content_source"] = contentSource
        map["content_source_comty_id"] = contentSourceComtyId
        StatisticsUtil.clickEvent("ncme_live_appoint", map)
    }

    /**
     * 收藏/取消收藏直播
     */
    fun liveCollection(liveId: String?, speakNameList: ArrayList<String>, liveTitle: String?, liveState: String?,
                       isFavorite: Boolean = false, course: ArrayList<String>?, contentSource: String?, contentSourceComtyId: String?) {
        val map = StatisticsUtil.getMap()
        map["live_id"] = liveId
        var liveTea = ""
        speakNameList.forEach {
            liveTea += it
        }
        map["live_tea"] = liveTea
        map["live_title"] = liveTitle
        map["live_state"] = liveState
        // isFavorite defaults to false, so a call that omits it records "取消收藏" (unfavourite);
        // passing true records "收藏" (favourite).
        if (isFavorite) {
            map["favorites_type"] = "收藏"
        } else {
            map["favorites_type"] = "取消收藏"
        }
        map["course"] = course
        map["content_source"] = contentSource
        map["content_source_comty_id"] = contentSourceComtyId
        StatisticsUtil.clickEvent("ncme_live_collection", map)
    }

    /**
     * 点击讲师介绍
     */
    fun lecturerIntroduceClick(liveId: String?, speakNameList: ArrayList<String>, contentType: String?,
                               liveTeaDept: String?, liveTeaProfession: String?, liveTitle: String?,
                               liveState: String?) {
        // This event leaves out course and the content_source keys. Instead it adds content_type
        // and the lecturer's department and profession.
        val map = StatisticsUtil.getMap()
        var liveTea = ""
        speakNameList.forEach {
            liveTea += it
        }
        map["live_id"] = liveId
        map["live_tea"] = liveTea
        map["content_type"] = contentType
        map["live_tea_dept"] = liveTeaDept
        map["live_tea_profession"] = liveTeaProfession
        map["live_title"] = liveTitle
        map["live_state"] = liveState
        StatisticsUtil.clickEvent("lecturer_introduce_click", map)
    }

    /**
     * 广告曝光
     */
    fun advertisingExposureEvent(advertisingId: String?, advertisingPosition: String, isHyperlinks: Boolean) {
        // The advertising events use none of the live keys; they record only the ad id, its
        // position and the hyperlink flag.
        val map = StatisticsUtil.getMap().apply {
            put("advertising_id", advertisingId)
            put("advertising_position", advertisingPosition)
            put("is_hyperlinks", isHyperlinks)
        }
        StatisticsUtil.clickEvent("ncme_advertising_exposure", map)
    }

    /**
     * 广告点击
     */
    fun advertisingClickEvent(advertisingId: String?, advertisingPosition: String, isHyperlinks: Boolean?) {
        val map = StatisticsUtil.getMap().apply {
            put("advertising_id", advertisingId)
            put("advertising_position", advertisingPosition)
            // Here the hyperlink flag is nullable, while the exposure event requires a Boolean, so
            // a click event may carry is_hyperlinks as null.
            put("is_hyperlinks", isHyperlinks)
        }
        StatisticsUtil.clickEvent("ncme_advertising_click", map)
    }
}
