/*
 * Holds one live-stream list entry and derives display strings from it. These cover viewer and
 * study counts abbreviated in units of 万, start times formatted with TimeUtil patterns, joined
 * speaker names and comma-split subject labels. A liveSource of 1 suppresses both counts.
 */
package com.brivonex.live_export.data

import com.brivonex.utils.date.TimeUtil
import java.text.DecimalFormat
import java.util.Date

data class LiveListItemData(
    val cover: String?,
    val id: Int? = null,
    val roomId: String? = null,
    val title: String?,
    val peopleNum: Int? = null,
    val liveStatus: Int? = null,
    val secondIntroduce: String?,
    val startTime: Long?,
    var hasSubscribe: Boolean,
    val speakerDic: String,
    val studyNum: Int?,
    val speakerList: ArrayList<SpeakItemData>?,
    val liveSource: Int?,
    val viewUrl: String?,
    var communityId: String = "",//社群id
    var communityName: String = "",//社群名称
    var subjectLabel: String = ""//课程主题标签
) {
    fun getSubjectLabelList(): ArrayList<String> {
        var list: ArrayList<String> = ArrayList()
        if (subjectLabel.isNotEmpty()) {
            // An empty label is skipped so the list stays empty instead of holding one empty
            // string. "a,b" gives [a, b].
            list.addAll(subjectLabel.split(","))
        }
        return list
    }

    fun isLivingStatus(): Boolean {
        // Only status 1 counts as live, and a null status is treated as not live.
        return liveStatus?.let { it == 1 } ?: false
    }

    fun isRoomIdOrIdEmpty(): Boolean {
        // Returns true when either identifier is unusable. For example, id 5 with an empty roomId
        // still returns true.
        return null == id || id <= 0 || roomId.isNullOrEmpty()
    }

    // 观看人数 + 标题
    fun getWatchNumAndTitle(): String? {
        // Without a viewer count, only the title is returned, and it may be null.
        return if (getWatchNumStr().isEmpty()) {
            title
        } else getWatchNumStr() + " " + title
    }

    fun getWatchNumStr(): String {
        var watchNumStr = ""
        if (liveSource != null && liveSource == 1)
            return watchNumStr
        if (peopleNum == null)
            return watchNumStr
        // "#" keeps no fraction digits. For example, 12345 gives 1.2345f, which is shown as
        // "1万人在观看".
        watchNumStr = if (peopleNum >= 10000)
            DecimalFormat("#").format(peopleNum / 10_000.0f) + "万人在观看"
        else
            peopleNum.toString() + "人在观看"
        return watchNumStr
    }

    fun getStudyNumStr(): String {
        var watchNumStr = ""
        if (liveSource != null && liveSource == 1)
            return watchNumStr
        // Unlike the viewer count, a zero study count also yields an empty string.
        if (studyNum == null || studyNum <= 0)
            return watchNumStr

        watchNumStr = if (studyNum >= 10000)
            // 25000 gives 2.5f, which the "#" pattern rounds half-even to "2万次学习".
            DecimalFormat("#").format(studyNum / 10_000.0f) + "万次学习"
        else
            studyNum.toString() + "次学习"
        return watchNumStr
    }

    fun getStartTimeHM(): String {
        if (startTime == null) return ""
        val simpleDataFormat = TimeUtil.chinaHM
        // startTime is in seconds, so it is scaled to milliseconds for Date.
        return simpleDataFormat.format(Date(startTime * 1000L)) + "开播"
    }

    fun getStartTimeYMDHM(): String {
        if (startTime == null) return ""
        val simpleDataFormat = TimeUtil.chinaYMDHM
        return simpleDataFormat.format(Date(startTime * 1000L)) + "开播"
    }

    fun getStartTimeTip(): String {
        val startTime = getStartTimeYMDHM()
        if (startTime.isEmpty())
            return ""
        return "直播时间：" + startTime + "\n" + "开播前10分钟将短信通知您"
    }

    fun getSpeakNames(): String {
        var speakNames = ""
        if (speakerList != null && speakerList.count() > 0) {
            // The separator goes after every name except the last, so [A, B] gives "主讲人：A、B".
            speakerList.forEachIndexed { index, it ->
                speakNames += if (speakerList.lastIndex == index) {
                    it.speakerName
                } else {
                    it.speakerName + "、"
                }
            }
            return "主讲人：" + speakNames
        }
        return ""
    }

    /**
     * 获取主讲人名字列表
     */
    fun getSpeakNameList(): ArrayList<String> {
        val list = arrayListOf<String>()
        if (speakerList != null && speakerList.count() > 0) {
            speakerList.forEach {
                // Every name, including the last, gets a trailing comma.
                list.add(it.speakerName + ",")
            }
        }
        return list
    }
}
