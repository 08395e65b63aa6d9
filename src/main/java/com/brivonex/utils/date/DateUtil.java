/*
 * Static helpers that format, parse, reformat and compare date and time text with SimpleDateFormat
 * and Calendar, plus a few that read fields of the current time. Each method builds its own
 * formatter and Calendar, so calls share no formatter state. The comparison helpers parse both
 * strings to milliseconds through covertDate2Long and pass them to compareDate(long, long), which
 * returns 1 when the second value is later. Parse failures are caught and the stack trace printed,
 * and each method returns its own fallback: 0, an empty string, null, or the input text.
 */
package com.brivonex.utils.date;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * TIME_UNIT_SECOND counts milliseconds per second, while the minute, hour and day units count
     * seconds, so TIME_UNIT_DAY is 24 * 3600 = 86400.
     */
    public static final long TIME_UNIT_SECOND = 1000;
    public static final long TIME_UNIT_MINUTE = 60;
    public static final long TIME_UNIT_HOUR = 60 * 60;
    public static final long TIME_UNIT_DAY = 24 * TIME_UNIT_HOUR;

    // 标准date格式
    public static final String YMD_DATE_FORMAT = "yyyy-MM-dd";
    public static final String TAG = "DateUtils";
    public static final String COMMON_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String ARTICLE_DATE_FORMAT = "yyyy-MM-dd HH:mm";
    /**
     * SimpleDateFormat copies non-Latin characters such as 年, 月 and 日 literally, so parsing with
     * these patterns needs that exact text in the input.
     */
    public static final String COMMON_YEAR_FORMAT = "yyyy年MM月dd日 HH:mm";
    public static final String NEW_YEAE_MONTH = "yyyy.MM";
    public static final String YEAR_AND_MONTH = "yyyy年MM月";
    public static final String MONTH_AND_DAY = "MM月dd日";
    public static final String NEW_YEAR_MONTH_DAY = "yyyy.MM.dd";
    public static final String DIARY_DATE_FORMAT = "yyyy年MM月dd日";
    public static final String SCIENCETIMER_DATE_FORMAT = "MM-dd HH:mm";
    public static final String TIME_A = "yyyy.MM.dd HH:mm";
    public static final String YEAR_AND_MONTH_HM = "yyyy-MM-dd HH:mm";

    public static final String HOUR_MINUTE_SECOND = "HH:mm:ss";
    public static final String HOUR = "HH";
    public static final String TIME_B = "dd";
    /**
     * Compact fourteen-digit form, for example 20161102171100 for 2016-11-02 17:11:00.
     */
    public static final String TIME_HOUR_M_S = "yyyyMMddHHmmss";

    /**
     * The first argument is used as the source pattern and the second as the date text, so
     * "yyyy-MM-dd HH:mm" with "2016-11-02 17:11" gives "11-02 17:11". Text that fails to parse
     * comes back unchanged.
     */
    public static String getScienceTimerTime(String strTime, String scienceStr) {
        return convertDate2String(strTime, SCIENCETIMER_DATE_FORMAT, scienceStr);
    }

    public static String getNowTime(String format) {
        return convertDate2String(format, System.currentTimeMillis());
    }

    public static String getPatientListTime() {
        return convertDate2String(YMD_DATE_FORMAT, System.currentTimeMillis());
    }

    /**
     * Returns the full clock time, for example "17:11:05", not just the hour.
     */
    public static String getNowHour() {
        return convertDate2String(HOUR_MINUTE_SECOND, System.currentTimeMillis());
    }

    public static long getNowTimeLong() {
        return System.currentTimeMillis();
    }

    /**
     * 将时间字符串转化成Long类型
     *
     * @param format       时间格式
     * @param date         需要转化的时间字符串
     * @return 时间的long值
     */
    public static long covertDate2Long(String format, String date) {
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.CHINA);
        // If the text does not parse, 0 is returned, so that value compares as the epoch, earlier
        // than any real date. DateFormat.parse(String) may stop before the end of the text, so
        // trailing characters are ignored.
        long time = 0;
        try {
            time = dateFormat.parse(date).getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 将毫秒值转为对应的日期字符串
     *
     * @param format       时间转化的格式
     * @param timeMillis   传入的时间毫秒数
     * @return 返回转化后的字符串时间
     */
    public static String convertDate2String(String format, long timeMillis) {
        // The locale is fixed instead of following the device, so the output keeps the same form
        // on every device.
        SimpleDateFormat formater = new SimpleDateFormat(format, Locale.CHINA);
        return formater.format(new Date(timeMillis));
    }

    /**
     * 将时间格式转化成另一种格式
     */
    public static String convertDate2String(String srcFormat, String dstFormat, String srcDate) {
        DateFormat srcDateFormat = new SimpleDateFormat(srcFormat, Locale.CHINA);
        DateFormat dstDateFormat = new SimpleDateFormat(dstFormat, Locale.CHINA);
        // tmp stays empty when parsing or formatting throws, and the empty check below then
        // returns the original text. For example, "yyyy-MM-dd" to "MM月dd日" turns "2016-11-02" into
        // "11月02日", while "abc" comes back as "abc".
        String tmp = "";
        try {
            Date d1 = srcDateFormat.parse(srcDate);
            tmp = dstDateFormat.format(d1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(tmp)) {
            srcDate = tmp;
        }
        return srcDate;
    }


    /**
     * For example "2016年11月02日" for the current day.
     */
    public static String createDiaryTitle() {
        return convertDate2String(DIARY_DATE_FORMAT, System.currentTimeMillis());
    }

    public static Date getDiaryDate() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTime();
    }

    /**
     * 根据年月获取月份天数
     */
    public static int getDaysByYearMonth(int year, int month) {
        // month is 1-based here and converted to Calendar's 0-based MONTH. The day is set to 1
        // before rolling so that a current day-of-month such as 31 cannot push a shorter target
        // month into the next month.
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);
        // roll moves only the DATE field and wraps inside the month, so day 1 rolled back by one
        // becomes the last day. For year 2016 and month 2 this gives 29.
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    public static int getDaysByMonth(int month) {
        Calendar a = Calendar.getInstance();
        // Same steps as getDaysByYearMonth but with the current year, so month 2 gives 28 or 29
        // depending on whether the current year is a leap year.
        a.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    public static int stringDaysBetween(String time1, String time2) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();
        try {
            calendarStart.setTime(dateFormat.parse(time1));
            long timeSpan1 = calendarStart.getTimeInMillis();
            calendarEnd.setTime(dateFormat.parse(time2));
            long timeSpan2 = calendarEnd.getTimeInMillis();
            // The millisecond span is divided by 86,400,000 and truncated toward zero. "2016-11-01
            // 23:00" to "2016-11-02 01:00" is two hours and gives 0, and an earlier time2 gives a
            // negative count. Parse failures also return 0.
            return Integer.parseInt(String.valueOf((timeSpan2 - timeSpan1) / (1000 * 3600 * 24)));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int stringMinutesBetween(String time1, String time2) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();
        try {
            calendarStart.setTime(dateFormat.parse(time1));
            long timeSpan1 = calendarStart.getTimeInMillis();
            calendarEnd.setTime(dateFormat.parse(time2));
            long timeSpan2 = calendarEnd.getTimeInMillis();
            // Divides by 60,000, so "2016-11-02 17:11" to "2016-11-02 18:00" gives 49. A span
            // outside int range makes parseInt throw, and the catch returns 0.
            return Integer.parseInt(String.valueOf((timeSpan2 - timeSpan1) / (1000 * 60)));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static long stringHourBetween() {
        String nowHour = getNowHour();
        // Both strings carry only a time, so they parse onto the epoch day in the default time
        // zone. The default lenient parser turns "24:00:00" into the following midnight. The
        // difference is the milliseconds left until midnight, for example 25,200,000 at 17:00:00.
        DateFormat dateFormat = new SimpleDateFormat(HOUR_MINUTE_SECOND);
        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();
        try {
            calendarStart.setTime(dateFormat.parse(nowHour));
            long timeSpan1 = calendarStart.getTimeInMillis();
            calendarEnd.setTime(dateFormat.parse("24:00:00"));
            long timeSpan2 = calendarEnd.getTimeInMillis();
            return timeSpan2 - timeSpan1;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int dayofYear() {
        Calendar calendar = Calendar.getInstance();
        // Day numbering starts at 1 for the first of January.
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    public static String getArticlePublishTime() {
        return convertDate2String(ARTICLE_DATE_FORMAT, System.currentTimeMillis());
    }

    /**
     * 判断前时间与后时间的在同一天
     */
    public static boolean inSameDay(Date dateA, Date dateB) {
        Calendar calDateA = Calendar.getInstance();
        calDateA.setTime(dateA);

        Calendar calDateB = Calendar.getInstance();
        calDateB.setTime(dateB);
        // The year is compared as well as the day of year because day numbers repeat every year.
        // Both dates are read in the default time zone.
        return calDateA.get(Calendar.YEAR) == calDateB.get(Calendar.YEAR)
                && calDateA.get(Calendar.DAY_OF_YEAR) == calDateB
                .get(Calendar.DAY_OF_YEAR);
    }

    public static boolean inSameDay(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime)) {
            return false;
        }
        // The same Calendar holds both dates in turn, so the start's year and day are copied into
        // yearA and dayA before the second setTime replaces them.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            calendar.setTime(format.parse(startTime));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        int yearA = calendar.get(Calendar.YEAR);
        int dayA = calendar.get(Calendar.DAY_OF_YEAR);

        // 解析失败时返回false
        try {
            calendar.setTime(format.parse(endTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return yearA == calendar.get(Calendar.YEAR)
                && dayA == calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * date1  2016年11月18日 05：23
     * date2  2014年11月18日 05：23
     */
    public static int compareYearDate(String date1, String date2) {
        // Both texts use "yyyy年MM月dd日 HH:mm". "2016年11月18日 05:23" against "2014年11月18日 05:23"
        // returns -1 because the second is earlier.
        Long timeStart = covertDate2Long(COMMON_YEAR_FORMAT, date1);
        Long timeEnd = covertDate2Long(COMMON_YEAR_FORMAT, date2);
        return compareDate(timeStart, timeEnd);
    }

    public static int compareYearDateTwo(String date1, String date2) {
        // Same as compareYearDate but with "yyyy-MM-dd HH:mm:ss" text.
        Long timeStart = covertDate2Long(COMMON_DATE_FORMAT, date1);
        Long timeEnd = covertDate2Long(COMMON_DATE_FORMAT, date2);
        return compareDate(timeStart, timeEnd);
    }


    public static String getNowYearTime() {
        return convertDate2String(COMMON_YEAR_FORMAT, System.currentTimeMillis());
    }

    /**
     * time当前时间
     *
     * @param date2 yyyy-MM-dd
     */
    public static int compareNowTimeDate(String date2) {
        Long currentTime = getNowTimeLong();
        // date2 parses to midnight at the start of that day, so today's date returns -1 from any
        // moment after midnight, and a future date returns 1.
        Long date2Time = covertDate2Long(YMD_DATE_FORMAT, date2);
        return compareDate(currentTime, date2Time);
    }

    public static String getNowHourTime() {
        return convertDate2String(TIME_HOUR_M_S, System.currentTimeMillis());
    }

    public static Date stringToDate(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(COMMON_YEAR_FORMAT);
        Date date = null;
        try {
            // Returns null when the text does not match "yyyy年MM月dd日 HH:mm".
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static int compareDate(String date1, String date2) {
        // Only year and month are compared, so "2016年11月" against "2016年12月" returns 1.
        Long timeStart = covertDate2Long(YEAR_AND_MONTH, date1);
        Long timeEnd = covertDate2Long(YEAR_AND_MONTH, date2);
        return compareDate(timeStart, timeEnd);
    }

    /**
     * Same month-level comparison for "yyyy.MM" text.
     */
    public static int newCompareYearMonth(String start, String date) {
        Long timeStart = covertDate2Long(NEW_YEAE_MONTH, start);
        Long timeEnd = covertDate2Long(NEW_YEAE_MONTH, date);
        return compareDate(timeStart, timeEnd);
    }

    /**
     * Day-level comparison for "yyyy.MM.dd" text.
     */
    public static int newCompareYearMonthDay(String start, String date) {
        Long timeStart = covertDate2Long(NEW_YEAR_MONTH_DAY, start);
        Long timeEnd = covertDate2Long(NEW_YEAR_MONTH_DAY, date);
        return compareDate(timeStart, timeEnd);
    }

    public static String getNowTime() {
        return convertDate2String(YEAR_AND_MONTH_HM, System.currentTimeMillis());
    }

    public static int getMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so adding 1 gives 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        return month;
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 2016年11月  转   2016.11
     */
    public static String conversionYearMonth(String newDate) {
        SimpleDateFormat sdf_one = new SimpleDateFormat("yyyy年MM月");
        SimpleDateFormat sdf_two = new SimpleDateFormat("yyyy.MM");
        Date date = null;
        try {
            // The default parser is lenient, so "2016年13月" is read as January 2017 and comes out
            // as "2017.01". If parsing fails, date stays null and the input is returned unchanged.
            date = sdf_one.parse(newDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date == null) {
            return newDate;
        }
        return sdf_two.format(date);
    }

    /**
     * 2016年11月02日  转   2016.11.02
     */
    public static String conversionYearMonthDay(String newDate) {
        SimpleDateFormat sdf_one = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat sdf_two = new SimpleDateFormat("yyyy.MM.dd");
        Date date = null;
        try {
            // For example "2016年11月02日" becomes "2016.11.02", and unparseable text is returned as
            // is.
            date = sdf_one.parse(newDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date == null) {
            return newDate;
        }
        return sdf_two.format(date);
    }

    /**
     * 2016年11月02日  转   2016-11-02
     */
    public static String conversionYearMonthDayTwo(String time) {
        SimpleDateFormat sdf_one = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat sdf_two = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // For example "2016年11月02日" becomes "2016-11-02".
            date = sdf_one.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date == null) {
            return time;
        }
        return sdf_two.format(date);
    }

    /**
     * 2016-11-02  转   11月02日
     */
    public static String conversionYearMonthDayThree(String time) {
        SimpleDateFormat sdf_one = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf_two = new SimpleDateFormat("MM月dd日");
        Date date = null;
        try {
            // The year is dropped from the output, so "2016-11-02" gives "11月02日".
            date = sdf_one.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date == null) {
            return time;
        }
        return sdf_two.format(date);
    }

    /**
     * 2016-11-02  转   2016年11月02日
     */
    public static String conversionYearMonthDayFour(String time) {
        SimpleDateFormat sdf_one = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf_two = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = null;
        try {
            date = sdf_one.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the sibling conversions, a parse failure here returns null instead of the input,
        // so callers must handle null.
        if (date == null) {
            return null;
        }
        return sdf_two.format(date);
    }

    /**
     * yyyy-MM-dd HH:mm  转   MM-dd HH:mm
     */
    public static String conversionYearMonthDayFive(String time) {
        SimpleDateFormat sdf_one = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat sdf_two = new SimpleDateFormat("MM-dd HH:mm");
        Date date = null;
        try {
            // The year is dropped, so "2016-11-02 17:11" gives "11-02 17:11".
            date = sdf_one.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date == null) {
            return time;
        }
        return sdf_two.format(date);
    }

    /**
     * 根据标准时间戳 获取小时
     * * 2016-11-02 17:11
     */
    public static int getHour(String time, String dateFormat) {
        // A parse failure leaves 0, which is the same value as a real midnight hour. "2016-11-02
        // 17:11" with "yyyy-MM-dd HH:mm" gives 17.
        int hour = 0;
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        try {
            Date date = format.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return hour;
    }

    public static String dayForWeek(String time, String dateFormat) {

        SimpleDateFormat format = new SimpleDateFormat(dateFormat);

        String str = "";
        try {
            Date date = format.parse(time);
            String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
            // array that starts at 星期日. 2016-11-02 gives 星期三.
            int week_index = cal.get(Calendar.DAY_OF_WEEK) - 1;

            str = weeks[week_index];

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * 传入两个小时之间的时间差，得到的是分钟数
     * 小时格式  "HH:mm"
     *
     * @param time1 开始时间
     * @param time2 结束时间
     * @return 获取时间差 单位:分钟
     */
    public static int hoursBetween(String time1, String time2) {
        // Both times parse onto the same epoch day, so "08:30" to "10:15" gives 105 minutes, and
        // an earlier time2 gives a negative value.
        DateFormat dateFormat = new SimpleDateFormat("HH:mm");
        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();
        try {
            calendarStart.setTime(dateFormat.parse(time1));
            long timeSpan1 = calendarStart.getTimeInMillis();//开始时间
            calendarEnd.setTime(dateFormat.parse(time2));
            long timeSpan2 = calendarEnd.getTimeInMillis();//结束时间
            return Integer.parseInt(String.valueOf((timeSpan2 - timeSpan1) / (1000 * 60)));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 2016年11月02日
     */
    public static boolean isValidDate(String time) {
        // The formatter is strict and the whole string must be consumed, so out-of-range fields
        // such as month 13, or trailing text, count as invalid.
        SimpleDateFormat sdf = new SimpleDateFormat(DIARY_DATE_FORMAT);
        sdf.setLenient(false);
        try {
            ParsePosition pos = new ParsePosition(0);
            if (sdf.parse(time, pos) == null || pos.getIndex() != time.length()) {
                return false;
            }
        } catch (Exception e) {
            // Any exception is treated as invalid, including one caused by a null argument.
            return false;
        }
        return true;
    }

    /**
     * 将 yyyy-MM-dd 格式的时间重新格式化
     */
    public static String timeConversion(String time) {
        // Parsing and formatting with the same pattern normalizes the text. "2016-1-2" becomes
        // "2016-01-02", and the lenient parser turns "2016-02-30" into "2016-03-01".
        SimpleDateFormat sdf_two = new SimpleDateFormat(YMD_DATE_FORMAT);
        Date date = null;
        try {
            date = sdf_two.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date == null) {
            return time;
        }
        return sdf_two.format(date);
    }

    /**
     * 在 yyyy.MM.dd HH:mm 格式的时间上加减小时
     *
     * @param addHour 加减的小时数
     */
    public static String afterTime(String date, int addHour) {
        DateFormat format = new SimpleDateFormat(TIME_A, Locale.getDefault());
        Calendar now = Calendar.getInstance();
        try {
            now.setTime(format.parse(date));
            // The hour field may go above 23 or below 0. The lenient Calendar moves the overflow
            // into the day, so "2016.11.02 22:00" plus 3 gives "2016.11.03 01:00". Parse failures
            // return an empty string.
            now.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY) + addHour);
            return format.format(now.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }


    }


    /**
     * 计算末比时间 差值
     *
     * @param futureTime 末比时间
     * @return 小时:分钟
     */
    public static String getTimesToNow(String futureTime) {
        String difference = null;
        DateFormat format = new SimpleDateFormat(TIME_A, Locale.getDefault());

        // The current time is formatted and parsed again so that it is cut to the minute, which
        // keeps the difference in whole minutes.
        String now = format.format(new Date());
        try {
            Long nowTime = format.parse(now).getTime();
            Long future = format.parse(futureTime).getTime();
            Long time = future - nowTime;
            // At 17:11, a future time of 19:41 gives 150 minutes, shown as "2:30". Minutes are not
            // zero-padded, and null is returned if futureTime does not parse.
            int hour = (int) (time / (60 * 60 * 1000));
            int min = (int) (time % (60 * 60 * 1000)) / (60 * 1000);
            difference = hour + ":" + min;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return difference;
    }

    /**
     * 将分钟数转换为 小时:分钟
     */
    public static String getTimeNow(int nowMinute) {
        // For example, 125 gives "2:5", and zero or a negative count gives "0:0".
        if (nowMinute > 0) {
            int hour = nowMinute / 60;
            int minute = nowMinute % 60;
            return hour + ":" + minute;
        }
        return "0:0";
    }


    /**
     * 根据生日计算年龄
     */
    public static String getAge(String birthDay) {
        SimpleDateFormat formatter = new SimpleDateFormat(YMD_DATE_FORMAT, Locale.getDefault());
        try {
            Date date = formatter.parse(birthDay);
            if (date == null) {
                return 0 + "";
            }
            Calendar cal = Calendar.getInstance();
            Calendar tod = Calendar.getInstance();
            cal.setTime(date);
            tod.setTime(new Date());
            // A future birthday throws here, and the catch below turns it into "0".
            if (cal.after(tod)) {
                throw new IllegalArgumentException("生日不能超过当前日期");
            }
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DATE);
            System.out.println("以前：" + year + "-" + month + "-" + day);

            // The month length of the birth date is read here. The age and month counts below use
            // only the year, month and day of the month.
            int year_ = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            int month_now = tod.get(Calendar.YEAR);
            int month_time = tod.get(Calendar.MONTH) + 1;
            int day_ = tod.get(Calendar.DATE);

            // For a birthday of 2000-05-20 on 2016-11-02, the age is 16. For 2000-12-10 on the
            // same day it drops to 15, because November comes before December.
            int age = month_now - year;
            // The comparison uses the month and the day of the month, so leap years do not shift
            // the birthday.
            if (month_time < month || (month_time == month && day_ < day)) { // 当前日期在生日之前，年龄减一
                age -= 1;
            }
            int monthShort = 0;

            // The month count is the number of whole months since the last monthly birthday,
            // wrapping across the year when the current month comes first.
            int intervalMonth = month_time - month;
            if (day_ < day) {
                intervalMonth -= 1;
            }
            // Continuing those cases: 11 - 5 = 6, less 1 because day 2 is before day 20, gives
            // "16岁5个月". 11 - 12 - 1 = -2 wraps to 12 - 2 = 10, which gives "15岁10个月".
            if (intervalMonth > 0) {
                monthShort = intervalMonth;
            } else if (intervalMonth < 0) {
                monthShort = 12 + intervalMonth;
            }
            return age + "岁" + monthShort + "个月";
        } catch (Exception e) {// 兼容性更强,异常后返回0,否则抛出字符串转换成日期异常
            e.printStackTrace();
            return 0 + "";
        }
    }


    /**
     * 按指定格式比较两个时间
     *
     * @return startTime在endTime之前，返回1，startTime在endTime之后，返回-1，两者相同，返回0
     */
    public static int compareDate(String format, String startTime, String endTime) {
        Long timeStart = covertDate2Long(format, startTime);
        Long timeEnd = covertDate2Long(format, endTime);
        // Text that does not match format becomes 0, so it sorts as earliest. With "yyyy-MM-dd",
        // "2016-11-01" against "2016-11-02" returns 1.
        return compareDate(timeStart, timeEnd);
    }

    /**
     * 将时间戳转换为时间
     */
    public static String convertTimeMillisToCountdown(Long time) {
        // 3,723,000 ms splits into 1 hour, 2 minutes and 3 seconds and gives "01小时02分钟". Seconds
        // do not appear in the output, and hours of 10 or more are not padded.
        Long hour = time / (60 * 60 * 1000);
        Long minute = (time - hour * (60 * 60 * 1000)) / (60 * 1000);
        Long second = (time - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;
        String countdown = "";
        String h = hour + "";
        countdown += (hour < 10 ? "0" + h : h) + "小时";
        String m = minute + "";
        countdown += (minute < 10 ? "0" + m : m) + "分钟";
        return countdown;
    }


    /**
     * 方法说明：比较两个日期的大小关系
     *
     * @param date1 第一个日期
     * @param date2 第二个日期
     * @return date1 在 date2之前则返回1。date1等于date2则返回0。date1在date2之后返回-1。
     */
    public static int compareDate(long date1, long date2) {
        // For example, date1 = 1000 and date2 = 2000 returns 1.
        if (date2 > date1) {
            // date2在date1之后
            return 1;
        } else if (date2 == date1) {
            // date2和date1相等
            return 0;
        } else if (date2 < date1) {
            // date2在date1之前
            return -1;
        }
        return 0;
    }

}
