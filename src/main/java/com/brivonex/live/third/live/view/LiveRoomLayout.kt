/*
 * Drives the overlay of a live room: a top bar with close, share and viewer count, a bottom bar
 * with play/pause and full screen, and a tip layer for playback errors. On creation it inflates
 * the layout, builds two 300 ms fade animations, and registers click handlers and a room listener
 * on the shared DWLiveCoreHandler. The room listener's stream events update the bars and are
 * passed on to the LiveRoomStatusListener. Tapping the view toggles the bars, and a runnable
 * posted 5 s after attach or after showing hides them again. The mHideBottomLayout flag, set when
 * a stream ends or stops, makes that auto-hide keep the top bar.
 */
package com.brivonex.live.third.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager

import com.elvishew.xlog.XLog
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.live.R
import com.brivonex.live.third.live.core.DWLiveCoreHandler
import com.brivonex.live.third.live.listener.DWLiveRoomListener
import com.brivonex.live.third.live.listener.LiveRoomStatusListener
import com.brivonex.live.third.widget.VideoTipLayout
import com.brivonex.live.ui.detail.LivePlayingFragment

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Des: 直播房间顶部和底部控制条
 */
class LiveRoomLayout : RelativeLayout {
    lateinit var mContext: Context
    val TAG = LiveRoomLayout::class.java.simpleName

    /**
     * Receives close, share, full-screen and stream events; it stays null until
     * setLiveRoomStatusListener is called, and until then those events are dropped.
     */
    private var liveRoomStatusListener: LiveRoomStatusListener? = null


    private var mTopLayout: LinearLayout? = null
    private var mLiveClose: ImageView? = null
    private var mIvShare: ImageView? = null
    private var mIvRoomCount: ImageView? = null
    private var mTvRoomCount: TextView? = null
    private var mBottomLayout: LinearLayout? = null
    private var mIvPlayStatus: ImageView? = null
    private var mLiveFullScreen: ImageView? = null
    private var mTipsLayout: VideoTipLayout? = null
    /**
     * Last non-empty viewer count text, cached so that updateRoomCountUI(true) can restore it
     * after the count was hidden.
     */
    private var mWatchNum: String? = null


    //控制条的显示和隐藏动画
    private var mShowAction: AlphaAnimation? = null
    private var mHiddenAction: AlphaAnimation? = null

    /**
     * Becomes true after a stream ends or stops, or when hideBottomShowTopLayout is asked to set
     * it, and becomes false again on stream start; while true, hideTopAndBottomLayout keeps the
     * top bar and hides only the bottom one.
     */
    private var mHideBottomLayout = false


    /**
     * While true, the scheduled hide is skipped; hideTopAndBottomLayout resets it to false.
     */
    private val isShowInput = AtomicBoolean(false)
    private val HIDE_TIME = 5000L
    /**
     * Posted on the view's handler, so the flag is checked when the runnable runs, not when it is
     * posted.
     */
    private val hideRunnable = Runnable {
        if (isShowInput.get()) {
            return@Runnable
        }
        hideTopAndBottomLayout()
    }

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
        // attachToRoot is true, so the inflated children are added directly under this layout and
        // the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.live_room_layout, this, true)
        mTopLayout = findViewById(R.id.ll_live_top_layout)
        mLiveClose = findViewById(R.id.iv_live_close)
        mIvRoomCount = findViewById(R.id.iv_room_count)
        mTvRoomCount = findViewById(R.id.tv_room_count)
        mIvShare = findViewById(R.id.iv_share)

        mBottomLayout = findViewById(R.id.ll_live_bottom_layout)
        mIvPlayStatus = findViewById(R.id.iv_play_status)
        mLiveFullScreen = findViewById(R.id.iv_full_screen)

        mTipsLayout = findViewById(R.id.tip_view)

        //显示的渐变动画效果（完全透明到不透明）
        mShowAction = AlphaAnimation(0.0f, 1.0f)
        //设置重复模式，RESTART从第一帧开始运行，REVERSE反向开始运行
        mShowAction!!.repeatMode = Animation.RESTART
        mShowAction!!.duration = 300L

