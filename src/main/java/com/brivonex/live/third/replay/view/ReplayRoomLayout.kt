/*
 * Builds the overlay that controls a replay video: it inflates the control layout, wires its
 * buttons to a ReplayRoomStatusListener, and registers a DWReplayRoomListener with the
 * DWReplayCoreHandler singleton so player events drive the UI. While playback runs, a
 * self-reposting one-second runnable copies the player position into the seek bar and time text.
 * The flags isTouch and isSeek stop those updates while the user drags the thumb or swipes
 * horizontally. The seek bar's canSeek flag is set by videoPrepared and onSeekComplete and cleared
 * while a seek is pending, and it also decides whether swipe seeking is allowed. The top and
 * bottom bars slide out after HIDE_TIME through hideRunnable, which is cancelled and re-posted
 * around each interaction.
 */
package com.brivonex.live.third.replay.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.elvishew.xlog.XLog
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.live.R
import com.brivonex.live.third.replay.core.DWReplayCoreHandler
import com.brivonex.live.third.replay.listener.DWReplayRoomListener
import com.brivonex.live.third.replay.listener.ReplayRoomStatusListener
import com.brivonex.live.third.widget.VideoTipLayout
import com.brivonex.live.utils.TimeUtil
import com.brivonex.live.widegt.RePlaySeekBar
import kotlin.math.roundToInt

class ReplayRoomLayout : RelativeLayout {
    private val TAG = ReplayRoomLayout::class.java.simpleName

    /**
     * Delay in milliseconds before hideRunnable slides the bars away; it is re-posted after taps,
     * thumb releases, swipe seeks, attaching and showing the bars.
     */
    private val HIDE_TIME = 5000

    private var mPlaySeekBar: RePlaySeekBar? = null
    private var mSeekTime: TextView? = null
    private var mSumTime: TextView? = null
    private var mCurrentTime: TextView? = null
    private var mDurationView: TextView? = null
    private var mPlayIcon: ImageView? = null
    private var mIvFullScreen: ImageView? = null
    private var mIvGoBack: ImageView? = null
    private var mIvShare: ImageView? = null
    private var mTipsLayout: VideoTipLayout? = null
    private var mTopLayout: LinearLayout? = null
    private var mBottomLayout: LinearLayout? = null
    private var mGestureSeek: LinearLayout? = null

    /**
     * True from the first horizontal ACTION_MOVE until ACTION_UP; while set, setCurrentTime leaves
     * the seek bar alone and ACTION_UP performs the final seek.
     */
    private var isSeek = false
    private var replayRoomStatusListener: ReplayRoomStatusListener? = null

    /**
     * moveX is the x of the last handled move, so each move seeks by its own step; downX and downY
     * hold the ACTION_DOWN point for the direction test and the total drag.
     */
    private var moveX: Float = 0.toFloat()
    private var downX: Float = 0.toFloat()
    private var downY: Float = 0.toFloat()

    /**
     * Obtained lazily on the first touch handled by the gesture path and recycled in
     * onDetachedFromWindow.
     */
    private var mVelocityTracker: VelocityTracker? = null

    /**
     * Set between onStartTrackingTouch and onStopTrackingTouch so the timer does not pull the
     * thumb away from the user's finger.
     */
    private var isTouch = false
    private var start: Int = 0


    constructor(ctx: Context) : super(ctx, null) {
        initView(ctx)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs, 0) {
        initView(ctx)
    }

    constructor(ctx: Context, attrs: AttributeSet, defStyle: Int) : super(
        ctx,
        attrs,
        defStyle
    ) {
        initView(ctx)
    }

    /**
     * Inflates with attachToRoot true, so the inflated views become children of this layout and
     * findViewById can find them; initListener runs last because it needs those references.
     */
    fun initView(ctx: Context) {
        LayoutInflater.from(ctx).inflate(
            R.layout.live_replay_room_layout,
            this,
            true
        )

        mTopLayout = findViewById(R.id.ll_top_layout)
        mBottomLayout = findViewById(R.id.ll_bottom_layout)
        mIvFullScreen = findViewById(R.id.iv_full_screen)
        mIvGoBack = findViewById(R.id.iv_go_back)
        mIvShare = findViewById(R.id.iv_share)
        mTipsLayout = findViewById(R.id.tip_view)
        mGestureSeek = findViewById(R.id.ll_gesture_seek)

        mSeekTime = findViewById(R.id.tv_gesture_seek_time)
        mSumTime = findViewById(R.id.tv_gesture_sum_time)
        mCurrentTime = findViewById(R.id.tv_current_time)
        mDurationView = findViewById(R.id.tv_total_time)
        mPlayIcon = findViewById(R.id.iv_play_pause)
        mPlaySeekBar = findViewById(R.id.seek_bar)

        initListener()
    }

