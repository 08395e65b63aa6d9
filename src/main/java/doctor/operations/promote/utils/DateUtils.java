/*
 * Converts date strings between fixed patterns and builds a coarse time-until label, creating
 * SimpleDateFormat instances per call in the default locale and time zone. The conversion methods
 * parse with one pattern and format with another, returning an empty string when the input does
 * not parse. The comparison methods reduce their inputs to milliseconds before comparing.
 */
package doctor.operations.promote.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

  public static final String YEAR_AND_MONTH = "yyyy.MM";
  public static final String NEW_YEAR_MONTH_DAY = "yyyy.MM.dd";
  public static final String COMMON_YEAR_FORMAT = "yyyy-MM-dd";
  public static final String COMMON_MONTH_DAY = "MM-dd";

  public static final String COMMON_YEAR_HOURS_FORMAT = "yyyy-MM-dd HH:mm";
  public static final String COMMON_MONTH_DAY_HOURS = "MM-dd HH:mm";

  /**
   * Input must match yyyy-MM-dd HH:mm; the output keeps only the day, as yyyy.MM.dd.
   */
  public static String conversionYearMonth(String date) {
    DateFormat sdf = new SimpleDateFormat(COMMON_YEAR_HOURS_FORMAT);
    DateFormat sf = new SimpleDateFormat(NEW_YEAR_MONTH_DAY);
    String mdate = "";
    try {
      Date d = sdf.parse(date);
      mdate = sf.format(d);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return mdate;
  }

  /**
   * Parses yyyy-MM-dd and keeps only month and day as MM-dd.
   */
  public static String conversionMonthDay(String date) {
    DateFormat sdf = new SimpleDateFormat(COMMON_YEAR_FORMAT);
    DateFormat sf = new SimpleDateFormat(COMMON_MONTH_DAY);
    String mdate = "";
    try {
      Date d = sdf.parse(date);
      mdate = sf.format(d);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return mdate;
  }

  /**
   * Drops the year from a yyyy-MM-dd HH:mm value, keeping MM-dd HH:mm.
   */
  public static String conversionMonthDayHours(String date) {
    DateFormat sdf = new SimpleDateFormat(COMMON_YEAR_HOURS_FORMAT);
    DateFormat sf = new SimpleDateFormat(COMMON_MONTH_DAY_HOURS);
    String mdate = "";
    try {
      Date d = sdf.parse(date);
      mdate = sf.format(d);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return mdate;
  }

  /**
   * 计算距现在的时间差，已过去的时间按0计算，解析失败返回null
   */
  public static String getTimesToNow(String time1) {
    DateFormat sdf = new SimpleDateFormat(COMMON_YEAR_HOURS_FORMAT);
    // The current time is formatted and parsed back so that, like the input, it is cut to whole
    // minutes.
    String nowTime = sdf.format(new Date());
    String ret = null;
    try {
      long nd = 1000 * 24 * 60 * 60;
      long nh = 1000 * 60 * 60;
      long nm = 1000 * 60;
      long time = sdf.parse(nowTime).getTime();
      long m = sdf.parse(time1).getTime() - time;// 获得两个时间的毫秒时间差异

      // Division truncates toward zero, so the largest non-zero unit is used: 90 minutes ahead
      // gives day 0 and hour 1, an hour label, while past times give negative values shown as 0.
      int day = (int) (m / nd);// 计算差多少天
      int hour, min;
      if (day == 0) {
        hour = (int) (m / nh);// 根据毫秒计算差多少小时
        if (hour == 0) {
          min = (int) (m / nm);// 根据毫秒计算差多少分钟
          ret = min > 0 ? min + "分钟后" : 0 + "分钟后";
        } else {
          ret = hour < 0 ? 0 + "小时后" : hour + "小时后";
        }
      } else {
        // Over 30 days switches to months in 30-day blocks, so 75 days gives 2 months; any
        // negative day count becomes 0 days.
        ret = day > 30 ? day / 30 + "个月后" : day < 0 ? 0 + "天后" : day + "天后";
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return ret;
  }

  /**
   * Formats the current clock time with the caller's pattern through the sdk helper.
   */
  public static String getNowTime(String pattern) {
    long now = System.currentTimeMillis();
    return com.brivonex.doctor.sdk.utils.DateUtils.convertDate2String(pattern, now);
  }

  /**
   * 比较时间大小
   */
  public static int compareDate(String date1, String date2) {
    // Both strings are read as yyyy.MM, so only year and month take part in the comparison.
    long d1 = com.brivonex.doctor.sdk.utils.DateUtils.covertDate2Long(YEAR_AND_MONTH, date1);
    long d2 = com.brivonex.doctor.sdk.utils.DateUtils.covertDate2Long(YEAR_AND_MONTH, date2);
    return compareDate(d1, d2);
  }

  /**
   * date2>date1  返回     1
   * date2=date1    返回     0
   * date2<date1    返回     -1
   */
  public static int compareDate(long date1, long date2) {
    if (date2 > date1) {
      return 1;
    } else if (date2 == date1) {
      return 0;
    } else if (date2 < date1) {
      return -1;
    }
    return 0;
  }
}
