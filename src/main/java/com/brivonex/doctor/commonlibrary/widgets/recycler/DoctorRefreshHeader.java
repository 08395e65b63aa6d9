/*
 * A pull-to-refresh header for the SmartRefreshLayout library, built as one centered row: a
 * loading spinner, a down arrow, a 20dp blank spacer and a status text. The layout drives it
 * through onStateChanged, which swaps the text and switches between the rotating arrow (while
 * pulling) and the spinner (while refreshing). onFinish stops the arrow animation and asks for a
 * 500 ms pause before the header retracts. The init, drag, move, release and animator callbacks
 * are empty, so drag progress never changes what is shown.
 */
package com.brivonex.doctor.commonlibrary.widgets.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.brivonex.doctor.commonlibrary.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class DoctorRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * Length in milliseconds of both arrow flips.
     */
    private final int duration = 180;
    private Context context;
    private ImageView arrowView;
    private ProgressBar progressBar;
    private TextView statusText;
    private Animation arrowUpAnimation;
    private Animation arrowDownAnimation;

    public DoctorRefreshHeader(Context context) {
        this(context, null);
    }

    public DoctorRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoctorRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Children are added as spinner, arrow, spacer, text, so whichever of spinner or arrow is
     * visible sits left of the 20dp gap. CENTER gravity centers the row inside the 60dp minimum
     * height. The arrow and spinner are created in code, so no header layout file is involved.
     */
    private void initViews(Context context) {
        this.context = context;
        setGravity(Gravity.CENTER);
        statusText = new TextView(context);
        progressBar = new ProgressBar(context);
        arrowView = new ImageView(context);
        arrowView.setImageResource(R.drawable.arrow_down);
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(context,R.drawable.common_progress_loading));
        addView(progressBar, SmartUtil.dp2px(20), SmartUtil.dp2px(20));
        addView(arrowView, SmartUtil.dp2px(20), SmartUtil.dp2px(20));
        addView(new View(context), SmartUtil.dp2px(20), SmartUtil.dp2px(20));
        addView(statusText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setMinimumHeight(SmartUtil.dp2px(60));
        // Both rotations pivot on the arrow's own center (0.5, 0.5 relative to self). Up turns it
        // from 0 to -180 degrees and down turns it from -180 back to 0. fillAfter keeps the end
        // angle, so the arrow stays flipped until the next animation or clearAnimation.
        arrowUpAnimation = new RotateAnimation(0, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        arrowUpAnimation.setDuration(duration);
        arrowUpAnimation.setFillAfter(true);
        arrowDownAnimation = new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        arrowDownAnimation.setDuration(duration);
        arrowDownAnimation.setFillAfter(true);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // None and PullDownToRefresh share one branch, so returning to idle also replays the
        // downward turn. ReleaseToRefresh changes no visibility and only flips the arrow up, so it
        // shows the arrow left visible by the pull state. States not listed keep whatever the
        // previous state displayed.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                statusText.setText(context.getResources().getString(R.string.common_refresh_pull_down));
                arrowView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                arrowView.startAnimation(arrowDownAnimation);
                break;
            case Refreshing:
                statusText.setText(context.getResources().getString(R.string.common_refreshing));
                // Drops the held rotation before the arrow is hidden for the spinner.
                arrowView.clearAnimation();
                arrowView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case ReleaseToRefresh:
                statusText.setText(context.getResources().getString(R.string.common_refresh_release_to));
                arrowView.startAnimation(arrowUpAnimation);
                break;
            default:
                break;
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshKernel, int height, int maxDragHeight) {
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int headerHeight, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The layout reads the return value as the delay in milliseconds before the header springs
        // back. It is 500 whether the refresh succeeded or failed.
        arrowView.clearAnimation();
        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int headerHeight, int maxDragHeight) {

    }
}
