/*
 * Hosts the video container and a network speed layer for a live stream, and registers a video
 * listener on the shared DWLiveCoreHandler when it is created. The listener records in
 * isStreamStart whether a stream is running, and it hides the speed layer when a stream ends or is
 * banned.
 */
package com.brivonex.live.third.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.brivonex.commres.extand.gone
import com.brivonex.live.R
import com.brivonex.live.third.live.core.DWLiveCoreHandler
import com.brivonex.live.third.live.listener.DWLiveVideoListener
import com.brivonex.live.third.widget.NetSpeedLayout

class LiveVideoView : RelativeLayout {

    private var mVideoContainer: FrameLayout? = null //视频播放器所在的父窗口
    var mNetSpeedLayout: NetSpeedLayout? = null

    /**
     * Starts as true, so the view reads as started before any stream event arrives.
     */
    var isStreamStart = true

    lateinit var mContext: Context

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    fun initView(context: Context) {
        this.mContext = context
        val view = LayoutInflater.from(context).inflate(
            R.layout.live_video_view,
            this, true
        )
        mVideoContainer = view.findViewById(R.id.fl_video_container)
        mNetSpeedLayout = view.findViewById(R.id.net_speed)


        //直播相关初始化
        initPlayer()

    }

    fun initPlayer() {
        //播放器回调
        DWLiveCoreHandler.getInstance().dwLiveVideoListener = object : DWLiveVideoListener {
            override fun onStreamEnd(isNormal: Boolean) {
                // Posting moves the flag change and the hide onto the thread of this view's
                // handler, whichever thread delivers the callback.
                post {
                    isStreamStart = false
                    gone(mNetSpeedLayout)
                }
            }

            override fun onStreamStart() {
                // Like onStreamEnd, this is set on this view's UI thread via post.
                post { isStreamStart = true }
            }

            override fun onBanStream(reason: String?) {
                post {
                    gone(mNetSpeedLayout)
                }
            }

            override fun onUnbanStream() {
                // Unlike the other callbacks, this calls start without post, on whichever thread
                // delivers the event.
                DWLiveCoreHandler.getInstance().start()
            }


        }

    }
}
