// Stand-in for com.example.calendar: holds which days are selected. Selection type 0 is one day,
// 1 any days, 2 a range (first tap starts it, second ends it), 3 none; selectDaysLimit caps a
// range's length in days (0: no cap).
package com.example.calendar.selection;

import com.example.calendar.model.Day;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeSet;

public class BaseSelectionManager {
    public static final int SINGLE = 0;
    public static final int MULTIPLE = 1;
    public static final int RANGE = 2;
    public static final int NONE = 3;

    private final TreeSet<Day> days = new TreeSet<>();
    private int selectionType = SINGLE;
    private int selectDaysLimit;
    private Day rangeStart;

    public void setSelectionType(int selectionType) {
        this.selectionType = selectionType;
    }

    public void setSelectDaysLimit(int limit) {
        this.selectDaysLimit = limit;
    }

    /** Returns false when the day could not be selected (a range over the limit). */
    public boolean toggleDay(Day day) {
        switch (selectionType) {
            case NONE:
                return false;
            case SINGLE:
                days.clear();
                days.add(day);
                return true;
            case MULTIPLE:
                if (!days.remove(day)) days.add(day);
                return true;
            default:
                if (rangeStart == null || days.size() > 1) {
                    days.clear();
                    rangeStart = day;
                    days.add(day);
                    return true;
                }
                Day from = rangeStart.compareTo(day) <= 0 ? rangeStart : day;
                Day to = rangeStart.compareTo(day) <= 0 ? day : rangeStart;
                List<Day> range = daysBetween(from, to);
                if (selectDaysLimit > 0 && range.size() > selectDaysLimit) return false;
                days.clear();
                days.addAll(range);
                rangeStart = null;
                return true;
        }
    }

    public boolean isDaySelected(Day day) {
        return days.contains(day);
    }

    public List<Day> getSelectedDays() {
        return new ArrayList<>(days);
    }

    public void clearSelections() {
        days.clear();
        rangeStart = null;
    }

    private static List<Day> daysBetween(Day from, Day to) {
        List<Day> list = new ArrayList<>();
        Calendar c = from.getCalendar();
        Calendar end = to.getCalendar();
        while (!c.after(end)) {
            list.add(new Day(c));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }
}
