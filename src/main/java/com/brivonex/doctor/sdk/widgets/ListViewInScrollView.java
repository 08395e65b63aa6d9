/*
 * A ListView that sizes itself to the full height of all its rows instead of scrolling internally,
 * so it can sit inside a scrolling parent.
 */
package com.brivonex.doctor.sdk.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 在ScrollView中使用的ListView
 * 重写onMeasure()来重绘
 */
public class ListViewInScrollView extends ListView {

    public ListViewInScrollView(Context context) {
        super(context);
    }

    public ListViewInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewInScrollView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec,
                          int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The size field of a MeasureSpec is limited to 30 bits, so MAX_VALUE shifted right by two
        // is the largest size it can hold; with AT_MOST this lets the list grow to its whole
        // content height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
