/*
 * A dialog lets the user pick a date and time on scrolling wheels and reports the choice to a
 * TimeSelectCallback as a display text and a date-time string ending in ":00". initView inflates
 * the layout, builds each wheel with a change listener, and those listeners keep the selected*
 * string fields in step with the wheels. initDayWheel then reshapes the day wheel and shows or
 * hides the year and month wheels for pickerMode. dayList is one shared list that the day wheel's
 * listener indexes, so the mode code and the month listener refill it in place. The OK button
 * reads the selected* fields, builds the result for the mode and picks a callback by comparing it
 * with the current time.
 */
package com.brivonex.doctor.commonlibrary.widgets.dialog;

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
import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.sdk.widgets.wheel.BrivoNexWheelView;

import com.brivonex.utils.date.DateUtil;
import com.brivonex.doctor.sdk.widgets.wheel.NumberWheelAdapter;
import com.brivonex.doctor.sdk.widgets.wheel.OnWheelChangedListener;
import com.brivonex.doctor.sdk.widgets.wheel.ArrayWheelAdapter;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.log.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@NBSInstrumented
public class TimeSelectorDialog extends CommonDialog {
	public static final String TAG = "TimeSelectorDialog";
	private static final String TOMORROW_LABEL = "明天";
	private static final String TODAY_LABEL = "今天";
	public static final String MONTH_UNIT = "月";
	public static final String DAY_UNIT = "日";

	private BrivoNexWheelView dayWheel;
	private BrivoNexWheelView hourWheel;
	private BrivoNexWheelView minuteWheel;
	private BrivoNexWheelView monthWheel;
	private BrivoNexWheelView yearWheel;

	private TextView cancelView;
	private TextView nowView;
	private TextView okView;

	private String selectedDay; // 24日
	private String displayText; // 回调时的显示文字
	private String selectedHour; // 16点
	private String selectedMinute; // 33分
	private String selectedMonth; // 3月
	private String selectedYear; // 2016

	/**
	 * Length of the month shown on the day wheel; the initial 30 is replaced by
	 * DateUtil.getDaysByMonth whenever initDayWheel builds a month-based list or the month
	 * listener runs.
	 */
	private int dayCount = 30;
	/**
	 * Read by initDayWheel for the wheel layout and by the OK handler for the result format; any
	 * value other than the first two PickerMode constants takes the month-day path in both.
	 */
	private int pickerMode = PickerMode.MODE_MONTH_DAY;
	private TimeSelectCallback listener;
	/**
	 * Created once in initTodayTomorrowWheel and afterwards only cleared and refilled, because the
	 * day wheel's listener reads selectedDay from this same list by index.
	 */
	private List<String> dayList;
	private List<String> monthList;
	private List<String> yearList;
	private ArrayWheelAdapter dayAdapter;
	private ArrayWheelAdapter monthAdapter;
	private ArrayWheelAdapter yearAdapter;

	/**
	 * Decoded in initView before any wheel is built; each wheel wraps it in its own BitmapDrawable
	 * as the centre highlight.
	 */
	private Bitmap selectorBitmap;
	public int defaultIndex=-1;
	public int startYear=2016;
	public interface PickerMode {
		int MODE_TODAY_TOMORROW = 1;
		int MODE_YEAR_MONTH_DAY = 2;
		int MODE_MONTH_DAY =3;
	}

	public interface TimeSelectCallback {

		/**
		 * The OK handler calls this with code 1 whenever DateUtil.compareDate(nowTime, result)
		 * does not return 1.
		 */
		void onTimeSelectedWithCode(int code, String text, String time);
		void onTimeSelected(String day, String time);
		void onNowSelected(String time);
		void onCancel();
	}




	/**
	 * initDayWheel dereferences the wheels and dayList, which only initView creates, so initView
	 * must have run before this call; the layout starts in the default month-day mode.
	 */
	public TimeSelectorDialog(Context context) {
		super(context);
		initDayWheel();
	}

	public TimeSelectorDialog(Context context, int pickerMode) {
		this(context);
		// this(context) already laid out the wheels for month-day mode; storing the new mode and
		// calling initDayWheel again rebuilds the day list and year/month visibility for it.
		this.pickerMode = pickerMode;
		initDayWheel();
	}

