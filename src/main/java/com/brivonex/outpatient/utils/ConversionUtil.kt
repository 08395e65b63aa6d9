/*
 * Converts uppercase code strings into Chinese display labels: weekday names with or without the
 * every-week prefix, time-of-day slots, and an age range. Unknown or null codes produce an empty
 * string instead of an error, so callers can display the result directly.
 */
package com.brivonex.outpatient.utils

import com.brivonex.utils.singleton.BaseSingleton

/**
 * 数据转换
 */
class ConversionUtil {

    companion object : BaseSingleton<ConversionUtil>() {
        override fun creator() = ConversionUtil()
    }

    /**
     * Returns the every-week form, so "MONDAY" gives "每周一". Matching is exact and case-sensitive.
     */
    fun getWeekDay(week: String?): String {
        when (week) {
            "MONDAY" -> return "每周一"
            "THURSDAY" -> return "每周四"
            "SUNDAY" -> return "每周日"
            "SATURDAY" -> return "每周六"
            "TUESDAY" -> return "每周二"
            "WEDNESDAY" -> return "每周三"
            "FRIDAY" -> return "每周五"
        }
        return ""
    }

    /**
     * Same mapping as getWeekDay but without the every-week prefix, so "MONDAY" gives "周一".
     */
    fun getWeek(week: String?): String {
        when (week) {
            "MONDAY" -> return "周一"
            "THURSDAY" -> return "周四"
            "SUNDAY" -> return "周日"
            "SATURDAY" -> return "周六"
            "TUESDAY" -> return "周二"
            "WEDNESDAY" -> return "周三"
            "FRIDAY" -> return "周五"
        }
        return ""
    }

    /**
     * Only the four listed slot codes map to a label, and anything else, including lowercase
     * codes, gives "".
     */
    fun getTimeSolt(timeSlot: String?): String {
        when (timeSlot) {
            "EVENING" -> return "晚上"
            "AFTERNOON" -> return "下午"
            "ALL_DAY" -> return "全天"
            "MORNING" -> return "上午"
        }
        return ""
    }

    fun getAgeResult(minAge: Int?, maxAge: Int?): String {
        // Branch order matters: -1 marks an open bound, and two zeros also mean no limit.
        // Examples: (-1, 60) gives "60以下", (18, -1) gives "18以上", and (18, 60) gives "18-60".
        return when {
            minAge == -1 && maxAge == -1 -> "不限"
            minAge == 0 && maxAge == 0 -> "不限"
            minAge == -1 && maxAge != -1 -> "${maxAge}以下"
            maxAge == -1 && minAge != -1 -> "${minAge}以上"
            minAge != -1 && maxAge != -1 -> "$minAge-$maxAge"
            else -> ""
        }
    }
}
