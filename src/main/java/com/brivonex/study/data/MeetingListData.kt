/*
 * Holds one meeting record whose fields mostly default to empty or zero, and formats its raw start
 * and end time strings as dates with TimeUtil.chinaY_M_D.
 */
package com.brivonex.study.data

import com.brivonex.utils.date.TimeUtil
import java.util.Date

data class MeetingListData(
        val coverUrl: String = "",
        val id:Int,
        val name: String = "",
        val endTime: String? = "",
        val startTime: String? = "",
        val url: String? = "",
        val introduce: String = "",
        val communityId: String = "",
        val creatorId: String = "",
        val createTime: String = "",
        val onlineTime: String = "",
        val pv: Int = 0,
        val recommend: Int = 0,
        val status: Int = 0,
        val updateTime: String = "",
        val updatorId: String = "",
        val progressStatus: Int?
) {

        fun getStartTimeStr(): String? {
                // A null or empty start time gives an empty string instead of a date.
                if (startTime.isNullOrEmpty())return ""
                // The deprecated Date(String) constructor parses the text and throws
                // IllegalArgumentException when it cannot read it.
                return TimeUtil.chinaY_M_D.format(Date(startTime))
        }

        fun getEndTimeStr(): String? {
                if (endTime.isNullOrEmpty())return ""
                return TimeUtil.chinaY_M_D.format(Date(endTime))
        }

}
