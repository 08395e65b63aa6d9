/*
 * Styles a light title bar by taking each part from BaseBarInitializer and recolouring it: the
 * three text views get opaque grey text, the bottom line a pale grey fill, and the background a
 * plain white ColorDrawable. The paddings are inherited unchanged, and the back icon is left
 * empty.
 */
package com.brivonex.titlebar.initializer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/** Light title bar: white background, dark text, a thin grey bottom line. */
public class LightBarInitializer extends BaseBarInitializer {

    @Override
    public TextView getLeftView(Context context) {
        TextView leftView = super.getLeftView(context);
        leftView.setTextColor(0xFF666666);
        return leftView;
    }

    @Override
    public TextView getTitleView(Context context) {
        TextView titleView = super.getTitleView(context);
        // The colours are ARGB values with full alpha; the title's grey is the darkest of the
        // three text colours and the right view's the lightest.
        titleView.setTextColor(0xFF222222);
        return titleView;
    }

    @Override
    public TextView getRightView(Context context) {
        TextView rightView = super.getRightView(context);
        rightView.setTextColor(0xFFA4A4A4);
        return rightView;
    }

    @Override
    public View getLineView(Context context) {
        View lineView = super.getLineView(context);
        lineView.setBackgroundColor(0xFFECECEC);
        return lineView;
    }

    @Override
    public Drawable getBackgroundDrawable(Context context) {
        // A new drawable is made on every call, so two bars never share one background instance.
        return new ColorDrawable(Color.WHITE);
    }

    /** No icon of its own: an initializer that wants a back arrow overrides this. */
    @Override
    public Drawable getBackIcon(Context context) {
        return null;
    }
}
