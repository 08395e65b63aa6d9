/*
 * Supplies the values ToastUtils reads when building and placing a toast: centred with no offset,
 * a partly transparent background, near-opaque white text at 14 sp, and at most five lines. Sizes
 * given in dp are turned into px on each call, using the context's display metrics.
 */
package com.brivonex.toast.comm.style;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

/** White text on a dark, rounded, slightly transparent background. */
public class ToastBlackStyle implements IToastStyle {

    /**
     * Used only to read display metrics in dp2px.
     */
    private final Context context;

    public ToastBlackStyle(Context context) {
        this.context = context;
    }

    protected int dp2px(float dp) {
        // applyDimension multiplies by the screen density and the cast truncates; at density 2.0,
        // dp2px(12) gives 24 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getBackgroundColor() {
        return 0xCC000000;
    }

    @Override
    public int getTextColor() {
        return 0xEEFFFFFF;
    }

    @Override
    public float getTextSize() {
        return 14;
    }

    @Override
    public int getCornerRadius() {
        return dp2px(6);
    }

    @Override
    public int getPaddingStart() {
        return dp2px(24);
    }

    @Override
    public int getPaddingTop() {
        return dp2px(12);
    }

    @Override
    public int getMaxLines() {
        return 5;
    }
}
