/*
 * Holds one live broadcast's details as a mutable, Serializable data class. Its helpers derive
 * display text and flags from the status code, start time, counts and lists without changing any
 * field. startTime is read as seconds and multiplied by 1000 before formatting. Many helpers
 * branch on the same status codes (0 to 6).
 */
package com.brivonex.live.data

import android.graphics.Bitmap
import com.brivonex.live_export.data.SpeakItemData
import com.brivonex.utils.date.TimeUtil
import java.io.Serializable
import java.text.DecimalFormat
import java.util.Date

/**
 * Every field has a default, so an instance can be built with no arguments and filled in later.
 */
data class LiveDetailData(
    var id: Int? = null,
    var hasFavorites: Boolean = true,
    var hasSubscribe: Boolean = true,
    var hasLike: Boolean = true,
    var hdAccountId: String = "",
    var roomId: String = "",
    var thirdLiveId: String = "", // 直播ID;
    var replayId: String = "", // 回放ID
    var roomPassword: String = "",
    var introduce: String = "",
    var liveUrl: String = "",
    var baseNum: Int = 0, // 基础热度， 算法热度用sdk获取， 和基础热度累加
    var title: String = "",
    var startTime: Long = 0,
    var status: Int = 0, // 00未开始，01进行中，02已结束，03禁播，04中止，05待发布，06回看中
    var cover: String = "",
    var viewerCount: Int = 0,
    var onShelfStatus: Int = 0, // 1已上架
    var liveDuration: Long = 0, // 直播时长， 秒
    var shareCover: String = "",
    var shareIntroduce: String = "",
    var shareTitle: String = "",
    var shareUrl: String = "",
    @Transient var shareBitmap: Bitmap? = null, // not server data; kept out of Gson and of the Serializable copy in bundles
    var liveCanNotChat: Boolean = true, // true直播不可评论
    var speakerList: ArrayList<SpeakItemData>? = null, // 演讲人列表
    var questionnaireSceneSetList: ArrayList<Questionnaire>? = null, // 问卷列表
    var communityId: String = "", // 问答，评论，话题所属Id
    var communityName: String = "", // 问答，评论所属名字
    var subjectLabel: String = "",
) : Serializable {

    /**
     * An empty subjectLabel gives an empty list. Otherwise entries are split on commas as-is, so
     * "a,,b" gives three entries, one of them empty.
     */
    fun getSubjectLabelList(): ArrayList<String> {
        val labelArray = ArrayList<String>()
        if (!subjectLabel.isNullOrEmpty())
            labelArray.addAll(subjectLabel.split(","))

        return labelArray
    }

    /**
     * 根据sdk提供的数量， 聊天室上返回值
     * @param sdkNum 聊天室返回的数
     */
    fun getViewCount(sdkNum: Int = 0): String {
        // Adds the chat room's count to baseNum. For example, 12345 formats as 1.2345 with one
        // decimal, giving "1.2万人", while 9999 stays "9999人".
        val count = sdkNum + baseNum

        return if (count >= 10000)
            DecimalFormat("0.0").format(count / 10000.0f) + "万人"
        else count.toString() + "人"
    }

    /**
     * 会话列表中显示的直播开始时间文字
     */
    fun getLiveStartTimeToChatLayout(): String {
        // Only a start time still in the future yields text. A past or zero startTime returns an
        // empty string.
        return if (startTime * 1000 > System.currentTimeMillis()) {
            // Compares both dates formatted with the same year-month-day pattern to detect a start
            // later today.
            if (TimeUtil.chinaYMD.format(Date()) == TimeUtil.chinaYMD.format(startTime * 1000)) {
                "直播于 今日${TimeUtil.chinaHM.format(startTime * 1000)}开始"
            } else {
                "直播于 ${TimeUtil.chinaMDHM.format(startTime * 1000)}开始"
            }
        } else
            ""
    }

    /**
     * 获取直播开始时间 短文字
     */
    fun getStartTimeYMDHM(): String {
        // A zero or negative startTime is treated as unset and returns an empty string.
        return if (startTime <= 0)
            ""
        else
            TimeUtil.chinaYMDHM.format(Date(startTime.times(1000)))
    }

    /**
     * 获取直播开始时间
     */
    fun getStartTimeTip(): String {
        val timeStr = getStartTimeYMDHM()
        val startTimeTip: String

        // Reuses getStartTimeYMDHM, so an unset start time gives no tip at all.
        startTimeTip = if (timeStr.isEmpty())
            ""
        else
            "直播时间：" + timeStr + "\n开播前10分钟将短信通知您"
        return startTimeTip

    }

    /**
     * 获取所有演讲人name， 组成列表
     */
    fun getSpeakNameList(): ArrayList<String> {
        val nameList = ArrayList<String>()
        if (this.speakerList != null && this.speakerList!!.size > 0) {
            for (item in this.speakerList!!) {
                // Every name gets a trailing comma, including the last one.
                nameList.add(item.speakerName + ",")
            }
        }
        return nameList
    }

    fun getLiveStatusStr(): String {
        // Status 3 is grouped with running, and 4 and 6 with ended. Codes outside 0 to 6 give an
        // empty string.
        return when (status) {
            0, 5 -> {
                "未开始"
            }
            1, 3 -> {
                "进行中"
            }
            2, 4, 6 -> {
                "已结束"
            }
            else -> ""
        }
    }

    fun isShowPlayingControlLayout(): Boolean {
        return status == 1 // 只有直播在进行中时， 才需要显示进度控制
    }

    /**
     * This is exactly the negation of isShowPlayingRoom, so for any status only one of the two is
     * true.
     */
    fun isShowReplayRoom(): Boolean {
        return status == 6
                || status == 2
    }

    fun isShowPlayingRoom(): Boolean {
        return status != 6
                && status != 2
    }

    /**
     * 显示提醒
     */
    fun needShowIntroduceSubscribeUI(): Boolean {
        // True only when the user has not subscribed and the status is 0 or 5.
        return if (this.hasSubscribe)
            false
        else {
            (status == 0
                    || status == 5)
        }
    }

    fun showLiveStatus(): String {
        // Codes 0, 1 and 6 fall through to an empty string.
        return when (status) {
            2, 4 -> {
                "直播已结束"
            }
            3 -> {
                "直播状态异常"
            }
            5 -> {
                "直播即将开始"
            }
            else -> {
                ""
            }
        }
    }

    fun isLiveStateFinish(): Boolean {
        return status == 2
    }

    fun isLiveStateUnStart(): Boolean {
        return status == 0
    }

    fun isCanNotChatInLive(): Boolean {
        return liveCanNotChat
    }

    fun isPlaying(): Boolean {
        return status == 1
    }

    /**
     * Only the value 1 counts as on shelf.
     */
    fun hasTakeShelf(): Boolean {
        return onShelfStatus == 1
    }
}
