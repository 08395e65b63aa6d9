package com.brivonex.doctor.ui.widgets.calendar;

import java.io.Serializable;

/**
 * One day cell of the month calendar (and a marked day or repeat date sent by the server).
 * mothFlag: -1 a day of the previous month shown in the first row, 0 the page's month, 1 the next month.
 * point_mark: 0 no dot, 1 red dot, 2 note dot.
 */
public class CalendarBean implements Serializable {
    public int year;
    public int moth;
    public int day;
    public int week;
    public int mothFlag;
    public boolean isToday;
    public boolean select;
    public int point_mark;
    /** The text colour the cell was last drawn with. */
    public int colors;

    public CalendarBean() {
    }

    public CalendarBean(int year, int moth, int day) {
        this.year = year;
        this.moth = moth;
        this.day = day;
    }

    @Override
    public String toString() {
        return year + "-" + (moth < 10 ? "0" + moth : "" + moth) + "-" + (day < 10 ? "0" + day : "" + day);
    }
}
