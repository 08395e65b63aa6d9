/*
 * Shows a date picker of year, month and day wheels that offers dates from tomorrow up to a few
 * months ahead, and reports the choice as one string. initView inflates the layout and wires both
 * buttons, then initDateData fills the shared years, months and days lists from today's Calendar
 * values, and each setup method binds one wheel to its list. Turning the year wheel rebuilds
 * months and days, turning the month wheel rebuilds days, and turning the day wheel only records
 * the pick. Each rebuild resets the selections to the first entries, and confirm hands
 * selectedYear + selectedMonth + selectedDay to the ChooseTimeListener.
 */
package com.brivonex.doctor.ui.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.R;
import com.brivonex.doctor.sdk.widgets.wheel.BrivoNexWheelView;

import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.date.DateUtil;
import com.brivonex.doctor.sdk.widgets.wheel.OnWheelChangedListener;
import com.brivonex.doctor.sdk.widgets.wheel.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The years, months and days lists are created once in initView and are afterwards cleared and
 * refilled in place, so the listeners read the same list objects the adapters were built from.
 */
@NBSInstrumented
public class OutPatientChooseTimeDialog extends CommonDialog {
    /**
     * May stay null, in which case both buttons only run their click tracking.
     */
    private ChooseTimeListener listener;
    private BrivoNexWheelView yearWheel;
    private BrivoNexWheelView monthWheel;
    private BrivoNexWheelView dayWheel;
    private TextView cancelButton;
    private TextView confirmButton;
    /**
     * Decoded once in initView; each wheel wraps it in its own BitmapDrawable for the centre
     * highlight.
     */
    private Bitmap highlightBitmap;
    private Calendar calendar;
    /**
     * Taken from the Calendar at the last initDateData run; currentMonth is 1-based because
     * Calendar.MONTH counts from 0.
     */
    private int currentYear;
    private int currentDay;
    private int currentMonth;
    /**
     * One or two "年" labels: the current year unless today is the last day of month 12, plus the
     * next year in months 10 to 12.
     */
    private List<String> years;
    private List<String> months;
    private List<String> days;
    /**
     * Replaced by new adapter instances each time the lists are rebuilt.
     */
    private ArrayWheelAdapter monthAdapter;
    private ArrayWheelAdapter dayAdapter;
    /**
     * These hold whole labels, suffix included, not numbers.
     */
    private String selectedYear;
    private String selectedMonth;
    private String selectedDay;
    //当前月份的天数加一
    private int daysOfMonth = 30;
    /**
     * Month count when two years are offered or today is a month's last day; one more month is
     * offered when only one year is.
     */
    private int itemLimit = 3;

    public OutPatientChooseTimeDialog(Context context) {
        super(context);
    }

    public OutPatientChooseTimeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public OutPatientChooseTimeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The field is read at click time, so it can be set after the dialog is built.
     */
    public void setListener(ChooseTimeListener listener) {
        this.listener = listener;
    }


    @Override
    public void initView(Context context) {
        this.context = context;
        super.initView(context);
        years = new ArrayList<>();
        months = new ArrayList<>();
        days = new ArrayList<>();
        highlightBitmap = NBSBitmapFactoryInstrumentation.decodeResource(this.context.getResources(), R.drawable.lin3_03);
        contentView = View.inflate(this.context, R.layout.dialog_consult_time_selector, null);
        yearWheel = (BrivoNexWheelView) contentView.findViewById(R.id.mWheelYear);
        monthWheel = (BrivoNexWheelView) contentView.findViewById(R.id.mWheelMonth);
        dayWheel = (BrivoNexWheelView) contentView.findViewById(R.id.mWheelDay);
        // The shared layout also has hour and minute wheels; hiding them leaves a date-only
        // picker.
        contentView.findViewById(R.id.mWheelHours).setVisibility(View.GONE);
        contentView.findViewById(R.id.mWheelMinute).setVisibility(View.GONE);
        cancelButton = (TextView) contentView.findViewById(R.id.mTvCancle);
        confirmButton = (TextView) contentView.findViewById(R.id.mTvOk);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Neither button dismisses the dialog here; closing is left to the listener.
                if (listener != null) listener.onCancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Gives something like "…年6月15日", the year label followed by the month and day
                // labels.
                if (listener != null)
                    listener.onConfirm(selectedYear + selectedMonth + selectedDay);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Runs last because the setup methods use the wheel fields found above.
        initData();
    }

