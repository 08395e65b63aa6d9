/*
 * Date helpers built on DateUtils and SimpleDateFormat. The compare methods parse both strings
 * with one shared pattern constant through DateUtils.covertDate2Long and hand the two millisecond
 * values to DateUtils.compareDate, so the sign convention is that method's. The conversion methods
 * parse with one pattern and format with another, and most return the input unchanged when parsing
 * fails. The rest read the clock to format the current time, compute hour and minute gaps, or
 * derive an age from a yyyy-MM-dd birthday. Every call creates its own SimpleDateFormat or
 * Calendar, so no state is shared between calls.
 */
package com.brivonex.doctor.utils;

import com.brivonex.doctor.sdk.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtil extends DateUtils {

    /**
     * 只含日的日期格式
     */
    public static final String TIME_B = "dd";

    /**
     * 2018年01月08日 20:19
     */
    public static final String COMMON_YEAR_FORMAT = "yyyy年MM月dd日 HH:mm";

    /**
     * 2018.02.23 21:30
     */
    public static final String TIME_A = "yyyy.MM.dd HH:mm";

    /**
     * 02月21日
     */
    public static final String MONTH_AND_DAY = "MM月dd日";

    /**
     * 2017年02月
     */
    public static final String YEAR_AND_MONTH = "yyyy年MM月";

    /**
     * 时间格式：2017-10-30 18:19
     */
    public static final String YEAR_AND_MONTH_HM = "yyyy-MM-dd HH:mm";

    /**
     * 时间格式：20180208201000
     */
    public static final String TIME_HOUR_M_S = "yyyyMMddHHmmss";

    /**
     * 2018.01
     */
    public static final String NEW_YEAE_MONTH = "yyyy.MM";

    /**
     * 2018.01.01
     */
    public static final String NEW_YEAE_MONTH_DAY = "yyyy.MM.dd";

    /**
     * 比较两个时间大小的 大家凑合用吧
     *
     * @param mustDate
     * @param discussDate
     * @return
     */
    public static int compareYearDate(String mustDate, String discussDate) {

        // Both strings must match COMMON_YEAR_FORMAT, e.g. "2018年01月08日 20:19"; what an unparsable
        // string turns into is decided by DateUtils.covertDate2Long.
        Long mustTime = DateUtils.covertDate2Long(COMMON_YEAR_FORMAT, mustDate);

        Long discussTime = DateUtils.covertDate2Long(COMMON_YEAR_FORMAT, discussDate);

        return DateUtils.compareDate(mustTime, discussTime);
    }

    /**
     * 比较两个 yyyy-MM-dd HH:mm:ss 格式时间的大小
     *
     * @param
     * @return
     */
    public static int compareYearDateTwo(String mustDate, String discussDate) {

        // Same as compareYearDate, except both inputs need seconds, e.g. "2018-01-08 20:19:05".
        Long mustTime = DateUtils.covertDate2Long("yyyy-MM-dd HH:mm:ss", mustDate);

        Long discussTime = DateUtils.covertDate2Long("yyyy-MM-dd HH:mm:ss", discussDate);

        return DateUtils.compareDate(mustTime, discussTime);
    }

    /**
     * 获取一个当前的年月日时分 比如“2018年01月08日 20:19”
     *
     * @return
     */
    public static String getNowYearTime() {

        String mustDate = DateUtils.convertDate2String(COMMON_YEAR_FORMAT, System.currentTimeMillis());

        return mustDate;
    }


    /**
     * 比较当前时间与给定的 yyyy-MM-dd 日期
     *
     * @return
     */
    public static int compareNowTimeDate(String discussDate) {

        // The left side is the current instant including time of day, but the parsed date is
        // midnight. Calling this at 09:00 on 2018-03-01 with "2018-03-01" therefore compares now
        // as the later value.
        Long mustTime = System.currentTimeMillis();

        Long discussTime = DateUtils.covertDate2Long("yyyy-MM-dd", discussDate);

        return DateUtils.compareDate(mustTime, discussTime);
    }

    /**
     * 用于获取当前时间 返回 20180208201000 格式的时间
     *
     * @return
     */
    public static String getNowHourTime() {

        String mustDate = DateUtils.convertDate2String(TIME_HOUR_M_S, System.currentTimeMillis());

        return mustDate;
    }

    /**
     * 将字符串转成日期格式 时间层格式为yyyy年MM月dd日 HH:mm
     *
     * @param dateAsString
     * @return
     */
    public static Date stringToDate(String dateAsString) {
        // Parsing uses the default locale and time zone; on failure the trace is printed and null
        // is returned.
        SimpleDateFormat fd = new SimpleDateFormat(DateUtil.COMMON_YEAR_FORMAT);
        Date db = null;
        try {
            db = fd.parse(dateAsString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return db;
    }

    /**
     * 比较两个2017年02月  大家凑合用吧
     *
     * @param mustDate
     * @param discussDate
     * @return
     */
    public static int compareDate(String mustDate, String discussDate) {

        // Month precision only: "2017年02月" and "2017年03月" parse to the first day of each month.
        Long mustTime = DateUtils.covertDate2Long(YEAR_AND_MONTH, mustDate);

        Long discussTime = DateUtils.covertDate2Long(YEAR_AND_MONTH, discussDate);

        return DateUtils.compareDate(mustTime, discussTime);
    }

    /**
     * 比较两个2017.02  大家凑合用吧
     *
     * @param mustDate
     * @param discussDate
     * @return
     */
    public static int newCompareYearMonth(String mustDate, String discussDate) {

        // Same month-level comparison, but with dot-separated input such as "2018.01".
        Long mustTime = DateUtils.covertDate2Long(NEW_YEAE_MONTH, mustDate);

        Long discussTime = DateUtils.covertDate2Long(NEW_YEAE_MONTH, discussDate);

        return DateUtils.compareDate(mustTime, discussTime);
    }

    public static int newCompareYearMonthDay(String mustDate, String discussDate) {

        // Day-level comparison of inputs like "2018.01.01".
        Long mustTime = DateUtils.covertDate2Long(NEW_YEAE_MONTH_DAY, mustDate);

        Long discussTime = DateUtils.covertDate2Long(NEW_YEAE_MONTH_DAY, discussDate);

        return DateUtils.compareDate(mustTime, discussTime);
    }

    /**
     * 获取当前时间 比如 2018-02-23 21:30
     *
     * @return
     */
    public static String getNowTime() {
        return DateUtils.convertDate2String(YEAR_AND_MONTH_HM, System.currentTimeMillis());
    }

    /**
     * 获取月份（1-12）
     *
     * @return
     */
    public static int getMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based (January is 0), hence the +1 to give 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * 获取年份
     *
     * @return
     */
    public static int getYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 返回 2017.02格式的 数据
     * 输入 2018年02月： 一定要这种格式啊
     *
     * @param mustDate
     * @return
     */
    public static String conversionYearMonth(String mustDate) {
        SimpleDateFormat sf = new SimpleDateFormat(DateUtil.YEAR_AND_MONTH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy.MM");
        Date time = null;
        try {
            // Parsing "2018年02月" yields a Date that is reformatted as "2018.02". Any failure
            // leaves time null, so the original string comes back.
            time = sf.parse(mustDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (time == null) {
            return mustDate;
        }
        String nm = outputFormat.format(time);
        return nm;
    }

    /**
     * 返回 2017.10.30 格式的日期
     * 输入 2017年10月30日 10:53
     *
     * @param mustDate
     * @return
     */
    public static String conversionYearMonthDay(String mustDate) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy.MM.dd");
        Date time = null;
        try {
            // DateFormat.parse(String) need not consume the whole string, so the trailing " 10:53"
            // in "2017年10月30日 10:53" is ignored and the result is "2017.10.30".
            time = sf.parse(mustDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (time == null) {
            return mustDate;
        }
        String nm = outputFormat.format(time);
        return nm;
    }

    /**
     * 返回 2017-10-30 格式的日期，解析失败时原样返回
     * 输入 2017年10月30日 10:53
     *
     * @param mustDate
     * @return
     */
    public static String conversionYearMonthDayTwo(String mustDate) {
        // Same prefix parse as conversionYearMonthDay, output "2017-10-30".
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date time = null;
        try {
            time = sf.parse(mustDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (time == null) {
            return mustDate;
        }
        String nm = outputFormat.format(time);
        return nm;
    }

    /**
     * yyyy-MM-dd 转 MM月dd日，解析失败时原样返回
     *
     * @param mustDate
     * @return
     */
    public static String conversionYearMonthDayThree(String mustDate) {
        // "2018-02-21" becomes "02月21日"; unparsable input is returned as is.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MM月dd日");
        Date time = null;
        try {
            time = sf.parse(mustDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (time == null) {
            return mustDate;
        }
        String nm = outputFormat.format(time);
        return nm;
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转 yyyy年MM月dd日
     *
     * @param mustDate
     * @return
     */
    public static String conversionYearMonthDayFour(String mustDate) {
        // Only the date prefix is read, so "2018-02-21 10:00:00" gives "2018年02月21日". Unlike the
        // sibling methods, a failed parse returns null rather than the input.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy年MM月dd日");
        Date time = null;
        try {
            time = sf.parse(mustDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (time == null) {
            return null;
        }
        String nm = outputFormat.format(time);
        return nm;
    }

    /**
     * 把yyyy-MM-dd HH:mm转化MM-dd HH:mm的时间格式
     *
     * @param mustDate
     * @return
     */
    public static String conversionYearMonthDayFive(String mustDate) {
        // "2018-02-23 21:30" becomes "02-23 21:30"; input without the time part fails to parse and
        // is returned unchanged.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MM-dd HH:mm");
        Date time = null;
        try {
            time = sf.parse(mustDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (time == null) {
            return mustDate;
        }
        String nm = outputFormat.format(time);
        return nm;
    }


    /**
     * 已知某年某月某日，求星期
     * “yyyy-MM-dd”
     *
     * @param datetime 2018-02-01 格式
     * @return
     */
    public static String dayForWeek(String datetime) {
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the
        // array from 星期日. For example, "2018-02-01" is a Thursday, giving index 4, "星期四". A parse
        // failure returns an empty string.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sf.parse(datetime);
            String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int week_index = cal.get(Calendar.DAY_OF_WEEK) - 1;
            return weeks[week_index];
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * HH:mm 的格式 计算两个时间的时间毫秒的差值并转成分钟
     *
     * @param start HH:mm 的格式
     * @param end   HH:mm 的格式
     * @return
     */
    public static int hoursBetween(String start, String end) {
        // Both times parse onto the same base day, so only their clock difference counts: "08:30"
        // to "10:00" gives 90. An end earlier than the start gives a negative value, and any parse
        // error gives 0.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf.parse(start));
            long time1 = cal.getTimeInMillis();
            cal.setTime(sdf.parse(end));
            long time2 = cal.getTimeInMillis();
            long between_minutes = (time2 - time1) / (1000 * 60);
            return Integer.parseInt(String.valueOf(between_minutes));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 校验年份是否合法 2018年01月02日 注意日期要用两位哈
     *
     * @param date
     * @return
     */
    public static boolean isValidDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        // With leniency off, out-of-range fields such as "2018年02月30日" throw and return false.
        // Characters after the day are still not checked, because parse reads only a prefix.
        sdf.setLenient(false);
        try {
            sdf.parse(date);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * 时间转化
     *
     * @param mustDate
     * @return yyyy-MM-dd
     */
    public static String timeConversion(String mustDate) {
        // Parsing and formatting use the same lenient pattern, so this normalises the date.
        // "2018-2-3" becomes "2018-02-03" and "2018-02-30" rolls over to "2018-03-02".
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date time = null;
        try {
            time = sf.parse(mustDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (time == null) {
            return mustDate;
        }
        String nm = outputFormat.format(time);
        return nm;
    }

    /**
     * 获取给定时间的后几个小时
     *
     * @param mustDate yyyy.MM.dd HH:mm
     * @param hour     要增加的小时数
     * @return yyyy.MM.dd HH:mm，解析失败返回空串
     */
    public static String afterTime(String mustDate, int hour) {
        SimpleDateFormat est = new SimpleDateFormat(TIME_A, Locale
                .getDefault());

        Calendar c1 = Calendar.getInstance();
        try {
            c1.setTime(est.parse(mustDate));
            // The lenient Calendar carries an hour past 23 into the next day: "2018.02.23 21:30"
            // plus 5 gives "2018.02.24 02:30". A negative hour moves backwards.
            c1.set(Calendar.HOUR_OF_DAY, c1.get(Calendar.HOUR_OF_DAY) + hour);
            return est.format(c1.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 计算某个时间减去当前时间的结果
     *
     * @param second yyyy.MM.dd HH:mm
     * @return 小时:分钟
     */
    public static String getTimesToNow(String second) {
        SimpleDateFormat est = new SimpleDateFormat(TIME_A, Locale
                .getDefault());

        // 获得格式化好的日期
        String nowTime = est.format(new Date());

        String remainTime = null;
        try {
            // Now is formatted and parsed again so that it loses seconds and milliseconds,
            // matching the minute precision of the target.
            long nowTimeTe = est.parse(nowTime).getTime();
            long secondTime = est.parse(second).getTime();
            long differTime = secondTime - nowTimeTe;
            int hours = (int) (differTime / (1000 * 3600));
            // The cast binds before the division, so the remainder in milliseconds is divided by
            // 60000 to get whole minutes.
            int minutes = (int) (differTime % (1000 * 3600)) / (1000 * 60);
            // Minutes are not zero-padded, and a past target makes both parts negative: 90 minutes
            // ago gives "-1:-30". remainTime stays null if parsing fails.
            remainTime = hours + ":" + minutes;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return remainTime;
    }

    /**
     * 获取时间 N分钟转化为5:30的时间格式
     *
     * @param second unit m transform hours:second
     * @return hours:second
     */
    public static String getTimeNow(int second) {
        String remainTime;
        if (second > 0) {
            // Minutes split into hours and minutes without padding: 330 gives "5:30" and 65 gives
            // "1:5". Zero or negative input gives "0:0".
            remainTime = second / 60 + ":" + second % 60;
        } else {
            remainTime = 0 + ":" + 0;
        }
        return remainTime + "";
    }

    /**
     * 跟据生日转换成年龄,多少岁几个月
     * <p>
     * 计算公式： 通过出生月份和日来判断出生是在同一的年还是不同的年
     * 假如出生月份在本月以前，那就说明相差了一年留头，这时根据年相减算出相差几岁再加上留头的一岁就得出年龄
     * 如果是出生月份在当前月份中， 那就通过出生的日来判断年龄，如果出生的日在当前日和当前日以前，说明是相差了一年的零头就把年相减就是年龄，
     * 如果出生的日在当前日或后，说明相差了一天那就 年相减
     * </p>
     *
     * @param birthday 出生日期
     */
    public static String getAge(String birthday) {
        // Returned when parsing fails or the birthday is in the future, since the
        // IllegalArgumentException thrown below is caught by the same catch.
        String mAge = "0";

        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat
                    ("yyyy-MM-dd", Locale.getDefault());
            Date mBirthday = simpleDateFormat.parse(birthday);
            int age = 0;
            int month = 0;
            if (mBirthday == null) {
                return (age + "") + "";
            } else {
                Calendar cal = Calendar.getInstance();
                Calendar curCal = Calendar.getInstance();
                cal.setTime(mBirthday);
                curCal.setTime(new Date());

                // 出生日期晚于当前时间，无法计算
                if (cal.after(curCal)) {
                    throw new IllegalArgumentException(
                            "生日不能超过当前日期");
                }

                int yearBirth = cal.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so +1 puts both months on a 1 to 12 scale before
                // the comparisons.
                int monthBirth = cal.get(Calendar.MONTH) + 1;
                int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
                System.out.println("以前：" + yearBirth + "-" + monthBirth + "-" +
                        dayOfMonthBirth);

                int yearMinus = 0;
                int monthBirthFirst = 0;
                // 比较当前时间和生日日月的大小
                cal.getActualMaximum(5);// 获取最大天数
                int yearNow = curCal.get(Calendar.YEAR); // 当前年
                int monthNow = curCal.get(Calendar.MONTH) + 1; // 当前月份
                curCal.get(Calendar.DAY_OF_MONTH); // 日

                // One is subtracted when today's month and day are before the birthday's: born
                // 2000-06-15, on 2018-03-01 this gives 17.
                yearMinus = yearNow - yearBirth;// 相差岁数
                // 判断当前日期与生日
                // 天数<生日，岁数再减一（出生那天不算一周岁）
                // 月份<生日
                // 月份=生日，天数=生日，则是生日那天，不用减一（算一周岁）
                // 还有一些==等情况算错不考虑
                if (monthNow < monthBirth || (monthNow == monthBirth
                        && curCal.get(Calendar.DAY_OF_MONTH) < dayOfMonthBirth)) {
                    // 今年生日没过,考虑是否出生那天
                    yearMinus--;
                }

                // 如果生日月份过了，那么就用当前月份减去出生月份
                //如果没过，用当前月份 + （12 - 出生月份）
                if ((monthBirthFirst = monthNow - monthBirth
                        - (curCal.get(Calendar.DAY_OF_MONTH) < dayOfMonthBirth ? 1 : 0)) > 0) {
                    // The month part counts whole months since the last birthday, wrapping round:
                    // born 10-15, on 03-20 gives 5; the same month before the birth day gives 11.
                    month = monthBirthFirst;
                } else if (monthBirthFirst < 0) {
                    // When the difference is exactly 0, month keeps its initial 0.
                    month = 12 + monthBirthFirst;
                }

                // On the birthday itself, e.g. born 2000-06-15 and evaluated on 2018-06-15, the
                // result is "18岁0个月".
                mAge = yearMinus + "岁" + month + "个月";
                return mAge;
            }
        } catch (Exception l) {
            l.printStackTrace();
        }

        return mAge;
    }

    /**
     * 跟据生日转换成年龄,只返回岁数
     * <p>
     * 计算公式： 通过出生月份和日来判断出生是在同一的年还是不同的年
     * 假如出生月份在本月以前，那就说明相差了一年留头，这时根据年相减算出相差几岁再加上留头的一岁就得出年龄
     * 如果是出生月份在当前月份中， 那就通过出生的日来判断年龄，如果出生的日在当前日和当前日以前，说明是相差了一年的零头就把年相减就是年龄，
     * 如果出生的日在当前日或后，说明相差了一天那就 年相减
     * </p>
     *
     * @param birthday 出生日期
     */
    public static String getAgeWithNotMonth(String birthday) {
        // Same year arithmetic as getAge without the month part; failures and future birthdays
        // give "0".
        String mAge = "0";

        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat
                    ("yyyy-MM-dd", Locale.getDefault());
            Date mBirthday = simpleDateFormat.parse(birthday);
            int age = 0;
            if (mBirthday == null) {
                return (age + "") + "";
            } else {
                Calendar cal = Calendar.getInstance();
                Calendar curCal = Calendar.getInstance();
                cal.setTime(mBirthday);
                curCal.setTime(new Date());

                // 出生日期晚于当前时间，无法计算
                if (cal.after(curCal)) {
                    throw new IllegalArgumentException(
                            "生日不能超过当前日期");
                }

                int yearBirth = cal.get(Calendar.YEAR);
                int monthBirth = cal.get(Calendar.MONTH) + 1;
                int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
                System.out.println("以前：" + yearBirth + "-" + monthBirth + "-" +
                        dayOfMonthBirth);

                int yearMinus = 0;
                // 比较当前时间和生日日的大小
                cal.getActualMaximum(5);// 获取最大天数
                int yearNow = curCal.get(Calendar.YEAR); // 当前年
                curCal.get(Calendar.MONTH); // 当前月份
                curCal.get(Calendar.DAY_OF_MONTH); // 日

                yearMinus = yearNow - yearBirth;// 相差岁数
                // 判断当前日期与生日
                // 天数<生日，岁数再减一（出生那天不算一周岁）
                // 月份<生日
                // 月份=生日，天数=生日，则是生日那天，不用减一（算一周岁）
                // 还有一些==等情况算错不考虑
                if (curCal.get(Calendar.MONTH) + 1 < monthBirth
                        || (curCal.get(Calendar.MONTH) + 1 == monthBirth
                        && curCal.get(Calendar.DAY_OF_MONTH) < dayOfMonthBirth)) {
                    // 今年生日没过,考虑是否出生那天
                    yearMinus--;
                }

                return yearMinus + "";
            }
        } catch (Exception l) {
            l.printStackTrace();
        }

        return mAge;
    }
}
