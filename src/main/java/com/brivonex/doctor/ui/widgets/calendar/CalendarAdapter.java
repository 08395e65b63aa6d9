package com.brivonex.doctor.ui.widgets.calendar;

import android.view.View;
import android.view.ViewGroup;

/** Draws one day cell; convertView is the cell's previous view (null the first time). */
public interface CalendarAdapter {
    View getView(View convertView, ViewGroup parent, CalendarBean bean);
}