    /**
     * The lists must be filled before the setup methods build adapters from them; the 3 passed to
     * showContent matches the one dismiss passes to dismissContent.
     */
    private void initData() {
        initDateData();
        setupYearWheel();
        setupMonthWheel();
        setupDayWheel();
        showContent(3, contentView);
    }

    /**
     * Also rerun by the year wheel when its first entry is picked, recomputing everything from the
     * current time.
     */
    private void initDateData() {
        calendar = Calendar.getInstance();
        //当前几号
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        //当前月份
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        //当前年
        currentYear = calendar.get(Calendar.YEAR);
        //当前月份有多少天
        daysOfMonth = DateUtil.getDaysByMonth(currentMonth) + 1;
        //年月的选择条数
        itemLimit = 3;
        // Clearing rather than reassigning keeps the list objects the wheel listeners index into.
        years.clear();
        months.clear();
        days.clear();
        // On the last day of month 12 no date of this year is left, so only next year is offered.
        if (!(currentMonth == 12 && currentDay == daysOfMonth - 1)) {
            years.add(currentYear + "年");
        }

        if (currentMonth == 10 || currentMonth == 11 || currentMonth == 12) {
            years.add(currentYear + 1 + "年");
        }

        int monthLimit = itemLimit;
        int beginMonth = currentMonth;
        // With one year, four months are listed.
        if (years.size() == 1) {
            monthLimit++;
        }

        // On a month's last day the window starts next month with three entries: day 31 of month 5
        // gives 6,7,8; day 31 of month 12 gives 1,2,3.
        if (currentDay == daysOfMonth - 1) {
            if (beginMonth == 12) {
                beginMonth = 1;
            } else {
                beginMonth += 1;
            }
            monthLimit = itemLimit;
        }

        // Stops at 12, so on day 10 of month 11 only 11月 and 12月 appear; next year's months come
        // from the year wheel.
        for (int i = beginMonth; i < 13 && months.size() < monthLimit; i++) {
            months.add(i + "月");
        }

        // Starts at tomorrow: on day 10 of a 31-day month this lists 11日 to 31日.
        int beginDay = currentDay;
        if (currentDay == daysOfMonth - 1) {
            int nextMonth = currentMonth == 12 ? 1 : currentMonth + 1;
            for (int i = 1; i < DateUtil.getDaysByMonth(nextMonth) + 1; i++) {
                days.add(i + "日");
            }
        } else {
            for (int i = beginDay + 1; i < daysOfMonth; i++) {
                days.add(i + "日");
            }
        }

        // Defaults match the wheels' initial item 0.
        if (ListUtils.isNotEmpty(years)) selectedYear = years.get(0);
        if (ListUtils.isNotEmpty(months)) selectedMonth = months.get(0);
        if (ListUtils.isNotEmpty(days)) selectedDay = days.get(0);
    }


