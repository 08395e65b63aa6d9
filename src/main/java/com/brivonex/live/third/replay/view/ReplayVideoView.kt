/*
 * Inflates a video layout holding a container and a network-speed overlay, and registers itself as
 * the video listener on the shared replay core handler while being constructed. Buffering
 * callbacks drive the overlay. Buffer start arms a flag, and speed reports show the overlay only
 * while that flag is armed. Buffer end and playing clear the flag and hide the overlay, while an
 * error only hides it.
 */
package com.brivonex.live.third.replay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elvishew.xlog.XLog
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.live.R
import com.brivonex.live.third.replay.core.DWReplayCoreHandler
import com.brivonex.live.third.replay.listener.DWReplayVideoListener
import com.brivonex.live.third.widget.NetSpeedLayout

class ReplayVideoView : FrameLayout, DWReplayVideoListener {

    private val TAG: String = ReplayVideoView::class.java.simpleName

    private var mVideoContainer: FrameLayout? = null

    private var mLoadingSpeed: NetSpeedLayout? = null
    /**
     * Set by onBufferStart and cleared by onBufferEnd or onPlaying, so speed reports outside a
     * buffering period never show the overlay.
     */
    private var mNeedShowSpeedLayout = false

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
        val view = LayoutInflater.from(context).inflate(R.layout.live_video_view, this, true)
        mVideoContainer = view.findViewById(R.id.fl_video_container)
        mLoadingSpeed = view.findViewById(R.id.net_speed)
        // Every constructor reaches this, so each new instance registers itself with the shared
        // handler singleton.
        DWReplayCoreHandler.getInstance().setReplayVideoListener(this)
    }

    override fun onError(code: Int) {
        XLog.tag(TAG).d("onError $code")

        // Only hides the overlay; the buffering flag keeps its current value.
        gone(mLoadingSpeed)
    }

    override fun onPrepared() {
        XLog.tag(TAG).d("onPrepared")


    }

    override fun onBufferStart() {
        XLog.tag(TAG).d("onBufferStart")

        mNeedShowSpeedLayout = true
    }

    override fun onBufferSpeed(speed: Float) {
        XLog.tag(TAG).d("onBufferSpeed, $speed")

        if(mNeedShowSpeedLayout){
            visible(mLoadingSpeed)
            mLoadingSpeed?.setSpeed(speed)
        }
    }

    override fun onBufferEnd() {
        XLog.tag(TAG).d("onBufferEnd")
        mNeedShowSpeedLayout = false
        gone(mLoadingSpeed)
    }

    override fun onPlaying() {
        XLog.tag(TAG).d("onPlaying")
        mNeedShowSpeedLayout = false
        gone(mLoadingSpeed)
    }
}
