package com.brivonex.toast.comm.style;

/** Look of the toast view ToastUtils builds: colours, text size, corner radius, paddings. */
public interface IToastStyle {

    int getGravity();

    int getXOffset();

    int getYOffset();

    int getBackgroundColor();

    int getTextColor();

    /** In sp. */
    float getTextSize();

    /** In px. */
    int getCornerRadius();

    int getPaddingStart();

    int getPaddingTop();

    int getMaxLines();
}
