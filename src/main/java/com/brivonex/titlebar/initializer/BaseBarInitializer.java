/*
 * Creates the title bar's parts as fresh views on every call. The left, title and right parts are
 * single-line, end-ellipsized, focusable TextViews; the line is a plain View. Paddings are derived
 * from dp values and the display density.
 */
package com.brivonex.titlebar.initializer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Shared look of the title bar parts; subclasses give colours, background and back icon. */
public abstract class BaseBarInitializer implements ITitleBarInitializer {

    @Override
    public TextView getLeftView(Context context) {
        TextView leftView = new TextView(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setFocusable(true);
        leftView.setSingleLine();
        leftView.setEllipsize(TextUtils.TruncateAt.END);
        // Left and right text are 14sp and the title is 16sp, so the title is the largest of the
        // three.
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return leftView;
    }

    @Override
    public TextView getTitleView(Context context) {
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setFocusable(true);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return titleView;
    }

    @Override
    public TextView getRightView(Context context) {
        TextView rightView = new TextView(context);
        // Text is pushed to the end edge inside the right view, matching its Gravity.END placement
        // in the bar.
        rightView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        rightView.setFocusable(true);
        rightView.setSingleLine();
        rightView.setEllipsize(TextUtils.TruncateAt.END);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return rightView;
    }

    @Override
    public View getLineView(Context context) {
        // No colour or size is set here. The bar gives the line its full width and 1-pixel height,
        // and any colour must come from a subclass.
        return new View(context);
    }

    @Override
    public int getHorizontalPadding(Context context) {
        // 12dp converted to pixels and truncated; at density 2.75 this is 33 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getVerticalPadding(Context context) {
        // 14dp converted to pixels and truncated; at density 2.75, 38.5 becomes 38.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
    }

    /** A drawable from resources, or null when the id is 0. */
    public static Drawable getDrawableResources(Context context, int id) {
        if (id == 0) {
            return null;
        }
        return ContextCompat.getDrawable(context, id);
    }
}
