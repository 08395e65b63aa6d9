/*
 * A bottom-anchored dialog lets the user pick a daily time window, as a start hour and a length in
 * whole hours, plus an on/off toggle, and hands the result to a listener when it closes.
 * onViewCreated reads the initial start, end and toggle state from the arguments, builds the hour
 * lists, places the sliders from them, then attaches the slider and toggle listeners. Each slider
 * move recomputes mStartTime and mEndTime through setSettingTime. onDismiss reports the toggle
 * state with those two strings.
 */
package com.brivonex.message.ui.setting

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ToggleButton

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.brivonex.message.R
import com.brivonex.message.utils.TimeUtil

class DisturbDialog : DialogFragment() {
    /**
     * Set through setDisturbListener; if it stays null, dismissal reports nothing.
     */
    private var mDisturbListener: DisturbListener? = null
    /**
     * Slider index maps to an entry here: index 0 is "00:00" and index 23 is "23:00".
     */
    private var mStartTimeList = ArrayList<String>()
    /**
     * Holds durations "1" to "23", so index i means i + 1 hours.
     */
    private var mContinuedList = ArrayList<String>()
    /**
     * Nullable because it is read from arguments with a safe call, so it is null when no arguments
     * were passed.
     */
    private var mHasChecked: Boolean? = false
    /**
     * Kept as "HH:00" text, and its first two characters are parsed as the hour.
     */
    private var mEndTime: String? = null
    private var mStartTime: String? = null
    private lateinit var tbCheck: ToggleButton
    private lateinit var tvTime: TextView
    private lateinit var tvStartTime: TextView
    private lateinit var tvContinued: TextView
    private lateinit var sbStart: SeekBar
    private lateinit var sbContinued: SeekBar


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.msg_setting_disturb_dialog, container)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.iv_dialog_close).setOnClickListener { dialog?.dismiss() }
        tbCheck = view.findViewById(R.id.tb_dialog_check)
        tvTime = view.findViewById(R.id.tv_time)
        tvStartTime = view.findViewById(R.id.tv_start_time)
        tvContinued = view.findViewById(R.id.tv_continued)
        sbStart = view.findViewById(R.id.sb_start_time)
        sbContinued = view.findViewById(R.id.sb_continued)

        // Either value may be null; initTimeUi returns early on a missing start or end and leaves
        // the sliders at their defaults.
        mStartTime = arguments?.getString("SETTING_START_TIME")
        mEndTime = arguments?.getString("SETTING_END_TIME")
        mHasChecked = arguments?.getBoolean("SETTING_DISTURB_CHECKED", false)

        // Order matters: the lists must exist before initTimeUi sizes the sliders from them. The
        // slider listeners are attached only after initTimeUi sets the starting progress, so
        // restoring the position does not call setSettingTime and overwrite the values from the
        // arguments.
        initTimeData()
        initTimeUi()
        initSeekBarListener()
        initToggleButton()
    }

    private fun initToggleButton() {
        // Falls back to off when no arguments supplied a value.
        if (null == mHasChecked){
            mHasChecked = false
        }
        tbCheck.isChecked = mHasChecked!!
        updateUiColor(mHasChecked!!)
        // The state is flipped by hand and mirrored back to the button, and then the colours
        // follow it.
        tbCheck.setOnClickListener {
            mHasChecked = !mHasChecked!!
            tbCheck.isChecked = mHasChecked!!
           updateUiColor(mHasChecked!!)
        }
    }

    private fun initSeekBarListener() {
        sbStart.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(p0: SeekBar?) {
            }
            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                // p1 is the new progress, used directly as an index into the hour list; it stays
                // in range because max is size - 1.
                tvStartTime.text = "开始时间：${mStartTimeList[p1]}"
                setSettingTime()
            }
        })
        sbContinued.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(p0: SeekBar?) {
            }
            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                tvContinued.text = "持续时间：${mContinuedList[p1]}小时"
                setSettingTime()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun initTimeUi() {
        tvTime.text = "每日00:00-01:00"
        tvStartTime.text = "开始时间：00:00"
        tvContinued.text = "持续时间：1小时"

        // max is inclusive, so 24 start hours give 0..23 and 23 durations give 0..22.
        sbStart.max = mStartTimeList.size - 1
        sbContinued.max = mContinuedList.size - 1
        tbCheck.isChecked = false
        mHasChecked?.let {
            tbCheck.isChecked = it
        }

        // Replaces the defaults above with text built from the argument values.
        tvTime.text = TimeUtil.get().getDisturbTipStr(mStartTime, mEndTime, false)
        tvStartTime.text = "开始时间：${if (mStartTime.isNullOrEmpty()) "" else mStartTime}"
        if (mStartTime.isNullOrEmpty()){
            return
        }
        // Linear search for the matching "HH:00" entry; if none matches, the start slider stays at
        // 0.
        for (index in 0 until mStartTimeList.size){
            if (mStartTimeList[index] == mStartTime){
                sbStart.progress = index
            }
        }
        if(mEndTime.isNullOrEmpty()){
            return
        }
        // Hours come from the first two characters, so both strings must begin with a two-digit
        // hour.
        val startH = mStartTime!!.substring(0,2).toInt()
        val endH = mEndTime!!.substring(0,2).toInt()
        var total: Int
        // Example: start "22:00" and end "03:00" give endH 3, which is not above 22, so total is 3
        // + (24 - 22) = 5 hours.
        if (endH > startH){
            total = endH - startH
        }else{
            // the range wraps past midnight
            total = endH + (24 - startH)

        }
        tvContinued.text = "持续时间：${total}小时"
        // Selects the duration entry equal to total; a total with no entry in 1..23 leaves the
        // slider where it was.
        mContinuedList.forEachIndexed { index, s ->
            if (s.toInt() == total){
                sbContinued.progress = index
            }
        }
    }

    private fun initTimeData(){
        mStartTimeList = arrayListOf()
        mContinuedList = arrayListOf()
        // Hours are zero-padded so that every entry is five characters long and substring(0,2)
        // yields the hour.
        for(h in 0..23){
            if (h < 10){
                mStartTimeList.add("0$h:00")
            }else{
                mStartTimeList.add("$h:00")
            }
        }
        for (h in 1..23){
            mContinuedList.add("$h")
        }

    }
    /**
     * Derives the end hour from the two slider positions, then writes both the summary text and
     * the fields that onDismiss reports. Example: start index 22 ("22:00") with duration index 2
     * (3 hours) sums to 25, which is above 23, so endH is 1, endStr is "01:00", and the summary
     * uses the next-day form.
     */
    @SuppressLint("SetTextI18n")
    private fun setSettingTime() {
        val startTimeIndex = sbStart.progress
        val continuedIndex = sbContinued.progress
        val startTimeStr = mStartTimeList[startTimeIndex]
        val continued = mContinuedList[continuedIndex].toInt()
        val startH = startTimeStr.substring(0,2).toInt()
        var startStr = mStartTimeList[startTimeIndex]
        var endStr: String? = null
        // A sum of 24 or more crosses midnight, and subtracting 24 brings it back into 0..22,
        // since the largest sum is 23 + 23 = 46.
        if (continued + startH > 23 ){
            val endH = continued + startH - 24
            endStr = if (endH < 10){
                "0$endH:00"
            }else {
                "$endH:00"
            }
            tvTime.text = "每日$startStr-次日$endStr"
        }else{
            val endH = continued + startH
            endStr = if (endH < 10){
                "0$endH:00"
            }else {
                "$endH:00"
            }
            tvTime.text = "每日$startStr-$endStr"
        }

        mStartTime = startStr
        mEndTime = endStr

    }
    /**
     * Only the summary's text colour and the slider track drawables change; the sliders stay
     * enabled either way.
     */
    private fun updateUiColor(checked: Boolean) {
        if (checked){
            tvTime.setTextColor(ContextCompat.getColor(requireContext(),R.color.C_2D2D2D))
            sbStart.progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.msg_seek_bar_progress)
            sbContinued.progressDrawable = ContextCompat.getDrawable(requireContext(),R.drawable.msg_seek_bar_progress)
        }else{
            tvTime.setTextColor(ContextCompat.getColor(requireContext(),R.color.C_999999))
            sbStart.progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.msg_seek_bar_progress_gray)
            sbContinued.progressDrawable = ContextCompat.getDrawable(requireContext(),R.drawable.msg_seek_bar_progress_gray)
        }
    }

    override fun onStart() {

        // The window is stretched to full width, pinned to the bottom, and dims what lies behind
        // it by half.
        dialog?.window?.run {
            setWindowAnimations(R.style.bottom_anim_dialog)
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.dimAmount = 0.5F
            attributes = layoutParams
        }

        super.onStart()
    }


    override fun onDismiss(dialog: DialogInterface) {
        // Nothing is reported unless both times are non-empty, which holds after any slider move
        // or when both came in the arguments; the toggle state is read from the button itself.
        if (!mStartTime.isNullOrEmpty() &&
                !mEndTime.isNullOrEmpty() ){
            mDisturbListener?.disturbListener(tbCheck.isChecked,mStartTime!!,mEndTime!!)
        }
        super.onDismiss(dialog)
    }
    fun setDisturbListener(listener: DisturbListener){
        this.mDisturbListener = listener
    }

    /**
     * Implemented by the caller to receive the toggle state and the "HH:00" start and end strings.
     */
    interface DisturbListener {
        fun disturbListener(checked: Boolean,startTime: String,endTime: String)
    }
}
