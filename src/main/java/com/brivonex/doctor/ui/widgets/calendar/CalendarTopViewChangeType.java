package com.brivonex.doctor.ui.widgets.calendar;

/** Which way the calendar pager moved to the month now shown. */
public enum CalendarTopViewChangeType {
    PREVIOUS, NEXT, CURRENT
}