    fun initListener() {
        // A tap anywhere on the overlay toggles the bars; removing hideRunnable first keeps a
        // single pending hide, due HIDE_TIME after the latest tap.
        setOnClickListener {
            removeCallbacks(hideRunnable)
            postDelayed(hideRunnable, HIDE_TIME.toLong())
            toggleTopAndBottom()
        }
        // The play icon's selected state stands for "playing", so the tap pauses or starts
        // according to it.
        mPlayIcon?.clickDelay {
            changePlayerStatus()
        }

        // The full-screen icon's own selected state records the mode, and each tap flips it and
        // reports the new mode.
        mIvFullScreen?.clickDelay {
            mIvFullScreen?.run {
                isSelected = !isSelected
                if (isSelected) {
                    replayRoomStatusListener?.fullScreen()
                } else {
                    replayRoomStatusListener?.fullScreenOff()
                }
            }
        }

        mIvGoBack?.clickDelay {
            replayRoomStatusListener?.closeRoom()
        }

        mIvShare?.clickDelay {
            replayRoomStatusListener?.moreClick()
        }

        // Retry resumes from the seek bar's current position; replay passes 0 so playback starts
        // again from the beginning after completion.
        mTipsLayout?.setTipCallBack(object : VideoTipLayout.TipCallBack {
            override fun retry() {
                doRetry()
            }

            override fun replay() {
                changePlayerStatus(0)
            }
        })

        mPlaySeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so both a thumb drag and the timer's setPlayBarProgress refresh
            // the current-time text.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                XLog.tag(TAG).d("onProgressChanged")
                val time = TimeUtil.getFormatTime(seekBar.progress.toLong())
                mCurrentTime?.run {
                    setText(time)
                }
            }

            // Cancelling the hide keeps the bars on screen for the whole drag.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                XLog.tag(TAG).d("onStartTrackingTouch")
                isTouch = true
                start = seekBar.progress
                removeCallbacks(hideRunnable)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                XLog.tag(TAG).d("onStopTrackingTouch")
                isTouch = false

                // When playing, further seeks are blocked until onSeekComplete sets canSeek again;
                // when paused, no seek is sent here, so the dragged position is only used later by
                // changePlayerStatus as the start position.
                if (isPlaying()) {
                    setPlaySeekBarCanSeek(false)
                    seekTo(seekBar.getProgress())
                } else {
                    // The time loop stays off while paused so the dragged position is kept.
                    // onPlay starts it again.
                    stopTimerTask()
                }

