// Stand-in for com.zly.widget.CollapsedTextView (jitpack only, not served): a TextView that the
// video collection header binds and fills with text; no folding.
package com.zly.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CollapsedTextView extends androidx.appcompat.widget.AppCompatTextView {
    public CollapsedTextView(Context context) {
        super(context);
    }

    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
