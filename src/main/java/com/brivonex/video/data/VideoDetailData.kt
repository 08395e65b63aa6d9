/*
 * Holds one video's detail record as a serializable data class with mutable fields, and derives
 * display labels and a state enum from the raw publish time, state code and counters. Both
 * videoState and stateType read the same state string, but each maps it on its own.
 */
package com.brivonex.video.data

import java.io.Serializable

data class VideoDetailData(
        var articleId: String? = null,
        var coverUrl: String? = null,
        var cover: String? = null,
        var commentNum: Int = 0,
        var createTime: String? = null,
        var description: String? = null,
        var fileId: String? = null,
        var fileUrl: String? = null,
        var likeNum: Int = 0,
        var patientUrl: String? = null,
        var playLength: Int = 0,
        var publishTime: String? = null,
        var readNum: Int = 0,
        var readNumHq: String = "0",
        var seriesId: String? = null,
        var seriesName: String? = null,
        var shareNum: Int = 0,
        var state: String? = null,
        var title: String? = null,
        var updateTime: String? = null,
        var shareCardType: String = "CARD", //分享卡片
        var relationId: String? = null,
        var relationType: String? = null,
        var activityTaskId: String? = null, //活动ID
        var gradeId: String? = null,  //榜单ID
        var comtyId: String? = null,  //圈子ID
        var contentLevel: Long? = null,
        var resourceId: String? = null
) : Serializable {
    /**
     * Both time labels return an empty string when publishTime is null or empty, so no prefix text
     * appears without a time.
     */
    val prePubTimeStr: String
            get() = if (publishTime.isNullOrEmpty()) "" else "视频将于${publishTime}发布"  // 视频预发布时间

    val publishTimeStr: String
            get() = if (publishTime.isNullOrEmpty()) "" else "发布于 $publishTime"  //发布时间

    /**
     * Any state outside the five listed codes, null included, maps to BANNED.
     */
    val videoState: VideoStateEnum
        get() = when (state) {
            "DELETED" -> VideoStateEnum.DELETED
            "REVIEW" -> VideoStateEnum.REVIEW
            "PREPARED" -> VideoStateEnum.PREPARED
            "DRAFT" -> VideoStateEnum.DRAFT
            "AVAILABLE" -> VideoStateEnum.AVAILABLE
            else -> VideoStateEnum.BANNED
        }


    /**
     * Only three codes get a suffix; any other value, null included, yields an empty string.
     */
    val stateType: String
        get() = when (state) {
            "AVAILABLE" -> " . 已发布"
            "PREPARED" -> " . 待发布"
            "DRAFT" -> " . 草稿"
            else -> ""
        }

    /**
     * For example, readNum 12 and commentNum 3 give "12观看 · 3评论 ", with a trailing space.
     */
    val numbers: String
        get() = "$readNum" + "观看 · $commentNum" + "评论 "
}
