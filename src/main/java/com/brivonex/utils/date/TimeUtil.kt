/*
 * Formats and compares times with a set of date patterns and helper functions. The helpers turn
 * epoch milliseconds or pattern-parsed strings into text, into differences in seconds or minutes,
 * and into localized duration strings from resources. A difference is clamped to 0 whenever the
 * later time is not after the earlier one. Null input yields 0 or an empty string instead of an
 * exception.
 */
package com.brivonex.utils.date

import android.content.Context
import com.brivonex.utils.R
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

object TimeUtil {

    /**
     * Every property is a getter that builds a new formatter on each read, so no SimpleDateFormat
     * instance is shared between callers. Several names repeat the same pattern.
     */
    val simpleDate: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())


    val chinaSimpleDate: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    val chinaYMDHM: SimpleDateFormat
        get() = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault())

    val chinaY_M_DH_M: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())


    val chinaYMDHMS: SimpleDateFormat
        get() = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault())

    val chinaY: SimpleDateFormat
        get() = SimpleDateFormat("yyyy", Locale.getDefault())

    val chinaY_M_DHMS: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    val chinaY_M_DHM: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())


    val chinaYMDHMBias: SimpleDateFormat
        get() = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())

    val chinaM_DHMS: SimpleDateFormat
        get() = SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault())

    val chinaYMD_HMS: SimpleDateFormat
        get() = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())

    val chinaM_DHM: SimpleDateFormat
        get() = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())

    val chinaYMD: SimpleDateFormat
        get() = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())

    val chinaY_M_D: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    val chinaYMDDot: SimpleDateFormat
        get() = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())

    val chinaYStr: SimpleDateFormat
        get() = SimpleDateFormat("yyyy年", Locale.getDefault())


    val chinaMD: SimpleDateFormat
        get() = SimpleDateFormat("MM月dd日", Locale.getDefault())


    val chinaMDHM: SimpleDateFormat
        get() = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())


    val chineseMDHM: SimpleDateFormat
        get() = SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())


    val chinaHM: SimpleDateFormat
        get() = SimpleDateFormat("HH:mm", Locale.getDefault())


    fun getTime2String(l: Long?, simpleDateFormat: SimpleDateFormat): String {
        if (l == null) {
            return ""
        }
        var s = ""
        try {
            // The Long is formatted as epoch milliseconds. A failure is printed and leaves the
            // empty string, the same result as null input.
            s = simpleDateFormat.format(l)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return s
    }

    fun getTimeDifference(start: String?, end: String?): Long {
        if (start == null || end == null) {
            return 0
        }
        val simpleDate = simpleDate
        var start_l: Long = 0
        var end_h: Long = 0
        try {
            // Both strings must match yyyy-MM-dd HH:mm:ss. parse with a ParsePosition returns null
            // on a mismatch, so getTime() throws and the catch returns 0. Example: 10:00:00 to
            // 10:01:30 on the same day gives 90 seconds.
            start_l = simpleDate.parse(start, ParsePosition(0)).getTime() / 1000
            end_h = simpleDate.parse(end, ParsePosition(0)).getTime() / 1000
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }

        return if (end_h > start_l) end_h - start_l else 0
    }

    fun getTimeDifference(start: Long?, end: String?): Long {
        if (start == null || end == null) {
            return 0
        }
        val simpleDate = simpleDate
        var start_l: Long = 0
        var end_h: Long = 0
        try {
            // start is epoch milliseconds cut to seconds. end is parsed without a ParsePosition,
            // so a mismatch throws and is caught, returning 0.
            start_l = start / 1000
            end_h = simpleDate.parse(end).getTime() / 1000
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }

        return if (end_h > start_l) end_h - start_l else 0
    }

    fun getTimeDifferenceWithNowM(b: Long?): Long {
        if (b == null) {
            return 0
        }
        val l = System.currentTimeMillis()
        return try {
            // b is epoch milliseconds, and the elapsed time is truncated to whole minutes: 150000
            // ms ago gives 2.
            if (l > b) (l - b) / (1000 * 60) else 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

    }

    fun getTimeDifferenceWithNowMM(b: Long?): Long {
        if (b == null) {
            return 0
        }
        // Here the current time is taken in seconds, so b must be epoch seconds: 150 seconds ago
        // gives 2.
        val l = System.currentTimeMillis() / 1000
        return try {
            if (l > b) (l - b) / 60 else 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

    }


    fun getTimeDifferenceWithOtherM(beforeTime: Long?, afterTime: Long?): Long {
        if (beforeTime != null && afterTime != null) {
            try {
                if (afterTime > beforeTime) {
                    // Both arguments are milliseconds, and the result is whole minutes: 150000
                    // apart gives 2.
                    return (afterTime - beforeTime) / (1000 * 60)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return 0
    }

    /**
     * 天/时/分/秒
     */
    fun getYearMonthDayHourMinuteSecond(context: Context, seconds: Long): String {
        // Splits the count into days, hours mod 24, minutes mod 60 and seconds mod 60. The largest
        // non-zero unit picks the resource: 90061 gives 1 day, 1 hour, 1 minute and 1 second,
        // while 59 uses the seconds-only string.
        val second = (seconds % 60).toInt()
        val minute = (seconds / 60 % 60).toInt()
        val hour = (seconds / 60 / 60 % 24).toInt()
        val day = (seconds / 60 / 60 / 24).toInt()
        return when {
            day > 0 -> context.getString(R.string.utils_day_hour_minute_second, day, hour, minute, second)
            hour > 0 -> context.getString(R.string.utils_hour_minute_second, hour, minute, second)
            minute > 0 -> context.getString(R.string.utils_minute_second, minute, second)
            else -> context.getString(R.string.utils_second, second)
        }
    }

    fun getYearMonthDayHourMinute(context: Context, seconds: Long): String {
        val second = (seconds % 60).toInt()
        val minute = (seconds / 60 % 60).toInt()
        val hour = (seconds / 60 / 60 % 24).toInt()
        val day = (seconds / 60 / 60 / 24).toInt()
        // Seconds appear only when the value is under a minute. For example, 3605 shows 1 hour and
        // 0 minutes.
        return when {
            day > 0 -> context.getString(R.string.utils_day_hour_minute, day, hour, minute)
            hour > 0 -> context.getString(R.string.utils_hour_minute, hour, minute)
            minute > 0 -> context.getString(R.string.utils_minute, minute)
            else -> context.getString(R.string.utils_second, second)
        }
    }

    /**
     * 时/分
     */
    fun getHourMinute(context: Context, seconds: Long): String {
        val second = (seconds % 60).toInt()
        val minute = (seconds / 60 % 60).toInt()
        // Hours are not reduced mod 24, so 90000 seconds gives 25 hours and 0 minutes.
        val hour = (seconds / 60 / 60).toInt()
        return when {
            hour > 0 -> context.getString(R.string.utils_simple_hour_minute, hour, minute)
            minute > 0 -> context.getString(R.string.utils_simple_minute, minute)
            else -> context.getString(R.string.utils_second, second)
        }
    }

    fun getAppointmentHourMinute(context: Context, seconds: Long): String {
        // Seconds are never shown: anything under 60, including 0, uses the one-minute string, and
        // 119 shows 1 minute.
        val minute = (seconds / 60 % 60).toInt()
        val hour = (seconds / 60 / 60).toInt()
        return when {
            hour > 0 -> context.getString(R.string.utils_all_hour_minute, hour, minute)
            minute > 0 -> context.getString(R.string.utils_all_minute, minute)
            else -> context.getString(R.string.utils_one_minute)
        }
    }
}