        //隐藏的渐变动画效果（不透明到完全透明）
        mHiddenAction = AlphaAnimation(1.0f, 0.0f)
        //设置重复模式，RESTART从第一帧开始运行，REVERSE反向开始运行
        mHiddenAction!!.repeatMode = Animation.RESTART
        mHiddenAction!!.duration = 300L

        // Runs after the views are found, because the handlers reference them.
        initListener()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //5s秒自动隐藏
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, HIDE_TIME)
    }


    fun initListener() {
        setOnClickListener {
            // Cancels the pending auto-hide; showTopAndBottomLayout schedules a new one, while
            // hideTopAndBottomLayout leaves none.
            removeCallbacks(hideRunnable)
            toggleTopAndBottom()
        }

        mLiveClose?.clickDelay {
            liveRoomStatusListener?.closeRoom()
        }
        mIvShare?.clickDelay {
            liveRoomStatusListener?.moreClick()
        }
        mIvPlayStatus?.clickDelay {
            // The icon's selected state stands for playing, so a tap moves to the opposite state.
            changePlayStatus(!mIvPlayStatus!!.isSelected)
        }

        mLiveFullScreen?.clickDelay {
            mLiveFullScreen?.let { view ->
                view.isSelected = !view.isSelected
                if (view.isSelected) {
                    liveRoomStatusListener?.fullScreen()
                } else {
                    liveRoomStatusListener?.fullScreenOff()
                }
            }
        }
        mTipsLayout?.setTipCallBack(object : VideoTipLayout.TipCallBack {

            override fun retry() {
                gone(mTipsLayout)
                // Hides the tip and restarts playback through the shared handler.
                changePlayStatus(true)
            }
        })
        // Set on the shared handler instance during initView, so the room events below reach this
        // view.
        DWLiveCoreHandler.getInstance().dwLiveRoomListener = object : DWLiveRoomListener {
            override fun showError(message: String?) {
                XLog.tag(TAG).d("showError: " + message)
                mTipsLayout?.showTypeLayout("TIP_PLAY_ERROR")
            }

            override fun showRoomTitle(title: String?) {
                XLog.tag(TAG).d("showRoomTitle title: " + title)
            }

            override fun showRoomUserNum(number: Int) {
                XLog.tag(TAG).d("showRoomUserNum number: " + number)
                // Requires this view to sit inside a LivePlayingFragment, since findFragment
                // throws IllegalStateException otherwise; the raw number goes through that
                // fragment's detail data to get the displayed text.
                val viewCount = FragmentManager.findFragment<LivePlayingFragment>(this@LiveRoomLayout).mLiveDetailData.getViewCount(number)
                mTvRoomCount?.text = viewCount
                // Passing null only caches the text in mWatchNum and leaves the count's visibility
                // unchanged.
                updateRoomCountUI(null, viewCount)
            }

            override fun onSwitchVideoDoc(flag: Boolean) {
                XLog.tag(TAG).d("onSwitchVideoDoc")
            }

            override fun onStreamEnd(isNormal: Boolean, reason: String?) {
                XLog.tag(TAG).d("onStreamEnd: isNormal: " + isNormal + ", reason: " + reason)
                // Set before forwarding, so a later auto-hide keeps the top bar only.
                mHideBottomLayout = true
                liveRoomStatusListener?.onStreamEnd(isNormal)
                updateRoomCountUI(false)
            }

            override fun onStreamStart() {
                mHideBottomLayout = false
                XLog.tag(TAG).d("onStreamStart")
                gone(mTipsLayout)
                liveRoomStatusListener?.onStreamStart()
                updateRoomCountUI(true)
            }

            override fun onEnterRtc() {
                XLog.tag(TAG).d("onEnterRtc")
                gone(mTipsLayout)
            }

            override fun onKickOut() {
                XLog.tag(TAG).d("onKickOut")
                liveRoomStatusListener?.kickOut()
            }

            override fun onStop() {
                mHideBottomLayout = true
                liveRoomStatusListener?.onStop()
            }

            override fun onInformation(info: String?) {
                XLog.tag(TAG).d("onInformation")
            }

        }
    }

    /**
     * 出现播放错误的状态，要显示tip层
     */
    fun showPlayErrorTip() {
        mTipsLayout?.showTypeLayout("TIP_PLAY_ERROR")
    }

    /**
     * 切换播放状态
     */
    fun changePlayStatus(isToPlaying: Boolean) {
        mIvPlayStatus?.isSelected = isToPlaying
        if (isToPlaying) {
            gone(mTipsLayout)
            DWLiveCoreHandler.getInstance().start()
        } else {
            DWLiveCoreHandler.getInstance().stop()
        }
    }

    fun updateRoomCountUI(needShowRoomCount: Boolean?, num: String? = null) {
        // Null or empty text keeps the cached count: after updateRoomCountUI(null, "120"), a call
        // to updateRoomCountUI(true) shows "120".
        if (num.isNullOrEmpty().not()) {
            mWatchNum = num
        }

        // Null means cache only, and visibility stays as it is.
        if (needShowRoomCount == null) {
            return
        }
        //显示或隐藏房间人数
        if (needShowRoomCount) {
            visible(mIvRoomCount)
            visible(mTvRoomCount)
            mTvRoomCount?.text = mWatchNum
        } else {
            gone(mIvRoomCount)
            gone(mTvRoomCount)
        }

    }

    fun hideBottomShowTopLayout(
        needShowRoomCount: Boolean?,
        alwaysHideBottom: Boolean = false
    ) {
        //显示顶部控制条、关闭键和分享键
        visible(mTopLayout)
        visible(mLiveClose)
        visible(mIvShare)
        //隐藏底层控制条
        gone(mBottomLayout)
        // This only sets the flag; passing false leaves any earlier true value in place.
        if (alwaysHideBottom)
            mHideBottomLayout = true
        //更新房间人数的显示
        updateRoomCountUI(needShowRoomCount)

    }

    fun showAllControlLayout() {
        visible(mTopLayout)
        visible(mLiveClose)
        visible(mIvRoomCount)
        visible(mTvRoomCount)
        visible(mIvShare)
        visible(mBottomLayout)
    }

    /**
     * 隐藏显示控制层和底部按钮
     */
    fun hideTopAndBottomLayout() {
        //需隐藏底部时只保留关闭和分享
        if (mHideBottomLayout) {
            // Passing null leaves the room count's visibility unchanged.
            hideBottomShowTopLayout(null)
            return
        }
        // Clears any running fade first, so the new one starts from its first frame.
        mTopLayout?.clearAnimation()
        mBottomLayout?.clearAnimation()
        mBottomLayout?.startAnimation(mHiddenAction)
        mTopLayout?.startAnimation(mHiddenAction)
        //隐藏底层控制条
        gone(mBottomLayout)
        //隐藏顶部控制条
        gone(mTopLayout)
        isShowInput.set(false)
    }

    fun showTopAndBottomLayout() {
        mBottomLayout?.clearAnimation()
        mTopLayout?.clearAnimation()
        mBottomLayout?.startAnimation(mShowAction)
        mTopLayout?.startAnimation(mShowAction)
        //显示顶部和底部控制条
        visible(mTopLayout)
        visible(mBottomLayout)
        visible(mBottomLayout)
        // Rescheduling restarts the 5 s timer on every show.
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, HIDE_TIME)
    }

    fun toggleTopAndBottom() {
        mTopLayout?.run {
            // isShown is false when this view or any ancestor is hidden, so a hidden parent also
            // leads to showing.
            if (this.isShown)
                hideTopAndBottomLayout()
            else
                showTopAndBottomLayout()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_UP -> {
                // Both down and up call performClick, which runs the click listener set in
                // initListener.
                performClick()
                // Returning false on ACTION_DOWN means later events of the same gesture are not
                // delivered to this view.
                return false
            }
            else -> {
                return super.onTouchEvent(event)
            }
        }
    }

    fun setLiveRoomStatusListener(listener: LiveRoomStatusListener?) {
        liveRoomStatusListener = listener
    }
}
