/*
 * A full-size overlay for video playback tips. initView inflates one view per tip state once,
 * caches each in a field, and hides the layout. showTypeLayout then clears the layout and attaches
 * exactly one cached view, chosen by a string key, making the layout visible. Any key other than
 * the five constants hides the layout instead. A TipCallBack set by the host is told when the
 * connecting tip is shown, so the player can retry.
 */
package com.brivonex.live.third.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.live.R
import com.brivonex.toast.comm.ToastUtils

/**
 * All three constructors run initView, so the tip views exist whether the layout is built in code
 * or inflated from XML.
 */
class VideoTipLayout : LinearLayout {
    constructor(context: Context) : super(context, null) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    @JvmField
    var mTipCallBack: TipCallBack? = null
    @JvmField
    var mErrorView: View? = null
    @JvmField
    var mChangingView: View? = null
    @JvmField
    var mRetryingView: View? = null
    @JvmField
    var mPlayCompleteView: View? = null
    @JvmField
    var mChangeLineFailView: View? = null

    /**
     * The views are inflated here once and only reattached later, so each one keeps its state,
     * such as click listeners, between tips. The layout stays hidden until a tip is shown.
     */
    fun initView(context: Context) {
        mErrorView = getView(context, R.layout.live_error_view)
        mChangingView = getView(context, R.layout.live_changeing_view)
        mChangeLineFailView = getView(context, R.layout.live_change_line_fail_view)
        mRetryingView = getView(context, R.layout.live_retrying_view)
        mPlayCompleteView = getView(context, R.layout.live_play_complete_view)
        gone()
    }

    fun getView(context: Context, layoutId: Int): View {
        // With a null root and attachToRoot false, inflate returns a detached view whose XML
        // layout params are not applied. That is why showTypeLayout sets MATCH_PARENT params
        // before each addView.
        val view = LayoutInflater.from(context).inflate(layoutId, null, false)
        return view
    }

    fun showTypeLayout(showType: String) {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Clearing children first keeps at most one tip attached. Without it, re-adding a cached
        // view that is still a child here would make addView throw, since a view can have only one
        // parent.
        removeAllViews()
        when (showType) {
            TIP_PLAY_ERROR -> {
                // Each null check returns before visible(), which leaves the layout emptied but
                // with its visibility unchanged.
                if (mErrorView == null) return

                visible()

                mErrorView!!.findViewById<TextView>(R.id.tv_tip_msg)

                mErrorView!!.findViewById<TextView>(R.id.tv_retry).clickDelay {
                    ToastUtils.show(getString(R.string.comm_net_error_please_retry))
                }

                mErrorView!!.layoutParams = params
                addView(mErrorView)
            }
            TIP_CHANGING -> {
                if (mChangingView == null) return
                visible()
                mChangingView!!.layoutParams = params
                addView(mChangingView)
            }
            TIP_PLAY_CONNECTING -> {
                if (mRetryingView == null) return
                visible()
                mRetryingView!!.layoutParams = params
                addView(mRetryingView)
                // The callback runs after the retrying view is attached, so the user already sees
                // the connecting tip when the host retries. With no callback set, only the tip
                // shows.
                mTipCallBack?.retry()
            }

            TIP_PLAY_COMPLETED -> {

                if (mPlayCompleteView == null) return
                visible()

                mPlayCompleteView!!.layoutParams = params

                mPlayCompleteView!!.findViewById<TextView>(R.id.tv_retry).clickDelay {
                    ToastUtils.show(getString(R.string.comm_net_error_please_retry))
                }

                addView(mPlayCompleteView)

            }
            TIP_CHANGE_LINE_FAIL -> {

                if (mChangeLineFailView == null) return
                visible()

                mChangeLineFailView!!.layoutParams = params
                addView(mChangeLineFailView)

            }
            else -> gone()
        }
    }

    /**
     * Has the same effect as assigning the public mTipCallBack field directly.
     */
    fun setTipCallBack(mTipCallBack: TipCallBack) {
        this.mTipCallBack = mTipCallBack
    }

    /**
     * replay has an empty default, so implementers must supply only retry. This class calls only
     * retry.
     */
    interface TipCallBack {
        fun replay() {}
        fun retry()
    }

    companion object {

        /**
         * Keys for showTypeLayout. The when matches them by string equality.
         */
        const val TIP_PLAY_ERROR = "TIP_PLAY_ERROR"
        const val TIP_CHANGING = "TIP_CHANGING"
        const val TIP_PLAY_COMPLETED = "TIP_PLAY_COMPLETED"
        const val TIP_PLAY_CONNECTING = "TIP_PLAY_CONNECTING"
        const val TIP_CHANGE_LINE_FAIL = "TIP_CHANGE_LINE_FAIL"
    }

    fun getString(resId: Int): String = context.getString(resId)

}
