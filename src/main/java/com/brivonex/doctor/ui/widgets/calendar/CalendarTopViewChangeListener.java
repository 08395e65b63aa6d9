package com.brivonex.doctor.ui.widgets.calendar;

/** Told when another month page becomes the one shown. */
public interface CalendarTopViewChangeListener {
    void onTopViewChange(CalendarTopViewChangeType type, CalendarView calendarView);
}