	public TimeSelectorDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		initDayWheel();
	}


	/**
	 * Today/tomorrow mode hides the year and month wheels and offers two labels; the other two
	 * modes list the current month's days, e.g. "1日".."31日" when getDaysByMonth returns 31, and
	 * preselect today.
	 */
	private void initDayWheel() {
		if (PickerMode.MODE_TODAY_TOMORROW == pickerMode) {
			yearWheel.setVisibility(View.GONE);
			monthWheel.setVisibility(View.GONE);
			//如果只能选择今天或者明天
			dayList.clear();
			dayList.add(TODAY_LABEL);
			dayList.add(TOMORROW_LABEL);
			dayAdapter = new ArrayWheelAdapter(dayList);
			dayWheel.setAdapter(dayAdapter);
			dayWheel.setCurrentItem(0);
			selectedDay = dayList.get(0);
		} else if(PickerMode.MODE_YEAR_MONTH_DAY==pickerMode){
			//如果是年月日的模式
			nowView.setVisibility(View.GONE);
			yearWheel.setVisibility(View.VISIBLE);
			monthWheel.setVisibility(View.VISIBLE);

			dayList.clear();
			// Calendar.MONTH is zero-based, hence the +1 before asking for the month's length.
			dayCount = DateUtil.getDaysByMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
			for (int index = 1; index < dayCount + 1; index++) {
				dayList.add(index + DAY_UNIT);
			}
			// DAY_OF_MONTH is one-based while list indexes are zero-based: on the 24th, index 23
			// holds "24日".
			int todayIndex = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
			dayWheel.setCurrentItem(todayIndex - 1);
			selectedDay = dayList.get(todayIndex - 1);
			dayAdapter = new ArrayWheelAdapter(dayList);
			dayWheel.setAdapter(dayAdapter);
		}else {
			//模式默认只有月和日
			yearWheel.setVisibility(View.GONE);
			monthWheel.setVisibility(View.VISIBLE);
			dayList.clear();
			dayCount = DateUtil.getDaysByMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
			for (int index = 1; index < dayCount + 1; index++) {
				dayList.add(index + DAY_UNIT);
			}
			int todayIndex = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
			selectedDay = dayList.get(todayIndex - 1);
			dayAdapter = new ArrayWheelAdapter(dayList);
			dayWheel.setAdapter(dayAdapter);
			dayWheel.setCurrentItem(todayIndex - 1);
		}
	}


	/**
	 * Fills the month wheel with "1月".."12月", so index i holds month i+1, preselects the current
	 * month and registers the listener that resizes the day wheel to the chosen month.
	 */
	private void initMonthWheel() {
		monthList = new ArrayList<>();
		for(int i=1;i<13;i++){
			monthList.add(i+MONTH_UNIT);
		}
		monthAdapter = new ArrayWheelAdapter(monthList);
		BrivoNexWheelView.setShadowsColors(new int[]{0xFFFFFF, 0xFFFFFF, 0xFFFFFF});
		monthWheel.setBackgroundColor(context.getResources().getColor(R.color.common_white));
		BitmapDrawable selectorDrawable = new BitmapDrawable(context.getResources(), selectorBitmap);
		monthWheel.setCenterSelectDrawable(selectorDrawable);
		monthWheel.setAdapter(monthAdapter);
		monthWheel.setCyclic(false);
		monthWheel.setVisibleItems(3);
		monthWheel.setLabelTextColor(Color.LTGRAY);
		monthWheel.setValueTextSize(30);
		monthWheel.setAdditionalItemHeight(82);
		monthWheel.setValueTextColor(0xff333333);
		monthWheel.setLabelTextColor(0xffcccccc);
		monthWheel.setLabelTextSize(27);

		// The zero-based Calendar.MONTH matches the list index directly: April gives 3, which
		// holds "4月".
		int todayIndex = Calendar.getInstance().get(Calendar.MONTH);
		monthWheel.setCurrentItem(todayIndex);
		selectedMonth=monthList.get(todayIndex);

		monthWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(BrivoNexWheelView wheel, int oldValue, int newValue) {
				selectedMonth= monthList.get(newValue);
				//根据当前的月份，修改天数
				dayCount = DateUtil.getDaysByMonth(Integer.parseInt(selectedMonth.substring(0,selectedMonth.length()-1)));
				// dayList is the same list the day wheel's listener indexes, so it is refilled in
				// place and a new adapter is set for the new length. selectedDay moves to the last
				// day when it no longer fits.
				dayList.clear();
				for (int index = 1; index < dayCount + 1; index++) {
					dayList.add(index + DAY_UNIT);
				}
				dayAdapter = new ArrayWheelAdapter(dayList);
				dayWheel.setAdapter(dayAdapter);
				if (!dayList.contains(selectedDay)) {
					dayWheel.setCurrentItem(dayCount - 1);
					selectedDay = dayList.get(dayCount - 1);
				}
			}
		});

	}

	/**
	 * The only place dayList is created and the day wheel's listener is registered, so it must run
	 * before any initDayWheel call; its two labels are replaced there in the month-based modes.
	 */
	private void initTodayTomorrowWheel() {
		//如果只能选择今天或者明天
		dayList = new ArrayList<>();
		dayList.add(TODAY_LABEL);
		dayList.add(TOMORROW_LABEL);

		BrivoNexWheelView.setShadowsColors(new int[]{0xFFFFFF, 0xFFFFFF, 0xFFFFFF});
		dayWheel.setBackgroundColor(context.getResources().getColor(R.color.common_white));
		BitmapDrawable selectorDrawable = new BitmapDrawable(context.getResources(), selectorBitmap);
		dayWheel.setCenterSelectDrawable(selectorDrawable);
		dayAdapter = new ArrayWheelAdapter(dayList);
		dayWheel.setAdapter(dayAdapter);
		dayWheel.setCyclic(false);
		dayWheel.setVisibleItems(3);
		dayWheel.setLabelTextColor(Color.LTGRAY);
		dayWheel.setValueTextSize(30);
		dayWheel.setAdditionalItemHeight(82);
		dayWheel.setValueTextColor(0xff333333);
		dayWheel.setLabelTextColor(0xffcccccc);
		dayWheel.setLabelTextSize(27);
		dayWheel.setCurrentItem(0);

		selectedDay= dayList.get(0);
		dayWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(BrivoNexWheelView wheel, int oldValue, int newValue) {
				selectedDay = dayList.get(newValue);
			}
		});
	}


	/**
	 * 初始化小时的选择
	 */
	private void initHourWheel() {
		// Kept unpadded, e.g. "9" between 09:00 and 09:59; the OK handler adds the leading zero.
		selectedHour=""+Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		BitmapDrawable selectorDrawable = new BitmapDrawable(context.getResources(), selectorBitmap);
		hourWheel.setCenterSelectDrawable(selectorDrawable);
		hourWheel.setBackgroundColor(context.getResources().getColor(R.color.common_white));
		// The adapter runs 0..23, so a wheel index equals the hour, which both setCurrentItem and
		// the listener rely on.
		hourWheel.setAdapter(new NumberWheelAdapter(0, 23));
		hourWheel.setCyclic(false);
		hourWheel.setVisibleItems(3);
		hourWheel.setValueTextSize(30);
		hourWheel.setLabelTextColor(Color.LTGRAY);
		hourWheel.setAdditionalItemHeight(82);
		hourWheel.setValueTextColor(0xff333333);
		hourWheel.setLabelTextSize(27);

		hourWheel.setCurrentItem(Integer.parseInt(selectedHour));
		hourWheel.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(BrivoNexWheelView wheel, int oldValue, int newValue) {
				selectedHour = newValue+"";
			}
		});
	}


	/**
	 * 初始化分钟的选择
	 */
	private void initMinuteWheel() {
		// Kept unpadded, e.g. "5", and padded later by the OK handler.
		selectedMinute=""+Calendar.getInstance().get(Calendar.MINUTE);

		BitmapDrawable selectorDrawable = new BitmapDrawable(context.getResources(), selectorBitmap);
		minuteWheel.setCenterSelectDrawable(selectorDrawable);
		minuteWheel.setBackgroundColor(context.getResources().getColor(R.color.common_white));
		// Labels are two-digit "00".."59", but index i is still minute i, so the listener stores
		// the bare index.
		List<String>minutes=new ArrayList<>();
		for(int i=0;i<60;i++){
			if(i<10){
				minutes.add("0"+i);
			}else {
				minutes.add(""+i);
			}
		}
		minuteWheel.setAdapter(new ArrayWheelAdapter(minutes));
		minuteWheel.setCyclic(false);
		minuteWheel.setVisibleItems(3);
		minuteWheel.setValueTextSize(30);
		minuteWheel.setAdditionalItemHeight(82);
		minuteWheel.setValueTextColor(0xff333333);
		minuteWheel.setLabelTextColor(0xffcccccc);
		minuteWheel.setLabelTextSize(27);

		minuteWheel.setCurrentItem(Integer.parseInt(selectedMinute));
		minuteWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(BrivoNexWheelView wheel, int oldValue, int newValue) {
				selectedMinute=""+newValue;
			}
		});
	}

	/**
	 * Offers only the years from now to one week ahead: usually one entry, and two near year end,
	 * e.g. on Dec 28, 2016 a week later is Jan 4, 2017, giving "2016" and "2017". The current year
	 * is preselected.
	 */
	private void initYearWheel() {
		long currentTime = System.currentTimeMillis();
		// Seven days is 604,800,000 ms, which still fits in an int before it is widened to long.
		long difference = 1000 * 60 * 60 * 24 * 7;
		long weekLater = currentTime + difference;

		yearList = new ArrayList<>();
		int start = yearOfMillis(currentTime);
		int end = yearOfMillis(weekLater);
		for (int index = start; index <= end; index++) {
			yearList.add(index+"");
		}
		selectedYear = yearList.get(0);
		yearAdapter = new ArrayWheelAdapter(yearList);

		BitmapDrawable selectorDrawable = new BitmapDrawable(context.getResources(), selectorBitmap);
		yearWheel.setCenterSelectDrawable(selectorDrawable);
		yearWheel.setBackgroundColor(context.getResources().getColor(R.color.common_white));
		yearWheel.setAdapter(yearAdapter);
		yearWheel.setCyclic(false);
		yearWheel.setVisibleItems(3);
		yearWheel.setValueTextSize(30);
		yearWheel.setLabelTextColor(Color.LTGRAY);
		yearWheel.setAdditionalItemHeight(82);
		yearWheel.setValueTextColor(0xff333333);
		yearWheel.setLabelTextSize(32);
		yearWheel.setCurrentItem(0);
		yearWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(BrivoNexWheelView wheel, int oldValue, int newValue) {
				selectedYear = yearList.get(newValue);
			}
		});

	}

	public static int yearOfMillis(long millis) {
		// Formats the instant with a year-first pattern and parses the first four characters, so a
		// four-digit year is assumed.
		String date = DateUtil.convertDate2String("yyyy-MM-dd HH:mm", millis);
		return Integer.parseInt(date.substring(0, 4));
	}


	/**
	 * Only stores the mode; initDayWheel is not called, so the wheels keep their layout while the
	 * OK handler formats by the new mode.
	 */
	public void setPickerMode(int pickerMode) {
		this.pickerMode = pickerMode;
	}

	public void setListener(TimeSelectCallback listener) {
		this.listener = listener;
	}


	/**
	 * 设置默认的时间
	 */
	public void setDateTime(int year, int month, int day, int hour, int minute) {
		// month and day are one-based. The fields take the given values even when a wheel cannot
		// move: the year wheel moves only if the year is in yearList, and day 31 against a 30-day
		// list leaves the day wheel where it was while selectedDay still becomes "31日".
		selectedYear = String.valueOf(year);
		selectedMonth = String.valueOf(month)+MONTH_UNIT;
		selectedDay = String.valueOf(day)+DAY_UNIT;
		selectedHour = String.valueOf(hour);
		selectedMinute = String.valueOf(minute);
		for(int i=0;i<yearList.size();i++){
			String targetYear=yearList.get(i);
			LogUtils.tag(TAG).debug("YEAR:"+targetYear);
			if(year==Integer.parseInt(targetYear)){
				yearWheel.setCurrentItem(i);
			}
		}

		// month-1 turns the one-based month into the wheel index.
		monthWheel.setCurrentItem(month-1);
		if(dayWheel.getAdapter().getItemsCount()>=day){
			dayWheel.setCurrentItem(day-1);
		}
		hourWheel.setCurrentItem(hour);
		minuteWheel.setCurrentItem(minute);

	}


	/**
	 * 通过时间戳设置时间
	 */
	public void setDateByMillis(long timeMillis){
		// A value such as "2016-03-24-16-33" splits into five parts and parseInt drops leading
		// zeros, so "03" becomes 3; any other part count shows a toast and changes nothing.
		String dateString = DateUtil.convertDate2String("yyyy-MM-dd-HH-mm", timeMillis);
		LogUtils.tag(TAG).info("date:" + dateString);
		String[] dataArray=dateString.split("-");
		if(dataArray.length!=5){
			ToastUtils.show("默认时间格式错误");
			return;
		}
		setDateTime(Integer.parseInt(dataArray[0]), Integer.parseInt(dataArray[1]), Integer.parseInt(dataArray[2]),Integer.parseInt(dataArray[3]), Integer.parseInt(dataArray[4]));
	}


	@Override
	public void dismiss() {
		// dismiss and show both go through the inherited view helpers with contentView instead of
		// the platform implementations.
		dismissView(3, contentView);
	}

	@Override
	public void initView(Context context) {
		// context is assigned before super.initView and before the wheels are built, since every
		// init method below reads resources through it.
		this.context = context;
		super.initView(context);
		selectorBitmap= NBSBitmapFactoryInstrumentation.decodeResource(this.context.getResources(),R.drawable.lin3_03);
		contentView = View.inflate(this.context, R.layout.common_dialog_time_selector, null);
		dayWheel = (BrivoNexWheelView) contentView.findViewById(R.id.mWheelDay);
		hourWheel = (BrivoNexWheelView) contentView.findViewById(R.id.mWheelHours);
		minuteWheel = (BrivoNexWheelView) contentView.findViewById(R.id.mWheelMinute);
		monthWheel = (BrivoNexWheelView) contentView.findViewById(R.id.mWheelMonth);
		yearWheel = (BrivoNexWheelView) contentView.findViewById(R.id.mWheelYear);
		cancelView = (TextView) contentView.findViewById(R.id.mTvCancle);
		nowView = (TextView) contentView.findViewById(R.id.mTvNow);
		okView = (TextView) contentView.findViewById(R.id.mTvOk);

		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				// The NBS enter/exit and Sensors tracking calls bracket each click handler; the
				// callback itself runs between them.
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if (listener != null) {
					listener.onCancel();
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		nowView.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if (listener != null) {
					listener.onNowSelected(DateUtil.getNowTime());
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		okView.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if (listener != null) {

					// Captured before the result is built and compared with it at the end to
					// choose the callback.
					String nowTime = DateUtil.getNowTime();
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
					Calendar calendar = Calendar.getInstance();

					// The padding is written back to the fields, so "9" becomes "09" and stays
					// padded on later clicks.
					if(selectedHour.length()<2){
						selectedHour="0"+selectedHour;
					}

					if(selectedMinute.length()<2){
						selectedMinute="0"+selectedMinute;
					}

					String result="";
					if (PickerMode.MODE_TODAY_TOMORROW == pickerMode) {
						// Uses the real calendar date; adding one DAY_OF_YEAR rolls months and
						// years, e.g. Dec 31 becomes Jan 1 of the next year. If selectedDay
						// matches neither label, result stays empty.
						switch (selectedDay) {
							case TODAY_LABEL:
								String todayYear = simpleDateFormat.format(calendar.getTime());
								LogUtils.log("year=" + todayYear);
								result = todayYear + " " + selectedHour + ":" + selectedMinute + ":00";
								displayText = TODAY_LABEL + " " + selectedHour + ":" + selectedMinute + ":00";
								break;
							case TOMORROW_LABEL:
								calendar.add(Calendar.DAY_OF_YEAR, 1);
								String tomorrowYear = simpleDateFormat.format(calendar.getTime());
								LogUtils.log("year=" + tomorrowYear);
								result = tomorrowYear + " " + selectedHour + ":" + selectedMinute + ":00";
								displayText = TOMORROW_LABEL + " " + selectedHour + ":" + selectedMinute + ":00";
								break;
						}

					}else if(PickerMode.MODE_YEAR_MONTH_DAY==pickerMode){
						displayText = selectedYear+"年"+ selectedMonth + selectedDay + " " + selectedHour + ":" + selectedMinute + ":00";
						// Units are stripped but not zero-padded, so 24 March 2016 at 16:33 gives
						// "2016-3-24 16:33:00".
						result = selectedYear+"-"+selectedMonth.substring(0,selectedMonth.length()-1)+ "-" + selectedDay.substring(0,selectedDay.length()-1) + " " + selectedHour + ":" + selectedMinute + ":" + "00";
					} else {
						displayText = selectedMonth + selectedDay + " " + selectedHour + ":" + selectedMinute + ":00";
						// This mode has no year wheel, so the current calendar year fills the year
						// part.
						result = Calendar.getInstance().get(Calendar.YEAR)+"-"+selectedMonth.substring(0,selectedMonth.length()-1)+ "-" + selectedDay.substring(0,selectedDay.length()-1) + " " + selectedHour + ":" + selectedMinute + ":" + "00";
					}

					// Only a return of 1 from DateUtil.compareDate(nowTime, result) leads to
					// onTimeSelected; every other return leads to onTimeSelectedWithCode with code
					// 1.
					if (DateUtil.compareDate(nowTime, result) == 1) {
						listener.onTimeSelected(displayText, result);
					} else {
						listener.onTimeSelectedWithCode(1, displayText, result);
					}
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		// initTodayTomorrowWheel creates dayList here, before any initDayWheel call; the month
		// listener also reads dayList but fires only on a later wheel change.
		initYearWheel();
		initMonthWheel();
		initTodayTomorrowWheel();
		initHourWheel();
		initMinuteWheel();
	}

	@Override
	public void show() {
		showView(3, contentView);
	}

}
