/*
 * Toggles a text view between a clipped and a full display. applyState reads the expanded flag and
 * maxLinesOnShrink and sets the line limit and the end ellipsis from them. The click listener and
 * setMaxLinesOnShrink each change one of those two values and then call applyState.
 */
package com.brivonex.doctor.ui.widgets.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows at most maxLinesOnShrink lines (ending with "…") and the whole text
 * after a tap; another tap shrinks it again.
 */
public class ExpandableTextView extends AppCompatTextView {

    private int maxLinesOnShrink = 3;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Applied at once, so the text starts clipped to maxLinesOnShrink with an ellipsis before
        // any tap.
        applyState();
        setOnClickListener(v -> {
            expanded = !expanded;
            applyState();
        });
    }

    public void setMaxLinesOnShrink(int lines) {
        this.maxLinesOnShrink = lines;
        applyState();
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void applyState() {
        if (expanded) {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            setMaxLines(maxLinesOnShrink);
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
