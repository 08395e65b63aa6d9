package com.brivonex.doctor.sdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date text helpers of the legacy sdk. */
public class DateUtils {

    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** The time in millis formatted with the pattern. */
    public static String convertDate2String(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** The date text parsed with the pattern, in millis; 0 when it does not parse. */
    public static Long covertDate2Long(String pattern, String date) {
        if (StringUtils.isEmpty(date)) {
            return 0L;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** 1 when discussTime is later than mustTime, -1 when earlier, 0 when equal. */
    public static int compareDate(Long mustTime, Long discussTime) {
        long must = mustTime == null ? 0L : mustTime;
        long discuss = discussTime == null ? 0L : discussTime;
        return Long.compare(discuss, must);
    }

    /** Now, as yyyy-MM-dd HH:mm:ss. */
    public static String getNowTime() {
        return convertDate2String(DEFAULT_FORMAT, System.currentTimeMillis());
    }

    /** True when both yyyy-MM-dd HH:mm:ss texts fall on the same calendar day. */
    public static boolean inSameDay(String date1, String date2) {
        if (StringUtils.isEmpty(date1) || StringUtils.isEmpty(date2)) {
            return false;
        }
        long t1 = covertDate2Long(DEFAULT_FORMAT, date1);
        long t2 = covertDate2Long(DEFAULT_FORMAT, date2);
        if (t1 == 0L || t2 == 0L) {
            return false;
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(t1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(t2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
