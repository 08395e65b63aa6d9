package com.brivonex.doctor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Texts of the legacy screens' dates: a schedule's day ("yyyy-MM-dd", a time may follow) as
 * "MM月dd日" and its weekday, and the current time for file names.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    private static Date parseDay(String time) {
        if (time == null || time.length() < 10) return null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            format.setLenient(false);
            return format.parse(time.substring(0, 10));
        } catch (ParseException e) {
            return null;
        }
    }

    /** "2026-12-20" gives "12月20日"; a text that is no date comes back as it is. */
    public static String formatDate(String time) {
        Date day = parseDay(time);
        return day == null ? (time == null ? "" : time) : new SimpleDateFormat("MM月dd日", Locale.CHINA).format(day);
    }

    /** "2026-12-20" gives "星期日"; "" for a text that is no date. */
    public static String formatWeek(String time) {
        return parseDay(time) == null ? "" : DateUtil.dayForWeek(time.substring(0, 10));
    }

    /** The current time as "yyyyMMddHHmmss", fit for a file name. */
    public static String currentTimeText() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }
}