                removeCallbacks(hideRunnable)
                postDelayed(hideRunnable, HIDE_TIME.toLong())
            }
        })

        // UI changes made from these callbacks are mostly wrapped in post so they run on this
        // view's message queue.
        DWReplayCoreHandler.getInstance().setReplayRoomListener(object : DWReplayRoomListener {
            override fun onBufferStart() {
                XLog.tag(TAG).d("onBufferStart")
                stopTimerTask()
            }

            // Maps the buffered percentage onto the seek bar's millisecond scale, e.g. max 600000
            // and percent 25 give a secondary progress of 150000.
            override fun updateBufferPercent(percent: Int) {
                XLog.tag(TAG).d("updateBufferPercent")
                post {
                    setPlayBarSecondaryProgress(
                        (playSeekBarMax * percent.toDouble() / 100).toInt()
                    )
                }
            }

            // The timer starts right away, but the seek bar max, the duration text and canSeek are
            // set inside post. The seek bar is therefore scaled in milliseconds rounded to whole
            // seconds.
            override fun videoPrepared(duration: Long) {
                XLog.tag(TAG).d("videoPrepared")
                startTimerTask()
                post {
                    // Round the duration to whole seconds
                    val time = (duration.toDouble() / 1000.0).roundToInt() * 1000
                    val videoDuration = TimeUtil.getFormatTime(time.toLong())

                    mDurationView?.run {
                        setText(videoDuration)
                    }
                    setSeekBarMax(time)
                    setPlaySeekBarCanSeek(true)

                    onVideoPrepared()
                }
            }

            override fun onPlay() {
                XLog.tag(TAG).d("onPlay")
                startTimerTask()
            }

            // Hides both bars, shows the completed tip, clears the play icon and rewinds the bar
            // to 0, so the tip's replay callback starts from the beginning.
            override fun onPlayComplete() {
                XLog.tag(TAG).d("onPlayComplete")
                stopTimerTask()

                mTopLayout?.run {
                    post {
                        gone(mTopLayout)
                        gone(mBottomLayout)
                        mTipsLayout?.run {
                            showTypeLayout("TIP_PLAY_COMPLETED")
                        }
                        mPlayIcon?.run {
                            isSelected = false
                        }
                        setPlayBarProgress(0)
                    }
                }
            }

            override fun onSeekComplete() {
                XLog.tag(TAG).d("onSeekComplete")
                setPlaySeekBarCanSeek(true)
            }

            // On error the timer stops, the error tip is shown with the bars hidden, and the
            // handler's speed is set back to 1.
            override fun onPlayError(errorCode: Int) {
                XLog.tag(TAG).d("onPlayError: $errorCode")
                mTipsLayout?.run {
                    showTypeLayout("TIP_PLAY_ERROR")
                }
                stopTimerTask()
                post {
                    gone(mTopLayout)
                    gone(mBottomLayout)
                    visible(mTipsLayout)
                    DWReplayCoreHandler.getInstance().speed = 1f
                }
            }
        })
    }

    /**
     * Passes the seek bar progress, which is in milliseconds, as the position to resume from.
     */
    fun doRetry(updateStream: Boolean = false) {
        DWReplayCoreHandler.getInstance().retryReplay(playSeekBarProgress, updateStream)
    }

    /**
     * Uses the given position, or the seek bar progress when none is given. A negative position
     * leaves the handler's lastPosition unchanged. Nothing happens if the play icon is missing,
     * because the whole body runs inside mPlayIcon?.run.
     */
    fun changePlayerStatus(progress: Long? = null) {
        val position = progress ?: playSeekBarProgress
        mPlayIcon?.run {
            val replayCoreHandler = DWReplayCoreHandler.getInstance()
            if (isSelected) {
                replayCoreHandler.pause()
            } else {
                if (position >= 0) {
                    replayCoreHandler.lastPosition = position
                }
                gone(mTipsLayout)
                replayCoreHandler.start(context)
            }
            isSelected = !isSelected
        }
    }

    private fun setPlaySeekBarCanSeek(isCan: Boolean) {
        mPlaySeekBar?.run {
            canSeek = isCan
        }
    }

    private fun setSeekBarMax(max: Int) {
        mPlaySeekBar?.run {
            setMax(max)
        }
    }

    fun onVideoPrepared() {
        gone(mTipsLayout)
        mPlayIcon?.run {
            isSelected = true
        }
    }

    // Refreshes the playback time once per second
    private val runnable = object : Runnable {
        override fun run() {
            if (isInPlaybackState()) {
                setTimeText()
            }
            postDelayed(this, 1000)
        }
    }

    /**
     * Removing before posting keeps exactly one chain alive even when onPlay, videoPrepared and
     * attach all start the timer.
     */
    fun startTimerTask() {
        removeCallbacks(runnable)
        post(runnable)
    }

    fun stopTimerTask() {
        removeCallbacks(runnable)
    }

    /**
     * A zero or negative position is skipped, so the bar is not reset to 0 before the player
     * reports a position. The play icon is then synced with the real player state.
     */
    fun setTimeText() {
        val currentPosition = getCurrentPosition()
        if (currentPosition <= 0) {
            return
        }

        setCurrentTime(currentPosition)
        mPlayIcon?.run {
            isSelected = isPlaying()
        }
    }

    /**
     * Rounds to whole seconds to match the seek bar max, e.g. 12345 ms becomes 12000.
     */
    private fun setCurrentTime(ct: Long) {
        val time = (ct.toDouble() / 1000.0).roundToInt() * 1000
        // Leave the progress alone while the user is dragging or gesture-seeking
        if (isTouch == false && isSeek == false) {
            val currentTime = TimeUtil.getFormatTime(playSeekBarProgress)

            mCurrentTime?.run {
                setText(currentTime)
            }
            setPlayBarProgress(time)
        }
    }

    /**
     * Only the top layout's isShown is checked; the bottom bar is assumed to follow it.
     */
    fun toggleTopAndBottom() {
        mTopLayout?.run {
            if (isShown) {
                hideTopAndBottomLayout()
            } else {
                showTopAndBottomLayout()
            }
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    fun hideTopAndBottomLayout() {
        if (mTopLayout == null || mBottomLayout == null) {
            return
        }
        mTopLayout!!.clearAnimation()
        mBottomLayout!!.clearAnimation()
        val transTopY = (mTopLayout!!.height * -1).toFloat()
        val transBottomY = mBottomLayout!!.height.toFloat()
        val topAnimator = ObjectAnimator.ofFloat(mTopLayout, "translationY", transTopY)
        val bottomAnimator = ObjectAnimator.ofFloat(mBottomLayout, "translationY", transBottomY)

        val topBottomAnim = AnimatorSet()
        topBottomAnim.play(topAnimator).with(bottomAnimator)
        topBottomAnim.duration = 500
        topBottomAnim.start()
        topBottomAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                mBottomLayout!!.setVisibility(View.GONE)
                gone(mTopLayout)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    @SuppressLint("ObjectAnimatorBinding")
    fun showTopAndBottomLayout() {
        if (mTopLayout == null || mBottomLayout == null) {
            return
        }
        mTopLayout!!.clearAnimation()
        mBottomLayout!!.clearAnimation()

        visible(mTopLayout)
        visible(mBottomLayout)
        val transBottomY = 0f
        val transTopY = 0f
        val bottomAnimator = ObjectAnimator.ofFloat(mBottomLayout, "translationY", transBottomY)
        val topAnimator = ObjectAnimator.ofFloat(mTopLayout, "translationY", transTopY)
        val topBottomAnim = AnimatorSet()
        topBottomAnim.play(topAnimator).with(bottomAnimator)
        topBottomAnim.duration = 500
        topBottomAnim.start()

        postDelayed(hideRunnable, HIDE_TIME.toLong())
    }

    /**
     * Both values are milliseconds on the seek bar's scale, and both are 0 when the seek bar is
     * absent.
     */
    private val playSeekBarMax: Long
        get() = (mPlaySeekBar?.max ?: 0).toLong()

    private val playSeekBarProgress: Long
        get() = (mPlaySeekBar?.progress ?: 0).toLong()

    private fun setPlayBarProgress(progress: Int) {
        mPlaySeekBar?.run {
            setProgress(progress)
        }
    }

    private fun setPlayBarSecondaryProgress(progress: Int) {
        mPlaySeekBar?.run {
            setSecondaryProgress(progress)
        }
    }

    /**
     * This instance is the token given to postDelayed and removeCallbacks throughout the class.
     */
    var hideRunnable: Runnable = Runnable {
        hideTopAndBottomLayout()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mTipsLayout == null || mPlaySeekBar == null) {
            return super.onTouchEvent(event)
        }

        if (isCanTouch) {
            if (mVelocityTracker == null) {
                mVelocityTracker = VelocityTracker.obtain()
            }
            mVelocityTracker!!.addMovement(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    moveX = event.x
                    downY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val curX = event.x
                    val curY = event.y
                    // Mostly horizontal drag: seek by gesture
                    if (Math.abs(downY - curY) + 10 < Math.abs(curX - downX)) {
                        if (Math.abs(curX - downX) > 10 && isInPlaybackState()) {
                            stopTimerTask()

                            // Units of 1000 give the velocity in pixels per second.
                            mVelocityTracker!!.computeCurrentVelocity(1000)
                            val aimUp = (curX - moveX) * 1000
                            goToSeek(aimUp, false, mVelocityTracker!!.getXVelocity(0))

                            if (mGestureSeek?.visibility != VISIBLE) {
                                visible(mGestureSeek)
                            }

                            mSeekTime?.run {
                                setText(TimeUtil.getFormatTime(playSeekBarProgress))
                            }
                            // Fills the total-time text only once, while it is still empty or
                            // reads 00:00.
                            if (TextUtils.isEmpty(mSumTime?.getText()) || mSumTime?.getText() == "00:00") {
                                mSumTime?.setText(TimeUtil.getFormatTime(playSeekBarMax))
                            }
                            moveX = curX
                            if (mTopLayout?.visibility != VISIBLE) {
                                showTopAndBottomLayout()
                            }
                            removeCallbacks(hideRunnable)
                            isSeek = true
                        }
                    }
                }
                // If a swipe seek happened, the final seek uses the total displacement from
                // ACTION_DOWN, the timer restarts and the event is consumed. A short swipe of 10
                // px or less only hides the overlay and schedules the hide.
                MotionEvent.ACTION_UP -> {
                    val curX = event.x
                    if (isSeek) {
                        if (Math.abs(curX - downX) > 10) {
                            val aimUp = curX - downX
                            goToSeek(aimUp, true, mVelocityTracker!!.getXVelocity(0))
                            startTimerTask()
                        }
                        postDelayed(hideRunnable, HIDE_TIME.toLong())
                        isSeek = false

                        if (mGestureSeek?.visibility != GONE) {
                            gone(mGestureSeek)
                        }
                        return true
                    }
                }
                MotionEvent.ACTION_CANCEL -> if (mGestureSeek?.visibility != GONE) {
                    gone(mGestureSeek)
                }
            }
        } else {
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                    performClick()
                    return false
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Requires documentDisplayMode 1, the tip view not visible and canSeek true, so swiping is off
     * before the video is prepared, while a seek is pending and while a tip is shown.
     */
    val isCanTouch: Boolean
        get() = DWReplayCoreHandler.getInstance().documentDisplayMode == 1 && mTipsLayout?.getVisibility() != View.VISIBLE && mPlaySeekBar?.canSeek == true

    /**
     * Clamps to 0 or max when progress plus move leaves the range. Inside the range the new
     * progress is seek + xVelocity * 10, e.g. progress 30000 with velocity 200 px/s gives 32000.
     * The player is asked to seek only when isSeek is true.
     */
    fun goToSeek(move: Float, isSeek: Boolean, xVelocity: Float) {
        val max = playSeekBarMax.toInt()
        val seek = playSeekBarProgress.toFloat()
        val aim = seek + move
        if (aim < 0) {
            setPlayBarProgress(0)
        } else if (aim >= max) {
            setPlayBarProgress(max)
        } else if (aim < max) {
            setPlayBarProgress((seek + xVelocity * 10).toInt())
        }
        if (isSeek) {
            seekTo(playSeekBarProgress.toInt())
        }
    }

    fun seekTo(progress: Int) {
        DWReplayCoreHandler.getInstance().seekTo(progress)
    }

    /**
     * Returns 0 until the duration is known. When paused within 500 ms of the end, it reports the
     * full duration, e.g. duration 60000 and position 59700 give 60000, so the bar reaches the
     * end.
     */
    private fun getCurrentPosition(): Long {
        val replayCoreHandler = DWReplayCoreHandler.getInstance()
        if (replayCoreHandler.duration <= 0) {
            return 0
        }
        // Near the end while not playing, report the full duration
        return if (!isPlaying() && replayCoreHandler.duration - replayCoreHandler.currentPosition < 500) {
            replayCoreHandler.duration.toLong()
        } else {
            replayCoreHandler.currentPosition.toLong()
        }
    }

    fun isInPlaybackState(): Boolean {
        return DWReplayCoreHandler.getInstance().isInPlaybackState
    }

    fun isPlaying(): Boolean {
        return DWReplayCoreHandler.getInstance().isPlaying
    }

    /**
     * Restarts the auto-hide countdown and resumes the timer only if the player is already
     * playing.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, HIDE_TIME.toLong())
        if (isPlaying()) {
            startTimerTask()
        }
    }

    /**
     * Stops the timer chain so it does not keep reposting, and releases the velocity tracker,
     * which the next touch obtains again.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTimerTask()
        mVelocityTracker?.recycle()
        mVelocityTracker = null
    }

    fun setReplayRoomStatusListener(listener: ReplayRoomStatusListener?) {
        this.replayRoomStatusListener = listener
    }

}
