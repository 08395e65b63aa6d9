/*
 * Formats durations as display strings. It builds a minutes:seconds clock from milliseconds, and a
 * localized countdown from seconds that leaves out the leading units that are zero.
 */
package com.brivonex.live.utils;

import android.content.Context;

import com.brivonex.live.R;

public class TimeUtil {
    /**
     * Truncates to whole seconds and never rolls minutes into hours, so 3,725,000 ms becomes 3725
     * s and reads 62:05.
     */
    public static String getFormatTime(long msTime) {
        long lastTime = msTime / 1000;
        return getFillZero(lastTime / 60) + ":" + getFillZero(lastTime % 60);
    }

    /**
     * Pads values below ten to two digits: 7 gives 07, while 125 stays 125.
     */
    public static String getFillZero(long time) {
        if (time < 10) {
            return "0" + String.valueOf(time);
        } else {
            return String.valueOf(time);
        }
    }

    public static String getYearMonthDayHourMinuteSecond(Context context,long lastSeconds) {
        int second = (int) (lastSeconds % 60);
        int minute = (int) (lastSeconds / 60 % 60);
        int hour = (int) (lastSeconds / 3600 % 24);
        int day = (int) (lastSeconds / 3600 / 24);
        // Picks the largest nonzero unit and its matching template. For example, 90061 s is 1 day,
        // 1 hour, 1 minute and 1 second, so the day template gets all four values. Hours are taken
        // modulo 24 because days are shown separately.
        if (day > 0) {
            return context.getString(R.string.live_count_down_day_hour_minute_second, day, hour, minute, second);
        } else if (hour > 0) {
            return context.getString(R.string.live_count_down_hour_minute_second, hour, minute, second);
        } else if (minute > 0) {
            return context.getString(R.string.live_count_down_minute_second, minute, second);
        } else {
            return context.getString(R.string.live_count_down_second, second);
        }
    }
}
