/*
 * Shows a wheel picker for a year, a month and optionally a day, where the newest entry on each
 * wheel is the current year, month or day. initView builds the year and month lists from the
 * clock, wires the three buttons, then sets up the year, month and day wheels. Wheel listeners
 * rebuild the lists below them and keep the selected strings current, and the OK button reads
 * those strings. Callers show it through showWithEndTime or showWithDayOption and get the result
 * through DateSelectListener.
 */
package doctor.user.module.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.doctor.commonlibrary.widgets.dialog.CommonDialog;
import com.brivonex.doctor.sdk.widgets.wheel.BrivoNexWheelView;

import doctor.user.module.R;

import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.date.DateUtil;
import com.brivonex.doctor.sdk.widgets.wheel.OnWheelChangedListener;
import com.brivonex.doctor.sdk.widgets.wheel.ArrayWheelAdapter;
import com.brivonex.toast.comm.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @Description:选择年月日弹窗
 */
@NBSInstrumented
public class ChooseYearAndMonthDialog extends CommonDialog {

    /**
     * All three wheels share one centre-highlight bitmap, and each wheel wraps it in its own
     * BitmapDrawable.
     */
    private BrivoNexWheelView yearWheel;
    private BrivoNexWheelView monthWheel;
    private BrivoNexWheelView dayWheel;
    private Bitmap centerBitmap;

    /**
     * Each list holds display strings, a number followed by one suffix character. The wheel
     * listeners clear and refill these lists in place.
     */
    private List<String> yearList;
    private List<String> monthList;
    private List<String> dayList;

    /**
     * Each list rebuild replaces these adapters with new ones.
     */
    private ArrayWheelAdapter monthAdapter;
    private ArrayWheelAdapter dayAdapter;

    /**
     * The selected values are kept as display strings with their suffixes, and the OK button
     * concatenates them.
     */
    private String selectedYear;
    private String selectedMonth;
    private String selectedDay;

    private TextView nowText;
    private TextView cancelText;
    private TextView okText;

    /**
     * currentMonth is zero-based, as Calendar.MONTH returns it, so the code adds 1 or 2 wherever
     * it compares with or loops to a calendar month.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    private int daysInMonth = 30;
    private DateSelectListener listener;

    /**
     * Only showWithDayOption sets this. While it is false, OK reports a year-month result and
     * ignores the day.
     */
    private boolean showDay;

    /**
     * Only showWithEndTime sets this. When it is non-empty, OK confirms only if the comparison
     * against it passes.
     */
    private String endTime;


    public ChooseYearAndMonthDialog(Context context) {
        super(context);
    }

