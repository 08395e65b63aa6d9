/*
 * A clickable text span that stores a string value, readable and writable through getValue and
 * setValue. It colors the spanned text with a caller-given color, or with a fixed default when
 * none is given. Its click handler is empty, so any reaction to a tap must come from somewhere
 * else.
 */
package com.brivonex.utils.string;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class ATSpan extends ClickableSpan {
    public String content;
    public Integer colorInt;

    public ATSpan(String content, Integer colorInt){
        this.content= content;
        this.colorInt=colorInt;
    }

    public ATSpan(String content){
        this.content= content;
    }

    public void setValue(String content){
        this.content= content;
    }

    public String getValue(){
        return content;
    }

    @Override
    public void onClick(@NonNull View widget) {
    }


    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // colorInt stays null when the one-argument constructor is used, so that case always gets
        // the default color.
        if (colorInt != null) {
            ds.setColor(colorInt);
        } else {
            ds.setColor(Color.parseColor("#423BB8"));
        }
    }
}
