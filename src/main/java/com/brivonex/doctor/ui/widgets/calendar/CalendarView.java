/*
 * Lays out one month's 42 day cells in a 7-wide grid. The month's beans are built once in the
 * constructor. refresh asks the CalendarAdapter to draw each bean into its cell view, reusing the
 * existing child at the same index, and wires each cell's click to the page listener. getData
 * returns the same list, so changes to the beans show after refresh. onMeasure and onLayout split
 * the width into seven columns and stack the rows.
 */
package com.brivonex.doctor.ui.widgets.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** One month page: 42 day cells in six rows of seven, each drawn by the CalendarAdapter. */
public class CalendarView extends ViewGroup {

    /** Told when a day cell is tapped. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, CalendarBean bean);
    }

    private final List<CalendarBean> data = new ArrayList<>();
    private final int year;
    private final int month;
    private CalendarAdapter adapter;
    private OnItemClickListener onItemClickListener;

    public CalendarView(Context context, int year, int month) {
        super(context);
        this.year = year;
        this.month = month;
        // The year and month are fixed per page, so the page never changes month.
        data.addAll(CalendarDateUtils.monthCells(year, month));
    }

    public List<CalendarBean> getData() {
        return data;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    /** Whether today's date lies in this page's month. */
    public boolean isToday() {
        for (CalendarBean bean : data) {
            // A today cell that belongs to a neighbouring month does not count.
            if (bean.isToday && bean.mothFlag == 0) return true;
        }
        return false;
    }

    /** The cell position of the selected day, or of today when none is selected; -1 when neither is on the page. */
    public int getSelect_Day_position() {
        // A selected cell wins over today. With neither on the page the method returns -1.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).select) return i;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isToday && data.get(i).mothFlag == 0) return i;
        }
        return -1;
    }

    public void setAdapter(CalendarAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Redraws every cell from its bean, reusing the cell views. */
    public void refresh() {
        // Without an adapter no cells are made, and the page measures 0 high.
        if (adapter == null) return;
        for (int i = 0; i < data.size(); i++) {
            // Child i is given back to the adapter as the convertView for bean i.
            View old = i < getChildCount() ? getChildAt(i) : null;
            View cell = adapter.getView(old, this, data.get(i));
            // When the adapter returns a new view, it replaces the old one at the same index so
            // the order of cells is kept.
            if (cell != old) {
                if (old != null) removeViewAt(i);
                addView(cell, i);
            }
            final int position = i;
            cell.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The bean is read from data at click time, so changes made after refresh are
                    // seen.
                    onItemClickListener.onItemClick(CalendarView.this, position, data.get(position));
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division leaves the remainder unused, for example a width of 1000 gives 142 px
        // cells and 6 spare pixels.
        int cellWidth = width / 7;
        int cellHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            cellHeight = Math.max(cellHeight, child.getMeasuredHeight());
        }
        // This rounds up to whole rows, so 42 cells give 6 rows.
        int rows = (getChildCount() + 6) / 7;
        setMeasuredDimension(width, cellHeight * rows);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / 7;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (i % 7) * cellWidth;
            // Rows stack by each cell's own measured height.
            int top = (i / 7) * child.getMeasuredHeight();
            child.layout(left, top, left + cellWidth, top + child.getMeasuredHeight());
        }
    }
}
