/*
 * Converts between date-time strings and millisecond values using the dotted TIME_A pattern,
 * reformats strings from one pattern to another, and compares such strings by seconds to now or by
 * calendar day. Several methods catch parse failures, print them, and then fall back to a default
 * such as null, 0, false or the input string.
 */
package doctor.operations.video.utils;

import com.brivonex.utils.list.ListUtils;
import com.brivonex.doctor.sdk.utils.DateUtils;
import com.brivonex.utils.string.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class VideoDateHelper extends DateUtils {
    public static final String TIME_A = "yyyy.MM.dd HH:mm";
    public static final String TIME_B = "MM.dd HH:mm";
    public static final String TIME_C = "HH:mm";

    /**
     * Both strings must follow TIME_A; the conversion and the comparison are left to DateUtils.
     */
    public static int compareYearDate(String from, String to) {
        long fromDate = DateUtils.covertDate2Long(TIME_A, from);
        long toDate = DateUtils.covertDate2Long(TIME_A, to);
        return DateUtils.compareDate(fromDate, toDate);
    }

    //将 String时间，转成 long
    public static long StringToLong(String inVal) {

        // A string that stringToDate cannot parse yields null there, so getTime throws
        // NullPointerException.
        return stringToDate(inVal).getTime();
    }


    public static String convertDate(String format1, String format2, String val) {
        String convertDate = "";
        SimpleDateFormat sdfDefault = new SimpleDateFormat(format1, Locale.CHINA);
        String date = val;
        // result starts as the input, so a parse failure returns val unchanged. For example,
        // format1 TIME_C, format2 "H:mm" and "09:05" give "9:05", while "abc" comes back as "abc".
        String result = date;
        SimpleDateFormat sdf = new SimpleDateFormat(format2, Locale.CHINA);
        try {
            Date parseDate = sdfDefault.parse(date);

            result = sdf.format(parseDate);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!ListUtils.isEmpty(result)) {
            convertDate = result;
        } else {
            convertDate = val;
        }

        return convertDate;
    }

    public static String getNowYearTime() {
        return DateUtils.convertDate2String(TIME_A, System.currentTimeMillis());
    }

    /**
     * 转换为Date,然后减去当前时间
     */
    public static int getTimesToNow(String date1) {
        if (StringUtils.isEmpty(date1)) {
            return 0;
        }
        // Now is formatted and reparsed with TIME_A so it is cut to the minute like date1: at
        // 14:30:45 now counts as 14:30, and a same-day date1 at 14:32 gives 120. Future times give
        // positive values; an unparseable date1 gives 0, as an empty one does.
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_A, Locale.getDefault());
        String nowTime = sdf.format(new Date());
        long l = 0L;
        int t = 0;
        try {
            l = sdf.parse(nowTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            // The int cast holds differences of up to about 68 years in seconds.
            t = (int) ((sdf.parse(date1).getTime() - l) / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return t;


    }

    public static Date stringToDate(String dateStr) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TIME_A, Locale.getDefault());
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 是否同一天
     **/
    public static boolean inSameDay(String dateTime, String otherDateTime) {
        if (StringUtils.isEmpty(dateTime)) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_A, Locale.CHINA);
        try {
            // If this parse fails, calendar keeps the current time from getInstance, so the first
            // value counts as today.
            calendar.setTime(sdf.parse(dateTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int year1 = calendar.get(Calendar.YEAR);
        int day1 = calendar.get(Calendar.DAY_OF_YEAR);
        try {
            calendar.setTime(sdf.parse(otherDateTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        int year2 = calendar.get(Calendar.YEAR);
        int day2 = calendar.get(Calendar.DAY_OF_YEAR);
        return year1 == year2 && day1 == day2;
    }
}
