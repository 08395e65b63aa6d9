/*
 * Supplies drawables for Html image tags. Each call returns a DrawableWrapper at once, showing the
 * launcher icon as a placeholder, and starts a Glide bitmap load whose BitmapTarget later puts the
 * real image into that same wrapper.
 */
package com.brivonex.richedit.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivonex.richedit.R;

public class ImageGetter implements Html.ImageGetter{
    public Context context;
    public TextView textView;

    public ImageGetter(Context context, TextView textView) {
        super();
        this.context=context;
        this.textView=textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        DrawableWrapper drawable = new DrawableWrapper();
        Drawable placeholder = context.getResources().getDrawable(R.mipmap.commres_ic_launcher, null);
        // The bounds are set to the icon's own size so the placeholder has a nonzero box until the
        // load finishes.
        placeholder.setBounds(0, 0, placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight());
        drawable.setDrawable(placeholder);
        Glide.with(context)
                .asBitmap()
                .load(source)
                .into(new BitmapTarget(drawable, context, textView));
        return drawable;
    }
}
