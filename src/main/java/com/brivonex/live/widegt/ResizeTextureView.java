package com.brivonex.live.widegt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

/**
 * Sizes itself to the video's aspect ratio once setVideoSize has given both dimensions above zero.
 */
public class ResizeTextureView extends TextureView {

    private static final String TAG = "ResizeTextureView";
    private int videoWidth;
    private int videoHeight;

    public ResizeTextureView(Context context) {
        super(context);
    }

    public ResizeTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if ((this.videoWidth == 0) || (this.videoHeight == 0)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        // swap the width and height specs when the view is rotated sideways
        if ((getRotation() == 90) || (getRotation() == 270)) {
            // Swaps the specs without a temporary; if the int sum overflows it wraps and the swap
            // still comes out right.
            widthMeasureSpec = widthMeasureSpec + heightMeasureSpec;
            heightMeasureSpec = widthMeasureSpec - heightMeasureSpec;
            widthMeasureSpec = widthMeasureSpec - heightMeasureSpec;
        }
        int width = getDefaultSize(widthMeasureSpec, widthMeasureSpec);
        int height = getDefaultSize(heightMeasureSpec, heightMeasureSpec);
        if ((videoWidth > 0) && (videoHeight > 0)) {
            int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
            if ((widthSpecMode == View.MeasureSpec.EXACTLY) && (heightSpecMode == View.MeasureSpec.EXACTLY)) {
                width = widthSpecSize;
                height = heightSpecSize;
                // Compares aspect ratios by cross-multiplying to stay in integers; e.g. a
                // 1920x1080 video in an exact 1000x1000 box gets height 1000*1080/1920 = 562,
                // truncated.
                if ((videoWidth * height < width * videoHeight)) {
                    width = height * videoWidth / videoHeight;
                } else if ((videoWidth * height > width * videoHeight)) {
                    height = width * videoHeight / videoWidth;
                }
            } else if (widthSpecMode == View.MeasureSpec.EXACTLY) {
                // only the width is fixed, adjust the height to match aspect
                // ratio if possible
                width = widthSpecSize;
                // Integer division truncates; a 1080-wide view for a 16:9 video gets 1080*9/16 =
                // 607.
                height = width * videoHeight / videoWidth;
                if ((heightSpecMode == View.MeasureSpec.AT_MOST) && (height > heightSpecSize)) {
                    // couldn't match aspect ratio within the constraints
                    height = heightSpecSize;
                }
            } else if (heightSpecMode == View.MeasureSpec.EXACTLY) {
                // only the height is fixed, adjust the width to match aspect
                // ratio if possible
                height = heightSpecSize;
                width = height * videoWidth / videoHeight;
                if ((widthSpecMode == View.MeasureSpec.AT_MOST) && (width > widthSpecSize)) {
                    // couldn't match aspect ratio within the constraints
                    width = widthSpecSize;
                }
            } else {
                // neither the width nor the height are fixed, try to use actual
                // video size
                width = videoWidth;
                height = videoHeight;
                if ((heightSpecMode == View.MeasureSpec.AT_MOST) && (height > heightSpecSize)) {
                    // too tall, decrease both width and height
                    height = heightSpecSize;
                    // Height is clamped first, then the width is checked again against its own
                    // bound, so both limits hold.
                    width = height * videoWidth / videoHeight;
                }
                if ((widthSpecMode == View.MeasureSpec.AT_MOST) && (width > widthSpecSize)) {
                    // too wide, decrease both width and height
                    width = widthSpecSize;
                    height = width * videoHeight / videoWidth;
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Zero in either size turns off aspect fitting; requestLayout makes the new size count on the
     * next measure.
     */
    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
        requestLayout();
    }

}