    private void setupDayWheel() {
        // The shadow colours are set through a static call, and the same fully transparent white
        // is passed by all three setup methods.
        BrivoNexWheelView.setShadowsColors(new int[]{0x00FFFFFF, 0x00FFFFFF, 0x00FFFFFF});
        dayWheel.setBackgroundColor(context.getResources().getColor(R.color.white));
        BitmapDrawable centerDrawable = new BitmapDrawable(context.getResources(), highlightBitmap);
        dayWheel.setCenterSelectDrawable(centerDrawable);
        dayWheel.setCyclic(false);
        dayWheel.setVisibleItems(3);
        dayWheel.setLabelTextColor(Color.LTGRAY);
        dayWheel.setValueTextSize(20);
        dayWheel.setAdditionalItemHeight(82);
        dayWheel.setValueTextColor(Color.parseColor("#333333"));
        dayWheel.setLabelTextColor(Color.LTGRAY);
        dayWheel.setLabelTextSize(27);
        dayAdapter = new ArrayWheelAdapter(days);
        dayWheel.setAdapter(dayAdapter);
        dayWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(BrivoNexWheelView wheel, int oldValue, int newValue) {
                // days is rebuilt together with dayAdapter, so positions on the wheel line up with
                // list indexes.
                selectedDay = days.get(newValue);

            }
        });
    }

    private void setupMonthWheel() {
        BrivoNexWheelView.setShadowsColors(new int[]{0x00FFFFFF, 0x00FFFFFF, 0x00FFFFFF});
        monthWheel.setBackgroundColor(context.getResources().getColor(R.color.white));
        BitmapDrawable centerDrawable = new BitmapDrawable(context.getResources(), highlightBitmap);
        monthWheel.setCenterSelectDrawable(centerDrawable);
        monthWheel.setCyclic(false);
        monthWheel.setVisibleItems(3);
        monthWheel.setLabelTextColor(Color.LTGRAY);
        monthWheel.setValueTextSize(20);
        monthWheel.setAdditionalItemHeight(82);
        monthWheel.setValueTextColor(Color.parseColor("#333333"));
        monthWheel.setLabelTextColor(Color.LTGRAY);
        monthWheel.setLabelTextSize(27);
        monthAdapter = new ArrayWheelAdapter(months);
        monthWheel.setAdapter(monthAdapter);
        monthWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(BrivoNexWheelView wheel, int oldValue, int newValue) {
                // Cleared first because the branches below only append.
                days.clear();
                selectedMonth = months.get(newValue);
                //选择月对应的天
                int selectMonth = Integer.parseInt(selectedMonth.substring(0, selectedMonth.length() - 1));
                //选择了当前月
                if (selectMonth == currentMonth) {
                    // The current month offers tomorrow through the month's end, as in
                    // initDateData.
                    for (int i = currentDay + 1; i < DateUtil.getDaysByMonth(currentMonth) + 1; i++) {
                        days.add(i + "日");
                    }
                    //只有当前年可选
                } else if (years.size() == 1) {
                    //选择最后一个月
                    if (newValue == months.size() - 1) {
                        if (currentDay + 1 > DateUtil.getDaysByMonth(selectMonth)) {
                            for (int i = 1; i < DateUtil.getDaysByMonth(selectMonth) + 1; i++) {
                                days.add(i + "日");
                            }

                        } else {
                            for (int i = 1; i < currentDay + 2; i++) {
                                days.add(i + "日");
                            }

                        }
                    } else {
                        for (int i = 1; i < DateUtil.getDaysByMonth(selectMonth) + 1; i++) {
                            days.add(i + "日");
                        }
                    }
                    //选择了下一年的一个月
                } else if (!selectedYear.equals(years.get(0))) {
                    if (newValue == months.size() - 1) {
                        if (currentDay + 1 > DateUtil.getDaysByMonth(selectMonth)) {
                            for (int i = 1; i < DateUtil.getDaysByMonth(selectMonth) + 1; i++) {
                                days.add(i + "日");
                            }

                        } else {
                            for (int i = 1; i < currentDay + 2; i++) {
                                days.add(i + "日");
                            }

                        }
                    } else {
                        for (int i = 1; i < DateUtil.getDaysByMonth(selectMonth) + 1; i++) {
                            days.add(i + "日");
                        }
                    }
                    //选择了当前年的下一个月
                } else {
                    for (int i = 1; i < DateUtil.getDaysByMonth(selectMonth) + 1; i++) {
                        days.add(i + "日");
                    }
                }
                // A new adapter is set and the wheel returns to its first day, so selectedDay is
                // reset to match.
                dayAdapter = new ArrayWheelAdapter(days);
                dayWheel.setAdapter(dayAdapter);
                dayWheel.setCurrentItem(0);
                if (ListUtils.isNotEmpty(days)) {
                    selectedDay = days.get(0);
                }

            }
        });
    }

    private void setupYearWheel() {

        BrivoNexWheelView.setShadowsColors(new int[]{0x00FFFFFF, 0x00FFFFFF, 0x00FFFFFF});
        yearWheel.setBackgroundColor(context.getResources().getColor(R.color.white));
        BitmapDrawable centerDrawable = new BitmapDrawable(context.getResources(), highlightBitmap);
        yearWheel.setCenterSelectDrawable(centerDrawable);
        yearWheel.setAdapter(new ArrayWheelAdapter(years));
        yearWheel.setCyclic(false);
        yearWheel.setVisibleItems(3);
        yearWheel.setLabelTextColor(Color.LTGRAY);
        yearWheel.setValueTextSize(20);
        yearWheel.setAdditionalItemHeight(82);
        yearWheel.setValueTextColor(Color.parseColor("#333333"));
        yearWheel.setLabelTextColor(Color.LTGRAY);
        yearWheel.setLabelTextSize(27);
        // Starts on the first year so the wheel agrees with the default selectedYear.
        yearWheel.setCurrentItem(0);

        yearWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(BrivoNexWheelView wheel, int oldValue, int newValue) {
                // With a single year there is nothing to switch, so the change is ignored.
                if (years.size() != 1) {
                    if (newValue == 0) {
                        // Rebuilds all three lists for the current year and resets selectedYear;
                        // the adapters are then recreated below.
                        initDateData();
                    } else if (newValue == 1) {
                        selectedYear = years.get(newValue);
                        months.clear();
                        days.clear();
                        // Next year's window depends on the current month. For month 10 it is 1月
                        // with days 1 to currentDay. For 11 it is 1月 and 2月, and for 12 it is 1月
                        // to 3月, with 31 January days listed in both cases.
                        if (currentMonth == 10) {
                            months.add("1月");
                            for (int i = 1; i < currentDay + 1; i++) {
                                days.add(i + "日");
                            }
                        } else if (currentMonth == 11) {
                            months.add("1月");
                            months.add("2月");
                            for (int i = 1; i < 32; i++) {
                                days.add(i + "日");
                            }
                        } else if (currentMonth == 12) {
                            months.add("1月");
                            months.add("2月");
                            months.add("3月");
                            for (int i = 1; i < 32; i++) {
                                days.add(i + "日");
                            }
                        }
                    }
                    // Both branches end here: new month and day adapters, each wheel back to its
                    // first item, and the selections reset to the first entries.
                    monthAdapter = new ArrayWheelAdapter(months);
                    monthWheel.setAdapter(monthAdapter);
                    monthWheel.setCurrentItem(0);
                    if (ListUtils.isNotEmpty(months)) selectedMonth = months.get(0);
                    dayAdapter = new ArrayWheelAdapter(days);
                    dayWheel.setAdapter(dayAdapter);
                    dayWheel.setCurrentItem(0);
                    if (ListUtils.isNotEmpty(days)) selectedDay = days.get(0);
                }
            }
        });

    }


    /**
     * Left empty; the content is handed to showContent during initView instead, so calling show()
     * adds nothing.
     */
    @Override
    public void show() {
    }

    /**
     * Mirrors initData's showContent with the same 3 and contentView; super.dismiss is not called
     * here.
     */
    @Override
    public void dismiss() {
        dismissContent(3, contentView);
    }

    /**
     * onCancel comes from the cancel button; onConfirm comes from the confirm button and receives
     * the three selected labels joined together.
     */
    public interface ChooseTimeListener {
        void onCancel();

        void onConfirm(String time);
    }

}
