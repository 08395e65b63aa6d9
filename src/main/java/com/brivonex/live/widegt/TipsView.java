/*
 * Shows one full-size tip panel at a time over the player: error, retrying, changing line, line
 * change failed or play complete. Each panel is inflated once at construction. showState swaps the
 * panels in after clearing the old panel and any pending auto-hide. The two try buttons report to
 * the registered TipsCallback. Only the line-change-failure panel hides itself, after three
 * seconds.
 */
package com.brivonex.live.widegt;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.util.NetworkUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.brivonex.live.R;

import androidx.annotation.Nullable;

import com.brivonex.toast.comm.ToastUtils;

public class TipsView extends RelativeLayout {
    /**
     * The same params instance is given to whichever panel showState attaches; only one panel is
     * attached at a time.
     */
    private RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    private View errorView;
    private View changingView;
    private View changeLineFailView;
    private View retryingView;
    private View playCompleteView;

    private View errorTryButton;
    private View completeTryButton;

    private TipsCallback callback;

    /**
     * The no-argument constructor binds it to the looper of the thread that builds the view.
     */
    private Handler handler = new Handler();

    /**
     * Non-null only while an auto-hide is scheduled, so showState and cancelHide can remove it
     * before it fires.
     */
    private HideRunnable hideRunnable;

    public final static int STATE_ERROR = 1;
    public final static int STATE_RETRYING = 2;
    public final static int STATE_CHANGING = 3;
    public final static int STATE_CHANGE_LINE_FAIL = 4;
    public final static int STATE_PLAY_COMPLETE = 5;

    public TipsView(Context context) {
        super(context);
        initViews(context);
    }

    public TipsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);

    }

    public TipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(final Context context) {
        errorView = LayoutInflater.from(context).inflate(R.layout.live_error_view, null, false);
        errorTryButton = errorView.findViewById(R.id.id_try);
        errorTryButton.setOnClickListener(v -> {
            // When offline, the error panel stays and only a toast appears; otherwise the retrying
            // state takes over and triggers onRetry.
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                showState(STATE_RETRYING);
            } else {
                ToastUtils.show(context.getString(R.string.comm_net_error_please_retry));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        changingView = LayoutInflater.from(getContext()).inflate(R.layout.live_changeing_view, null, false);

        changeLineFailView = LayoutInflater.from(getContext()).inflate(R.layout.live_change_line_fail_view, null, false);

        retryingView = LayoutInflater.from(getContext()).inflate(R.layout.live_retrying_view, null, false);

        playCompleteView = LayoutInflater.from(getContext()).inflate(R.layout.live_play_complete_view, null, false);
        completeTryButton = playCompleteView.findViewById(R.id.id_try);
        completeTryButton.setOnClickListener(v -> {
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                // The view is hidden before onReplay runs, so a callback that calls showState
                // again makes it visible once more.
                setVisibility(GONE);
                if (null != callback) {
                    callback.onReplay();
                }
            } else {
                ToastUtils.show(context.getString(R.string.comm_net_error_please_retry));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * Stops a pending auto-hide without changing what is shown; does nothing when none is
     * scheduled.
     */
    public void cancelHide(){
        if (hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
            hideRunnable = null;
        }
    }

    public void showState(int state) {
        setVisibility(VISIBLE);
        // Clearing the children and the old timer first means a stale hide cannot close the new
        // panel. A state value outside the five constants leaves the view visible but empty.
        removeAllViews();

        if (null != hideRunnable) {
            handler.removeCallbacks(hideRunnable);
            hideRunnable = null;
        }

        if (state == STATE_ERROR) {
            String tips;
            // The message is picked each time the panel is shown: a break-off text when the
            // network is up, a no-connection text otherwise.
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                tips = getContext().getString(R.string.live_break_off_please_retry);
            } else {
                tips = getContext().getString(R.string.comm_net_no_connect_please_retry);
            }
            TextView textView = errorView.findViewById(R.id.id_msg_tips);
            if (!TextUtils.isEmpty(tips)) {
                textView.setText(tips);
            }
            addView(errorView);
            errorView.setLayoutParams(layoutParams);
        } else if (state == STATE_RETRYING) {
            addView(retryingView);
            retryingView.setLayoutParams(layoutParams);
            // onRetry fires on every entry into this state, whether from the error button or a
            // direct showState call.
            if (null != callback)
                callback.onRetry();
        } else if (state == STATE_CHANGING) {
            addView(changingView);
            changingView.setLayoutParams(layoutParams);
        } else if (state == STATE_CHANGE_LINE_FAIL) {
            addView(changeLineFailView);
            changeLineFailView.setLayoutParams(layoutParams);
            hideRunnable = new HideRunnable();
            // The 3 * 1000 ms delay removes the failure notice after three seconds, unless a later
            // showState or cancelHide removes the timer first.
            handler.postDelayed(hideRunnable, 3 * 1000);
        } else if (state == STATE_PLAY_COMPLETE) {
            addView(playCompleteView);
            playCompleteView.setLayoutParams(layoutParams);
        }

    }

    public interface TipsCallback {
        void onReplay();

        void onRetry();
    }

    public void setTipCallBack(TipsCallback tipCallBack) {
        callback = tipCallBack;
    }

    /**
     * Clears the panel and hides the whole view; the private constructor limits creation to this
     * class.
     */
    public class HideRunnable implements Runnable {
        private HideRunnable() {}

        @Override
        public void run() {
            removeAllViews();
            setVisibility(GONE);
        }
    }
}
