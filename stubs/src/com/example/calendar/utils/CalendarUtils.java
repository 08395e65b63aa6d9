// Stand-in for com.example.calendar: date helpers.
package com.example.calendar.utils;

import com.example.calendar.model.Day;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CalendarUtils {
    private CalendarUtils() {
    }

    /** The day as yyyy-MM-dd, or null for no day. */
    public static String getDayYMD(Day day) {
        if (day == null) return null;
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getCalendar().getTime());
    }
}
