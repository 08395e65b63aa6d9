package com.brivonex.commres.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import java.util.Locale

/**
 * Picks when something is published: "now", or a day and time (reported as "yyyy-MM-dd HH:mm").
 */
class CalendarDialog(context: Context, private val callback: IDialogCallback?) : Dialog(context) {

    interface IDialogCallback {
        /** isNow: publish at once (time is null); else the picked time as "yyyy-MM-dd HH:mm". */
        fun getTime(isNow: Boolean, time: String?)
    }

    private val datePicker = DatePicker(context)
    private val timePicker = TimePicker(context).apply { setIs24HourView(true) }

    init {
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val now = TextView(context).apply {
            text = "立即发布"
            gravity = Gravity.CENTER
            setPadding(0, 30, 0, 30)
            setOnClickListener {
                callback?.getTime(true, null)
                dismiss()
            }
        }
        val sure = TextView(context).apply {
            text = "确定"
            gravity = Gravity.CENTER
            setPadding(0, 30, 0, 30)
            setOnClickListener {
                callback?.getTime(false, pickedTime())
                dismiss()
            }
        }
        root.addView(now)
        root.addView(datePicker)
        root.addView(timePicker)
        root.addView(sure)
        setContentView(root)
    }

    /** The picked day and time as "yyyy-MM-dd HH:mm". */
    fun pickedTime(): String = String.format(
        Locale.CHINA, "%04d-%02d-%02d %02d:%02d",
        datePicker.year, datePicker.month + 1, datePicker.dayOfMonth, timePicker.hour, timePicker.minute
    )
}
