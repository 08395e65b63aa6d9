/*
 * Loading overlay that shows download speed in either a large or a small layout, both inflated
 * from one layout into this view. onMeasure picks which layout is visible from changes in the
 * measured width. setSpeed writes the formatted speed into both texts, and setLoadingVisible shows
 * or hides the texts together with the view.
 */
package com.brivonex.live.widegt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bokecc.common.utils.DensityUtil;
import com.brivonex.live.R;

import androidx.annotation.Nullable;

import java.util.Locale;

public class VideoLoadingView extends LinearLayout {
    public RelativeLayout largeRoot;
    public TextView largeText;
    public RelativeLayout smallRoot;
    public LinearLayout smallLayout;
    public TextView smallText;

    /**
     * Used only as the prefix of the large text; the small text shows the speed alone.
     */
    public final String loadingText = "视频加载中";
    /**
     * Width from the last measure pass. It starts at 0, so the first pass with a non-zero width
     * picks the large layout.
     */
    private int lastWidth;

    public VideoLoadingView(Context context) {
        super(context);
        initViews(context);
    }

    public VideoLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VideoLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_video_status_view, this);

        largeRoot = (RelativeLayout) findViewById(R.id.rl_large_root);
        largeText = findViewById(R.id.tv_video_loadingtext_large);
        smallRoot = findViewById(R.id.rl_small_root);
        smallLayout = findViewById(R.id.ll_video_loadingtext_small);
        smallText = findViewById(R.id.tv_video_loadingtext_small);
    }


    public void setLoadingVisible(boolean isShow) {
        if (isShow) {
            setVisibility(VISIBLE);
            largeText.setVisibility(VISIBLE);
            smallLayout.setVisibility(VISIBLE);
        } else {
            largeText.setVisibility(GONE);
            smallLayout.setVisibility(GONE);
            setVisibility(GONE);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int nowWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        if (lastWidth != nowWidth) {
            // The small layout is chosen only when the width shrank and is below
            // DensityUtil.getWidth. For example, a width going from 1080 to 600 when that call
            // returns 1080 gives the small layout, any growth gives the large one, and an
            // unchanged width keeps the current choice.
            if (lastWidth > nowWidth && nowWidth < DensityUtil.getWidth(getContext())) {
                smallRoot.setVisibility(VISIBLE);
                largeRoot.setVisibility(GONE);
            } else {
                largeRoot.setVisibility(VISIBLE);
                smallRoot.setVisibility(GONE);
            }
            lastWidth = nowWidth;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setSpeed(final float speed) {
        largeText.setText(loadingText + "  " + formatSpeed(speed));
        smallText.setText(formatSpeed(speed));
    }

    private String formatSpeed(float fSpeed) {
        // Decimal units are used: 2,500,000 gives "2.50 MB/s", 1,500 gives "1.5 KB/s", and 999.9
        // is truncated to "999 B/s".
        if (fSpeed >= 1E6F) {
            return String.format(Locale.US, "%.2f MB/s", fSpeed / 1000 / 1000);
        }
        if (fSpeed >= 1000.0F) {
            return String.format(Locale.US, "%.1f KB/s", fSpeed / 1000);
        }
        return String.format(Locale.US, "%d B/s", (long) fSpeed);
    }
}
