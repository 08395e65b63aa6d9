package com.brivonex.doctor.ui.widgets.calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Date arithmetic of the month calendar. */
public final class CalendarDateUtils {

    /** Cells of one month page: six weeks of seven days. */
    public static final int CELLS = 42;

    private CalendarDateUtils() {
    }

    /** {year, month (1-12), day} of the date. */
    public static int[] toDateArray(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    /** {year, month} moved by offset months from {year, month}. */
    public static int[] addMonths(int year, int month, int offset) {
        int index = year * 12 + (month - 1) + offset;
        return new int[]{index / 12, index % 12 + 1};
    }

    /**
     * The 42 cells of a month page, weeks starting on Sunday: the last days of the previous month
     * (mothFlag -1), the month (0), the first days of the next month (1); today is flagged.
     */
    public static List<CalendarBean> monthCells(int year, int month) {
        int[] today = toDateArray(new Date());
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int lead = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        c.add(Calendar.DAY_OF_MONTH, -lead);
        List<CalendarBean> cells = new ArrayList<>(CELLS);
        for (int i = 0; i < CELLS; i++) {
            CalendarBean bean = new CalendarBean(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
            bean.week = c.get(Calendar.DAY_OF_WEEK);
            int cellIndex = bean.year * 12 + bean.moth;
            int pageIndex = year * 12 + month;
            bean.mothFlag = cellIndex < pageIndex ? -1 : (cellIndex > pageIndex ? 1 : 0);
            bean.isToday = bean.year == today[0] && bean.moth == today[1] && bean.day == today[2];
            cells.add(bean);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return cells;
    }
}
