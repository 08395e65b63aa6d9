/*
 * Stand-in for com.haibin:calendarview's CalendarView (not served by any registry). It wraps the
 * platform month calendar and reports picks through the library's listener shapes; only the
 * members the project calls: curYear/curMonth/curDay (month 1-12), setOnCalendarSelectListener,
 * setOnMonthChangeListener. Days before today are out of range, as the publish-time picker needs.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final android.widget.CalendarView platformView;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private int shownYear;
    private int shownMonth;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        platformView = new android.widget.CalendarView(context);
        addView(platformView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        shownYear = getCurYear();
        shownMonth = getCurMonth();
        platformView.setOnDateChangeListener((view, year, month, dayOfMonth) -> pick(year, month + 1, dayOfMonth));
    }

    private static java.util.Calendar today() {
        return java.util.Calendar.getInstance();
    }

    public int getCurYear() {
        return today().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** A day picked by the user (month 1-12). */
    public void pick(int year, int month, int day) {
        Calendar calendar = new Calendar(year, month, day);
        // The month change is reported only when a picked day falls in another month, because the
        // platform view reports only picks; the library also reports it when the user pages to
        // another month.
        if ((year != shownYear || month != shownMonth) && monthChangeListener != null) {
            shownYear = year;
            shownMonth = month;
            monthChangeListener.onMonthChange(year, month);
        }
        if (selectListener == null) {
            return;
        }
        long picked = year * 10000L + month * 100L + day;
        long now = getCurYear() * 10000L + getCurMonth() * 100L + getCurDay();
        // Here any day before today counts as out of range, whereas the library judges range by
        // its configured minimum and maximum dates.
        if (picked < now) {
            selectListener.onCalendarOutOfRange(calendar);
        } else {
            selectListener.onCalendarSelect(calendar, true);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }
}
