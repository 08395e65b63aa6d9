// Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview), which no registry serves:
// wheels for the year, month, day, hour, minute and second the type shows; returnData reports
// the picked time to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final String[] NAMES = {"year", "month", "day", "hour", "min", "second"};
    private final WheelView[] wheels = new WheelView[6];
    private final int[] firsts = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        View content;
        if (options.layoutRes != 0) {
            content = inflateCustom();
            for (int i = 0; i < 6; i++) wheels[i] = findByName(content, NAMES[i]);
        } else {
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < 6; i++) {
                wheels[i] = new WheelView(context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
            content = buildDefaultLayout(row, v -> {
                returnData();
                dismiss();
            });
        }
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        int startYear = start != null ? start.get(Calendar.YEAR) : 1900;
        int endYear = end != null ? end.get(Calendar.YEAR) : 2100;
        Calendar now = options.date != null ? options.date : Calendar.getInstance();
        // Only the year wheel takes its span from startDate and endDate. The library's picker also
        // narrows months, days and times in the first and last year, and resizes the day wheel to
        // the chosen month. Here the day wheel always runs from 1 to 31, and getTime clamps the
        // day instead.
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        int[] values = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            WheelView w = wheels[i];
            if (w == null) continue;
            List<Integer> items = new ArrayList<>();
            for (int v = ranges[i][0]; v <= ranges[i][1]; v++) items.add(v);
            firsts[i] = ranges[i][0];
            w.setAdapter(new ArrayWheelAdapter<>(items));
            w.setCurrentItem(values[i] - ranges[i][0]);
            w.setCyclic(options.cyclic);
            w.setTextSize(options.textSizeContent);
            w.setTextColorCenter(options.textColorCenter);
            w.setTextColorOut(options.textColorOut);
            w.setDividerColor(options.dividerColor);
            w.setDividerType(options.dividerType);
            w.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            w.setItemsVisibleCount(options.itemsVisibleCount);
            w.setAlphaGradient(options.alphaGradient);
            w.isCenterLabel(options.centerLabel);
            if (options.labels != null && i < options.labels.length) w.setLabel(options.labels[i]);
            w.setVisibility(options.type != null && i < options.type.length && options.type[i] ? View.VISIBLE : View.GONE);
            w.setOnItemSelectedListener(index -> {
                if (mPickerOptions.timeSelectChangeListener != null) {
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
                }
            });
        }
        initViews(content);
    }

    private int value(int i, int fallback) {
        WheelView w = wheels[i];
        if (w == null || w.getVisibility() != View.VISIBLE) return fallback;
        return firsts[i] + w.getCurrentItem();
    }

    /** The time the wheels show (hidden wheels keep the start values: January, day 1, 00:00:00). */
    public Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        int year = value(0, Calendar.getInstance().get(Calendar.YEAR));
        int month = value(1, 1) - 1;
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(value(2, 1), maxDay));
        c.set(Calendar.HOUR_OF_DAY, value(3, 0));
        c.set(Calendar.MINUTE, value(4, 0));
        c.set(Calendar.SECOND, value(5, 0));
        return c.getTime();
    }

    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        int[] values = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) wheels[i].setCurrentItem(values[i] - firsts[i]);
        }
    }

    public void setTitleText(String text) {
        mPickerOptions.textContentTitle = text;
    }

    /** Reports the picked time to the select listener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }
}
