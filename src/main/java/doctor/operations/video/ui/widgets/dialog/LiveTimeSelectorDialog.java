/*
 * Shows a dialog of five wheels (year, month, day, hour and minute) for picking a date and time,
 * and checks the pick on confirm before handing it to a TimeSelectListener. init inflates the
 * layout, creates the shared calendar and wires the two buttons. showAt, showRange and show then
 * position every wheel from that calendar and display the content. Each wheel's change listener
 * keeps a selected string field up to date, and the month listener also rebuilds the day list. The
 * confirm handler joins those strings, normalizes them to yyyy.MM.dd HH:mm, and checks the result
 * against either the stored start time or the current clock.
 */
package doctor.operations.video.ui.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.brivonex.doctor.commonlibrary.widgets.dialog.CommonDialog;
import com.brivonex.doctor.sdk.widgets.wheel.BrivoNexWheelView;

import doctor.operations.video.R;
import doctor.operations.video.utils.VideoDateHelper;

import com.brivonex.utils.date.DateUtil;
import com.brivonex.utils.string.StringUtils;
import com.brivonex.doctor.sdk.widgets.wheel.ArrayWheelAdapter;
import com.brivonex.doctor.sdk.widgets.wheel.NumericWheelAdapter;
import com.brivonex.doctor.sdk.widgets.wheel.OnWheelChangedListener;
import com.brivonex.toast.comm.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class LiveTimeSelectorDialog extends CommonDialog {
    private BrivoNexWheelView yearWheel;
    private BrivoNexWheelView monthWheel;
    private BrivoNexWheelView dayWheel;
    private BrivoNexWheelView hourWheel;
    private BrivoNexWheelView minuteWheel;
    private TextView cancelView;
    private TextView okView;
    private Bitmap centerBitmap;
    private Calendar calendar;
    private ArrayWheelAdapter dayAdapter;
    /**
     * Year, month and day keep the one-character unit suffix of their wheel items, which the
     * confirm and month handlers strip by dropping the last character. Hour and minute start
     * unpadded from the calendar and become two digits once their wheel moves.
     */
    private String selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute, selectedTime;
    private TimeSelectListener listener;
    private List<String> dayItems;
    /**
     * Exclusive bound for building the day list: setupDayWheel stores the day count plus one,
     * while the month listener stores the plain count and loops to count plus one.
     */
    private int daysInMonth = 30;
    /**
     * When non-empty, confirm checks the pick against this start time instead of the clock. Only
     * showRange assigns it, so it stays in effect for later showAt or show calls.
     */
    private String startTime;
    public LiveTimeSelectorDialog (Context context) {
        super(context);
    }

    public LiveTimeSelectorDialog (Context context, boolean flag, DialogInterface.OnCancelListener listener) {
        super(context, flag, listener);
    }

    public LiveTimeSelectorDialog (Context context, int defStyleRes) {
        super(context, defStyleRes);
    }

    public void setListener (TimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Parses the time string with VideoDateHelper and positions every wheel from it before
     * showing. The calendar must already exist from init.
     */
    public void showAt (String time) {
        calendar.setTime(VideoDateHelper.stringToDate(time));
        setupWheels();
    }

    /**
     * Does the same as showAt, and also stores startTime, which switches the confirm check to
     * range mode.
     */
    public void showRange (String time, String startTime) {
        this.startTime = startTime;
        calendar.setTime(VideoDateHelper.stringToDate(time));
        setupWheels();
    }

    @Override
    public void show () {
        setupWheels();
    }

    @Override
    public void dismiss () {
        // Hides the content through dismissDialog, which pairs with the showDialog call in
        // setupWheels that uses the same first argument.
        dismissDialog(3, contentView);
    }

    @Override
    public void init (Context context) {
        // The context is assigned to mContext before super.init runs, and every resource lookup
        // below reads it from there. The calendar starts at the current time, so a plain show
        // opens on now.
        super.init(this.mContext = context);
        calendar = Calendar.getInstance();
        // Decoded once and shared: each wheel wraps it in its own BitmapDrawable as the highlight
        // behind the selected row.
        centerBitmap = NBSBitmapFactoryInstrumentation.decodeResource(mContext.getResources(), R.drawable.lin3_03);
        contentView = View.inflate(this.mContext, R.layout.video_dialog_live_time_selector, null);
        yearWheel = (BrivoNexWheelView) contentView.findViewById(R.id.mWheelYear);
        monthWheel = (BrivoNexWheelView) contentView.findViewById(R.id.mWheelMonth);
        dayWheel = (BrivoNexWheelView) contentView.findViewById(R.id.mWheelDay);
        hourWheel = (BrivoNexWheelView) contentView.findViewById(R.id.mWheelHours);
        minuteWheel = (BrivoNexWheelView) contentView.findViewById(R.id.mWheelMinute);
        cancelView = (TextView) contentView.findViewById(R.id.mTvCancle);
        okView = (TextView) contentView.findViewById(R.id.mTvOk);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // With no listener set, neither button does anything. Neither handler dismisses
                // the dialog, so closing it is left to the listener.
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                if (listener != null) {
                    // Strips each unit suffix and joins the parts. For example, year Y, month 3,
                    // day 7, hour 9 and minute 5, with the hour and minute wheels not yet moved,
                    // give Y.3.7 9:5.
                    selectedTime = selectedYear.substring(0,selectedYear.length() - 1)
                            + "." + selectedMonth.substring(0,selectedMonth.length() - 1)
                            + "." + selectedDay.substring(0,selectedDay.length() - 1)
                            + " " + selectedHour +
                            ":"+ selectedMinute;
                    Calendar calendar = Calendar.getInstance();
                    // Round-trips through a Date so the SimpleDateFormat below zero-pads every
                    // field, turning the example above into Y.03.07 09:05.
                    calendar.setTime(VideoDateHelper.stringToDate(selectedTime));
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
                    selectedTime = sdf.format(calendar.getTime());
                    if (StringUtils.isNotEmpty(startTime)) {
                        // Range mode confirms only when compareYearDate returns 1 and both times
                        // fall on the same day. Each failing check shows its own toast and leaves
                        // the dialog open.
                        if (VideoDateHelper.compareYearDate(startTime, selectedTime) == 1) {
                            if (VideoDateHelper.inSameDay(startTime, selectedTime)) {
                                listener.onConfirm(selectedTime);
                            }else {
                                ToastUtils.show("开始时间与结束时间日期只能选择同一天~");
                            }
                        }else {
                            ToastUtils.show("结束时间不能小于等于开始时间~");
                        }
                    }else {
                        // Clock mode integer-divides the millisecond gap by 3,600,000, so the pick
                        // must be at least a full hour ahead. 59 minutes ahead gives 0 and is
                        // rejected, 61 minutes gives 1 and confirms, and any past time gives zero
                        // or less.
                        if (((VideoDateHelper.StringToLong(selectedTime)-System.currentTimeMillis())/(60*60*1000)) > 0) {//判断选择的时间是否大于当前时间1小时以上
                            listener.onConfirm(selectedTime);
                        }else {
                            ToastUtils.show("仅支持选择1小时以后的时间~");
                        }
                    }
                }
            }
        });
    }

    private void setupWheels () {
        // The year wheel is set up first, so selectedYear exists before the month listener can
        // parse it. showDialog runs last, after every wheel has its adapter and position.
        setupYearWheel();
        setupMonthWheel();
        setupDayWheel();
        setupHourWheel();
        setupMinuteWheel();
        showDialog(3, contentView);
    }

    private void setupDayWheel () {
        // A fresh list on each setup. The month listener clears and refills whichever list this
        // field holds at that time.
        dayItems = new ArrayList<>();
        // Adding one turns the count into an exclusive bound, so a 30-day month yields items 1 to
        // 30.
        daysInMonth = DateUtil.getDaysByYearMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1) + 1;
        for (int j = 1; j < daysInMonth; j++) {
            dayItems.add(j + "日");
        }
        // Static call, so it applies to every BrivoNexWheelView, not just this wheel.
        BrivoNexWheelView.setShadowsColors(new int[]{0xffffff, 0xffffff, 0xffffff});
        dayWheel.setBackgroundColor(mContext.getResources().getColor(R.color.common_white));
        BitmapDrawable selectBgDrawable = new BitmapDrawable(mContext.getResources(), centerBitmap);//中间
        dayWheel.setCenterSelectDrawable(selectBgDrawable);
        dayWheel.setCyclic(false);
        dayWheel.setVisibleItems(3);
        dayWheel.setLabelTextColor(0xffcccccc);
        dayWheel.setValueTextSize(20);
        dayWheel.setAdditionalItemHeight(82);
        dayWheel.setValueTextColor(0xff333333);
        dayWheel.setLabelTextColor(0xffcccccc);
        dayWheel.setLabelTextSize(27);

        dayAdapter = new ArrayWheelAdapter(dayItems);
        dayWheel.setAdapter(dayAdapter);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The item index is the day minus one, since the list starts at day 1. For example, day 7
        // is index 6.
        dayWheel.setCurrentItem(currentDay - 1);
        selectedDay = dayItems.get(currentDay - 1);
        dayWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged (BrivoNexWheelView wheel, int oldValue, int newValue) {
                selectedDay = dayItems.get(newValue);
            }
        });
    }

    private void setupHourWheel () {
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        selectedHour = currentHour + "";
        BitmapDrawable selectBgDrawable = new BitmapDrawable(mContext.getResources(), centerBitmap);//中间
        hourWheel.setCenterSelectDrawable(selectBgDrawable);
        hourWheel.setBackgroundColor(mContext.getResources().getColor(R.color.common_white));
        // The index equals the hour, from 0 to 23, so the calendar hour is used directly as the
        // position below.
        hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
        hourWheel.setCyclic(false);
        hourWheel.setVisibleItems(3);
        hourWheel.setValueTextSize(20);
        hourWheel.setLabelTextColor(0xffcccccc);
        hourWheel.setAdditionalItemHeight(82);
        hourWheel.setValueTextColor(0xff333333);
        hourWheel.setLabelTextSize(27);
        hourWheel.setCurrentItem(Integer.parseInt(selectedHour));
        hourWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged (BrivoNexWheelView wheel, int oldValue, int newValue) {
                // Pads to two digits, so hour 9 becomes 09; the initial value set above stays
                // unpadded until the wheel moves.
                if (newValue < 10) {
                    selectedHour = "0" + newValue;
                } else {
                    selectedHour = newValue + "";
                }
            }
        });
    }

    private void setupMinuteWheel () {
        int currentMinute = calendar.get(Calendar.MINUTE);
        selectedMinute = currentMinute + "";
        BitmapDrawable selectBgDrawable = new BitmapDrawable(mContext.getResources(), centerBitmap);//中间
        minuteWheel.setCenterSelectDrawable(selectBgDrawable);
        minuteWheel.setBackgroundColor(mContext.getResources().getColor(R.color.common_white));
        List<String> minuteItems = new ArrayList<>();
        // Labels run from 00 to 59, so the item index equals the minute value.
        for (int j = 0; j < 60; j++) {
            if (j < 10) {
                minuteItems.add("0" + j);
            } else {
                minuteItems.add(j + "");
            }
        }
        minuteWheel.setAdapter(new ArrayWheelAdapter(minuteItems));
        minuteWheel.setCyclic(false);
        minuteWheel.setVisibleItems(3);
        minuteWheel.setValueTextSize(20);
        minuteWheel.setAdditionalItemHeight(82);
        minuteWheel.setValueTextColor(0xff333333);
        minuteWheel.setLabelTextColor(0xffcccccc);
        minuteWheel.setLabelTextSize(27);
        // selectedMinute is still the unpadded calendar minute here, so parsing it gives the index
        // directly.
        minuteWheel.setCurrentItem(Integer.parseInt(selectedMinute));
        minuteWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged (BrivoNexWheelView wheel, int oldValue, int newValue) {
                if (newValue < 10) {
                    selectedMinute = "0" + newValue;
                } else {
                    selectedMinute = newValue + "";
                }
            }
        });
    }

    private void setupMonthWheel () {
        final List<String> months = new ArrayList<>();
        for (int j = 1; j < 13; j++) {
            months.add(j + "月");
        }
        BrivoNexWheelView.setShadowsColors(new int[]{0xffffff, 0xffffff, 0xffffff});
        monthWheel.setBackgroundColor(mContext.getResources().getColor(R.color.common_white));
        BitmapDrawable selectBgDrawable = new BitmapDrawable(mContext.getResources(), centerBitmap);//中间
        monthWheel.setCenterSelectDrawable(selectBgDrawable);

        monthWheel.setAdapter(new ArrayWheelAdapter(months));
        monthWheel.setCyclic(false);
        monthWheel.setVisibleItems(3);
        monthWheel.setLabelTextColor(0xffcccccc);
        monthWheel.setValueTextSize(20);
        monthWheel.setAdditionalItemHeight(82);
        monthWheel.setValueTextColor(0xff333333);
        monthWheel.setLabelTextColor(0xffcccccc);
        monthWheel.setLabelTextSize(27);
        // Calendar.MONTH is zero-based, which matches the list index: index 0 holds month 1.
        int currentMonth = calendar.get(Calendar.MONTH);
        monthWheel.setCurrentItem(currentMonth);
        selectedMonth = months.get(currentMonth);
        monthWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged (BrivoNexWheelView wheel, int oldValue, int newValue) {
                selectedMonth = months.get(newValue);
                // Parses the numbers out of the suffixed year and month strings to get the new
                // month's day count.
                daysInMonth = DateUtil.getDaysByYearMonth(Integer.parseInt(selectedYear.substring(0, selectedYear.length()-1)),
                        Integer.parseInt(selectedMonth.substring(0, selectedMonth.length()-1)));
                dayItems.clear();
                for (int j = 1; j < daysInMonth + 1; j++) {
                    dayItems.add(j + "日");
                }
                // A new adapter refreshes the day wheel. selectedDay keeps its day, capped at the
                // last day of the new month.
                dayAdapter = new ArrayWheelAdapter(dayItems);
                dayWheel.setAdapter(dayAdapter);
                int day = Math.min(Integer.parseInt(selectedDay.substring(0, selectedDay.length() - 1)), dayItems.size());
                dayWheel.setCurrentItem(day - 1);
                selectedDay = dayItems.get(day - 1);
            }
        });
    }

    private void setupYearWheel () {
        final List<String> years = new ArrayList<>();
        // Built from the clock, not from calendar: only this year and the next. The wheel starts
        // on the year passed in when it is in the list, otherwise on this year.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        years.add(currentYear + "年");
        years.add((currentYear + 1) + "年");
        BrivoNexWheelView.setShadowsColors(new int[]{0xffffff, 0xffffff, 0xffffff});
        yearWheel.setBackgroundColor(mContext.getResources().getColor(R.color.common_white));
        BitmapDrawable selectBgDrawable = new BitmapDrawable(mContext.getResources(), centerBitmap);//中间
        yearWheel.setCenterSelectDrawable(selectBgDrawable);
        yearWheel.setAdapter(new ArrayWheelAdapter(years));
        yearWheel.setCyclic(false);
        yearWheel.setVisibleItems(3);
        yearWheel.setLabelTextColor(0xffcccccc);
        yearWheel.setValueTextSize(20);
        yearWheel.setAdditionalItemHeight(82);
        yearWheel.setValueTextColor(0xff333333);
        yearWheel.setLabelTextColor(0xffcccccc);
        yearWheel.setLabelTextSize(27);
        // indexOf returns -1 when the calendar's year is not in the two-item list, and max turns
        // that into index 0.
        int yearIndex = Math.max(0, years.indexOf(calendar.get(Calendar.YEAR) + "年"));
        yearWheel.setCurrentItem(yearIndex);
        selectedYear = years.get(yearIndex);
        yearWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged (BrivoNexWheelView wheel, int oldValue, int newValue) {
                // Only updates the year string. The day list is rebuilt only when the month wheel
                // moves.
                selectedYear = years.get(newValue);
            }
        });
    }

    /**
     * onConfirm receives the checked time as yyyy.MM.dd HH:mm, and onCancel is called from the
     * cancel button.
     */
    public interface TimeSelectListener {
        void onConfirm (String time);
        void onCancel ();
    }
}