    public ChooseYearAndMonthDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ChooseYearAndMonthDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void initView(Context context) {
        this.mContext = context;
        super.initView(context);

        // The bitmap is decoded once here, before the setup methods use it.
        centerBitmap = NBSBitmapFactoryInstrumentation.decodeResource(mContext.getResources(), R.drawable.lin3_03);
        contentView = View.inflate(mContext, R.layout.user_dialog_choose_year_month, null);
        yearWheel = (BrivoNexWheelView) contentView.findViewById(R.id.mWheelYear);
        monthWheel = (BrivoNexWheelView) contentView.findViewById(R.id.mWheelMonth);
        dayWheel = (BrivoNexWheelView) contentView.findViewById(R.id.mWheelDay);
        cancelText = (TextView) contentView.findViewById(R.id.mTvCancle);
        nowText = (TextView) contentView.findViewById(R.id.mTvNow);
        okText = (TextView) contentView.findViewById(R.id.mTvOk);
        yearList = new ArrayList<>();
        monthList = new ArrayList<>();
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // The loop variable shadows the field. Years run from 1916 to the current year inclusive,
        // so the last index is always the current year.
        for (int currentYear = 1916; currentYear < this.currentYear + 1; currentYear++) {
            yearList.add(currentYear + "年");
        }
        currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        // Months stop at the current month. If Calendar.MONTH is 4, the loop runs 1 to 5 and
        // builds five entries, "1月" through "5月".
        for (int currentMonth = 1; currentMonth < this.currentMonth + 2; currentMonth++) {
            monthList.add(currentMonth + "月");
        }
        currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Cancel calls the listener first and then dismisses, and it dismisses even when no
        // listener is set.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // "Now" reports DateUtil's current time and ignores whatever the wheels show.
        nowText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (listener != null) {
                    listener.onNow(DateUtil.getNowTime());
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The year and month display strings are joined with their suffixes intact, and
                // the DateUtil conversion methods turn that text into the result format.
                String time = selectedYear + selectedMonth;
                if (listener != null) {
                    // With no listener set, an OK tap neither reports nor dismisses. Without
                    // endTime, OK always reports and then closes.
                    if (!ListUtils.isNotEmpty(endTime)) {
                        if (showDay) {
                            String result = DateUtil.conversionYearMonthDay(time + selectedDay);
                            listener.onConfirm("yearAndMonth", result);
                        } else {
                            String result = DateUtil.conversionYearMonth(time);
                            listener.onConfirm("yearAndMonth", result);
                        }
                        dismiss();
                    } else {
                        if (showDay) {
                            String result = DateUtil.conversionYearMonthDay(time + selectedDay);
                            // Only a comparison result of exactly 1 confirms and closes. Any other
                            // value shows a toast and keeps the dialog open so the user can pick
                            // again.
                            if(DateUtil.newCompareYearMonthDay(endTime, result) == 1){
                                listener.onConfirm("yearAndMonth", result);
                                dismiss();
                            }else{
                                ToastUtils.showToast("结束时间必须大于起始时间");
                            }
                        } else {
                            String result = DateUtil.conversionYearMonth(time);
                            if(DateUtil.newCompareYearMonth(endTime, result) == 1){
                                listener.onConfirm("yearAndMonth", result);
                                dismiss();
                            }else{
                                ToastUtils.showToast("结束时间必须大于起始时间");
                            }
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // setupDayWheel creates dayList and sets selectedDay, and the month listener clears and
        // refills that list. All three setups run before the dialog can be shown, so no listener
        // fires early.
        setupYearWheel();
        setupMonthWheel();
        setupDayWheel();
    }

    private void setupMonthWheel() {
        // setShadowsColors is called through the class, so it is static and not tied to this
        // wheel. All three colours have zero alpha.
        BrivoNexWheelView.setShadowsColors(new int[]{0x00FFFFFF, 0x00FFFFFF, 0x00FFFFFF});
        monthWheel.setBackgroundColor(mContext.getResources().getColor(R.color.common_white));
        BitmapDrawable bd1 = new BitmapDrawable(mContext.getResources(), centerBitmap);
        monthWheel.setCenterSelectDrawable(bd1);
        monthAdapter = new ArrayWheelAdapter(monthList);
        monthWheel.setAdapter(monthAdapter);
        monthWheel.setCyclic(false);
        monthWheel.setVisibleItems(3);
        monthWheel.setLabelTextColor(0xFFCCCCCC);
        monthWheel.setValueTextSize(20);
        monthWheel.setAdditionalItemHeight(82);
        monthWheel.setValueTextColor(0xFF333333);
        monthWheel.setLabelTextColor(0xFFCCCCCC);
        monthWheel.setLabelTextSize(27);
        // The month wheel starts on its last entry, which is the current month.
        monthWheel.setCurrentItem(monthList.size() - 1);
        selectedMonth = monthList.get(monthList.size() - 1);
        monthWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(BrivoNexWheelView wheel, final int oldValue, int newValue) {
                // A month change rebuilds the day list for the selected year and month, and the
                // day wheel goes back to its first day.
                selectedMonth = monthList.get(newValue);
                dayList.clear();
                // Dropping the last character turns "5月" into 5. That value is compared with
                // currentMonth + 1 because currentMonth is zero-based.
                if (Integer.parseInt(selectedYear.substring(0, selectedYear.length() - 1)) == currentYear
                        && Integer.parseInt(selectedMonth.substring(0, selectedMonth.length() - 1)) == (currentMonth + 1)) {
                    // In the current year and month, days stop at today. On the 17th this gives
                    // "1日" through "17日".
                    for (int currentDays = 1; currentDays < currentDay + 1; currentDays++) {
                        dayList.add(currentDays + "日");
                    }
                } else {
                    // The day count comes from a calendar set to the selected year and month.
                    Calendar monthCalendar = Calendar.getInstance();
                    monthCalendar.clear();
                    // The calendar month here is zero-based, so the parsed month drops by 1 and
                    // the day is set to 1. For February in a leap year, getActualMaximum then
                    // returns 29.
                    monthCalendar.set(Integer.parseInt(selectedYear.substring(0, selectedYear.length() - 1)),
                            Integer.parseInt(selectedMonth.substring(0, selectedMonth.length() - 1)) - 1, 1);
                    daysInMonth = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    for (int currentDays = 1; currentDays < daysInMonth + 1; currentDays++) {
                        dayList.add(currentDays + "日");
                    }
                }
                // A new adapter is needed because the list contents changed. selectedDay is reset
                // together with the wheel so the two always match.
                dayAdapter = new ArrayWheelAdapter(dayList);
                dayWheel.setAdapter(dayAdapter);
                dayWheel.setCurrentItem(0);
                selectedDay = dayList.get(0);
            }
        });
    }

    private void setupYearWheel() {
        BrivoNexWheelView.setShadowsColors(new int[]{0x00FFFFFF, 0x00FFFFFF, 0x00FFFFFF});
        yearWheel.setBackgroundColor(mContext.getResources().getColor(R.color.common_white));
        BitmapDrawable bd1 = new BitmapDrawable(mContext.getResources(), centerBitmap);
        yearWheel.setCenterSelectDrawable(bd1);
        yearWheel.setAdapter(new ArrayWheelAdapter(yearList, 5));
        yearWheel.setCyclic(false);
        yearWheel.setVisibleItems(3);
        yearWheel.setLabelTextColor(0xFFCCCCCC);
        yearWheel.setValueTextSize(20);
        yearWheel.setAdditionalItemHeight(82);
        yearWheel.setValueTextColor(0xFF333333);
        yearWheel.setLabelTextColor(0xFFCCCCCC);
        yearWheel.setLabelTextSize(27);
        yearWheel.setCurrentItem(yearList.size() - 1);
        selectedYear = yearList.get(yearList.size() - 1);
        yearWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(BrivoNexWheelView wheel, int oldValue, int newValue) {
                selectedYear = yearList.get(newValue);
                // Only the last index, the current year, limits the months to the current month.
                // Every other year gets all 12 months.
                if (newValue == yearList.size() - 1) {
                    monthList.clear();
                    for (int currentMonth = 1; currentMonth < ChooseYearAndMonthDialog.this.currentMonth + 2; currentMonth++) {
                        monthList.add(currentMonth + "月");
                    }
                } else {
                    monthList.clear();
                    for (int currentMonth = 1; currentMonth < 13; currentMonth++) {
                        monthList.add(currentMonth + "月");
                    }
                }
                // After a year change the month wheel moves to its last entry, which is either the
                // current month or December, and selectedMonth follows it.
                monthAdapter = new ArrayWheelAdapter(monthList);
                monthWheel.setAdapter(monthAdapter);
                monthWheel.setCurrentItem(monthList.size() - 1);
                selectedMonth = monthList.get(monthList.size() - 1);
            }
        });
    }

