/*
 * Shows a bottom-anchored dialog where the user picks a date on a calendar page, then an hour and
 * minute on two wheels on a time page, and hands the combined text to a registered callback.
 * mIsNext records which page is showing, and mNowCalendar carries the chosen date from the
 * calendar listener to the confirm handler. The first confirm tap, or any clicked calendar day,
 * moves to the time page. The second tap closes the dialog, parses the date and time, and forwards
 * it only if it is at least five minutes ahead. The "now" button skips this and sends fixed text.
 */
package com.brivonex.caseanalyse.ui.publish

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.elvishew.xlog.XLog
import com.haibin.calendarview.CalendarView
import com.brivonex.caseanalyse.R
import com.brivonex.commres.clickDelay
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.date.TimeUtil
import java.util.ArrayList
import java.util.Calendar

class CaseDateFragment : DialogFragment(){
    /**
     * Stays null until setCallback is called, and every callback?.getValue call is skipped while
     * it is null.
     */
    private var callback:IDialogCallback? = null
    /**
     * False while the calendar page shows and true on the time page; the confirm listener branches
     * on it.
     */
    var mIsNext = false
    lateinit var mTvEnsure:TextView
    lateinit var mTvCaseData:TextView
    /**
     * Filled by initList with "01" to "24", so wheel index i shows hour i+1.
     */
    var mHourOptionsItems = ArrayList<String>()
    var mMinOptionsItems = ArrayList<String>()
    /**
     * Holds the date as year-month-day with unpadded month and day, for example month 3 and day 5
     * end in "-3-5"; it is later joined with the wheel values and parsed.
     */
    var mNowCalendar = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL,R.style.case_dialogFragment)

    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = (LayoutInflater.from(getContext()).inflate(R.layout.case_date_fragment, container, false))
        //日历
        val mCalendar = view.findViewById<CalendarView>(R.id.calendarView)
        val rightNow = Calendar.getInstance()
        XLog.e(rightNow.get(Calendar.YEAR).toString())
        XLog.e(rightNow.get(Calendar.MONTH).toString())
        XLog.e(rightNow.get(Calendar.DAY_OF_YEAR).toString())
        mNowCalendar = mCalendar.curYear.toString()+"-"+mCalendar.curMonth+"-"+mCalendar.curDay
        mCalendar.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener{
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
                ToastUtils.show("该时间不可选择")
            }
            @SuppressLint("SetTextI18n")
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                if (isClick){
                    mTvCaseData.text = "${calendar?.year}年${calendar?.month}月${calendar?.day}日"
                    // Only a user click updates the stored date; a month swipe changes just the
                    // title text.
                    this@CaseDateFragment.mNowCalendar = "${calendar?.year}-${calendar?.month}-${calendar?.day}"
                    // Reuses the confirm handler to move straight to the time page, since the
                    // calendar is only visible while mIsNext is false.
                    mTvEnsure.performClick()
                }

            }

        })

        //时间
        val caseDataFrame = view.findViewById<LinearLayout>(R.id.case_data_frame)
        mTvEnsure = view.findViewById(R.id.tv_ensure)
        val caseBottonView1 = view.findViewById<View>(R.id.case_bottom_view1)
        val caseBottonView2 = view.findViewById<View>(R.id.case_bottom_view2)
        val wv_hour = view.findViewById<WheelView>(R.id.hourWheelView)
        val wv_min = view.findViewById<WheelView>(R.id.minWheelView)
        val tvNow = view.findViewById<TextView>(R.id.tv_now)
        val llDataTitle = view.findViewById<LinearLayout>(R.id.ll_date_title)
        val llTimeTitle = view.findViewById<LinearLayout>(R.id.ll_time_title)
        mTvCaseData = view.findViewById(R.id.tv_case_data)
        mTvCaseData.text ="${mCalendar.curYear}年${mCalendar.curMonth}月${mCalendar.curDay}日"
        // Shows only year and month while browsing, so the title can differ from the date stored
        // in mNowCalendar.
        mCalendar.setOnMonthChangeListener { year, month ->
            mTvCaseData.text ="${year}年${month}月"
        }
        mTvEnsure.setOnClickListener {
            if (!mIsNext){
                mCalendar.setVisibility(View.GONE)
                caseDataFrame.setVisibility(View.VISIBLE)
                caseBottonView1.setVisibility(View.INVISIBLE)
                caseBottonView2.setVisibility(View.VISIBLE)
                mTvEnsure.setText("确定")
                mIsNext = true
            }else{
                // The dialog closes before validation, so a rejected time needs the dialog to be
                // opened again.
                dismiss()
                val hourTime = mHourOptionsItems[wv_hour.getCurrentItem()]
                val minTime = mMinOptionsItems[wv_min.getCurrentItem()]
                val finalTime = mNowCalendar+" "+hourTime+":"+minTime
                val diffTime = TimeUtil.chinaY_M_DHM.parse(finalTime).getTime()-System.currentTimeMillis()
                XLog.e("System.currentTimeMillis()"+System.currentTimeMillis())
                XLog.e("diff"+diffTime)
                // The threshold is 300000 ms; a chosen time 4 minutes ahead gives about 240000 and
                // is rejected with a toast.
                if (diffTime< 1000*60*5){
                    ToastUtils.show("选择时间必须大于当前时间五分钟")
                }else{
                    callback?.getValue(finalTime)
                }

            }
        }
        llDataTitle.clickDelay {
            mCalendar.setVisibility(View.VISIBLE)
            caseDataFrame.setVisibility(View.GONE)
            caseBottonView1.setVisibility(View.VISIBLE)
            caseBottonView2.setVisibility(View.INVISIBLE)
            mTvEnsure.setText("下一步")
            mIsNext = false
        }
        // Goes to the time page from the date page; on the time page this tap confirms and closes.
        llTimeTitle.clickDelay {
            mTvEnsure.performClick()
        }
        tvNow.clickDelay {
            // Sends fixed text instead of a date, with no five-minute check.
            callback?.getValue("立即发布")
            dismiss()
        }
        initList()
        wv_hour.setAdapter(ArrayWheelAdapter(mHourOptionsItems))
        wv_min.setAdapter(ArrayWheelAdapter(mMinOptionsItems))
        // The hour list starts at "01", so subtracting 1 selects the current hour, for example 14
        // maps to index 13 and shows "14".
        var check_index_hour: Int = rightNow.get(Calendar.HOUR_OF_DAY) -1
        // Preselects six minutes ahead so the default passes the five-minute check, for example
        // minute 30 gives index 36, which shows "36".
        var check_index_min: Int = rightNow.get(Calendar.MINUTE) +6
        wv_hour.setCurrentItem(check_index_hour)
        wv_min.setCurrentItem(check_index_min)
        return view
    }

    /**
     * The window attributes are set before super.onStart, so the dialog appears full width at the
     * bottom with half dimming.
     */
    override fun onStart() {
        val window = dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.dimAmount = 0.5f;
        dialog?.window?.attributes = layoutParams
        super.onStart()
    }

    /**
     * Must run before the wheel adapters are set. It appends to the lists without clearing them
     * first.
     */
    fun initList(){
        for (i in 1 .. 24){
            if (1<=i && i<10){
                mHourOptionsItems.add("0$i")
            }else{
                mHourOptionsItems.add("$i")
            }
        }
        for (i in 0 .. 59){
            if (0<=i && i<10){
                mMinOptionsItems.add("0$i")
            }else{
                mMinOptionsItems.add("$i")
            }
        }
    }
    interface IDialogCallback{
        fun getValue(value:String)
    }
    fun setCallback(callback: IDialogCallback){
        this.callback = callback
    }
}
