/*
 * Receives a decoded bitmap from Glide and puts it into a DrawableWrapper that an image span in a
 * TextView already holds, so the placeholder shown there is replaced in place. It then sets the
 * TextView's text again and invalidates the view so the span is redrawn with the new image.
 */
package com.brivonex.richedit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapTarget extends SimpleTarget<Bitmap>{
    public Context context;
    public TextView textView;
    public final DrawableWrapper drawableWrapper;

    public BitmapTarget(DrawableWrapper drawableWrapper, Context context, TextView textView) {
        super();
        this.drawableWrapper = drawableWrapper;
        this.context = context;
        this.textView = textView;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        Drawable drawable = new BitmapDrawable(context.getResources(), resource);
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // Both the bitmap and the wrapper get a fixed 500 by 500 box, so every loaded image is
        // drawn at that size whatever its own dimensions.
        drawable.setBounds(0, 0, 500, 500);
        drawableWrapper.setBounds(0, 0, 500, 500);
        drawableWrapper.setDrawable(drawable);
        // 这里必须要重新赋值一下，否则修改之后不生效
        textView.setText(textView.getText());
        textView.invalidate();
    }
}
