package com.brivonex.doctor.ui.widgets.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view for styled (spannable) text that ends with "…" when it needs more than its maximum
 * lines, keeping the spans of the shown part.
 */
public class EllipsisComplexTextView extends AppCompatTextView {

    public EllipsisComplexTextView(Context context) {
        this(context, null);
    }

    public EllipsisComplexTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public EllipsisComplexTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
