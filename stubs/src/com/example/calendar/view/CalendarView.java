// Stand-in for com.example.calendar.view.CalendarView (not served by any registry): a month grid
// with previous/next month arrows; tapping days feeds the selection manager. Written from the
// calls of MeetingListActivity.
package com.example.calendar.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.calendar.model.Day;
import com.example.calendar.selection.BaseSelectionManager;

import java.util.Calendar;
import java.util.List;

public class CalendarView extends LinearLayout {
    private BaseSelectionManager selectionManager = new BaseSelectionManager();
    private final Calendar month = Calendar.getInstance();
    private final TextView title;
    private final GridLayout grid;
    private int firstDayOfWeek = Calendar.SUNDAY;
    private int selectionType = BaseSelectionManager.SINGLE;
    private int selectDaysLimit;
    private int calendarOrientation = HORIZONTAL;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month.set(Calendar.DAY_OF_MONTH, 1);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        TextView prev = arrow("‹", -1);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        TextView next = arrow("›", 1);
        header.addView(prev);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next);
        addView(header);
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid);
        update();
    }

    private TextView arrow(String text, int step) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(24, 8, 24, 8);
        view.setOnClickListener(v -> {
            month.add(Calendar.MONTH, step);
            update();
        });
        return view;
    }

    public void setCalendarOrientation(int orientation) {
        calendarOrientation = orientation;
    }

    public int getCalendarOrientation() {
        return calendarOrientation;
    }

    public void setSelectionType(int selectionType) {
        this.selectionType = selectionType;
        selectionManager.setSelectionType(selectionType);
    }

    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public void setSelectDaysLimit(int limit) {
        this.selectDaysLimit = limit;
        selectionManager.setSelectDaysLimit(limit);
    }

    public void setSelectionManager(BaseSelectionManager manager) {
        selectionManager = manager == null ? new BaseSelectionManager() : manager;
        selectionManager.setSelectionType(selectionType);
        selectionManager.setSelectDaysLimit(selectDaysLimit);
    }

    public BaseSelectionManager getSelectionManager() {
        return selectionManager;
    }

    public List<Day> getSelectedDays() {
        return selectionManager.getSelectedDays();
    }

    public void clearSelections() {
        selectionManager.clearSelections();
        update();
    }

    /** Redraws the shown month with the current selection. */
    public void update() {
        title.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        grid.removeAllViews();
        Calendar c = (Calendar) month.clone();
        int lead = (c.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        for (int i = 0; i < lead; i++) grid.addView(cell(null));
        int count = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= count; d++) {
            c.set(Calendar.DAY_OF_MONTH, d);
            grid.addView(cell(new Day(c)));
        }
    }

    private TextView cell(Day day) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(12, 12, 12, 12);
        if (day != null) {
            view.setText(String.valueOf(day.getDayNumber()));
            boolean selected = selectionManager.isDaySelected(day);
            view.setSelected(selected);
            view.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
            view.setBackgroundColor(selected ? 0xFF423BB8 : Color.TRANSPARENT);
            view.setOnClickListener(v -> {
                selectionManager.toggleDay(day);
                update();
            });
        }
        return view;
    }
}