    private void setupDayWheel() {
        // The first day list covers day 1 through today, to match the current year and month that
        // the other wheels start on.
        dayList = new ArrayList<>();
        // DateUtil receives a one-based month here.
        daysInMonth = DateUtil.getDaysByMonth(currentMonth + 1);
        dayList.clear();
        for (int currentDays = 1; currentDays < currentDay + 1; currentDays++) {
            dayList.add(currentDays + "日");
        }
        BrivoNexWheelView.setShadowsColors(new int[]{0x00FFFFFF, 0x00FFFFFF, 0x00FFFFFF});
        dayWheel.setBackgroundColor(mContext.getResources().getColor(R.color.common_white));
        BitmapDrawable bd1 = new BitmapDrawable(mContext.getResources(), centerBitmap);
        dayWheel.setCenterSelectDrawable(bd1);
        dayAdapter = new ArrayWheelAdapter(dayList);
        dayWheel.setAdapter(dayAdapter);
        dayWheel.setCyclic(false);
        dayWheel.setVisibleItems(3);
        dayWheel.setLabelTextColor(0xFFCCCCCC);
        dayWheel.setValueTextSize(20);
        dayWheel.setAdditionalItemHeight(82);
        dayWheel.setValueTextColor(0xFF333333);
        dayWheel.setLabelTextColor(0xFFCCCCCC);
        dayWheel.setLabelTextSize(27);
        dayWheel.setCurrentItem(0);
        selectedDay = dayList.get(0);
        dayWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(BrivoNexWheelView wheel, int oldValue, int newValue) {
                // Index newValue points into whatever dayList held when the day adapter was last
                // replaced.
                selectedDay = dayList.get(newValue);
            }
        });
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * This leaves showDay and the day wheel's visibility as they were, and a non-null endTime
     * turns on the check in the OK handler.
     */
    public void showWithEndTime(boolean isShowNow, String endTime) {
        if (isShowNow) {
            nowText.setVisibility(View.VISIBLE);
        } else {
            nowText.setVisibility(View.GONE);
        }
        this.endTime = endTime;
        show();
    }


    /**
     * isShowDay sets both whether the day wheel is visible and whether OK reports a year-month-day
     * or a year-month result.
     */
    public void showWithDayOption(boolean isShowNow, boolean isShowDay) {
        if (isShowNow) {
            nowText.setVisibility(View.VISIBLE);
        } else {
            nowText.setVisibility(View.GONE);
        }

        if (isShowDay) {
            dayWheel.setVisibility(View.VISIBLE);
        } else {
            dayWheel.setVisibility(View.GONE);
        }

        this.showDay = isShowDay;
        show();
    }

    @Override
    public void show() {
        // show and dismiss both go through the superclass view methods with the same first
        // argument and the same content view.
        showView(3, contentView);
    }

    @Override
    public void dismiss() {
        dismissView(3, contentView);
    }

    /**
     * onConfirm always receives the type "yearAndMonth" from this dialog, even when the result
     * includes a day.
     */
    public interface DateSelectListener {

        void onConfirm(String type, String date);

        void onNow(String datetime);

        void onCancel();

    }

}
