/*
 * Inflates a status layout and shows a fixed loading label followed by the current speed. The
 * speed is scaled with decimal (1000-based) units.
 */
package com.brivonex.live.third.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.brivonex.live.R
import java.util.Locale

class NetSpeedLayout : LinearLayout {

    private var mTvContent: TextView? = null

    constructor(context: Context) : super(context, null) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.live_video_status_view, this, true)
        mTvContent = findViewById(R.id.tv_content)
    }

    @SuppressLint("SetTextI18n")
    fun setSpeed(speed: Float) {
        mTvContent?.apply {
            // Does nothing if tv_content was not found in the layout.
            text = "视频加载中  ${getSpeed(speed)}"
        }
    }

    /**
     * Thresholds are powers of 1000. For example, 2,500,000 gives "2.50 MB/s", 1500 gives "1.5
     * KB/s", and 999.7 gives "999 B/s" because toLong truncates. Locale.US keeps a dot as the
     * decimal separator whatever the device locale.
     */
    private fun getSpeed(speed: Float): String {

        val speedString = if (speed >= 1000 * 1000) {
            String.format(Locale.US, "%.2f MB/s", (speed / 1000 / 1000))
        } else if (speed >= 1000) {
            String.format(Locale.US, "%.1f KB/s", (speed / 1000))
        } else {
            String.format(Locale.US, "%d B/s", speed.toLong())
        }
        return speedString
    }
}
