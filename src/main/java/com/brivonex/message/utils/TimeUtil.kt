/*
 * Builds the do-not-disturb label text from two "HH:mm" strings. A missing time gives a fixed
 * default. Only the hour part decides whether the range runs into the next day, and minutes are
 * ignored.
 */
package com.brivonex.message.utils

/**
 * 消息设置的时间文案。勿扰时段以整点 "HH:mm" 保存，结束不晚于开始时表示跨到次日。
 */
class TimeUtil private constructor() {

    /**
     * 勿扰时段的提示文字，如 "每日22:00-次日03:00"。
     * @param simple true 用在设置页的行内（不带"每日"，没有时段时为空）；false 用在弹窗里
     * （没有时段时显示滑杆初始位置 00:00-01:00）。
     */
    fun getDisturbTipStr(startTime: String?, endTime: String?, simple: Boolean): String {
        if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
            return if (simple) "" else "每日00:00-01:00"
        }
        val startH = hourOf(startTime)
        val endH = hourOf(endTime)
        // For example, 08:00 and 08:00 gives "08:00-次日08:00", since equal hours count as crossing
        // midnight. If either hour cannot be parsed, the plain "start-end" form is used.
        val range = if (startH != null && endH != null && endH <= startH) {
            "$startTime-次日$endTime"
        } else {
            "$startTime-$endTime"
        }
        return if (simple) range else "每日$range"
    }

    /**
     * The text before the first colon, trimmed: "7:30" gives 7, and "ab" gives null.
     */
    private fun hourOf(time: String): Int? = time.substringBefore(":").trim().toIntOrNull()

    companion object {
        private val instance by lazy { TimeUtil() }

        @JvmStatic
        fun get(): TimeUtil = instance
    }
}
