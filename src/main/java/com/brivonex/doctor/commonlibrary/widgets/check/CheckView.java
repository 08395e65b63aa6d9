/*
 * A LinearLayout that fills itself with a fixed layout resource when it is built; the one- and
 * two-argument constructors delegate to the three-argument one, so inflation runs once whichever
 * constructor is used.
 */
package com.brivonex.doctor.commonlibrary.widgets.check;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.brivonex.doctor.commonlibrary.R;

public class CheckView extends LinearLayout {

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated views are added as children of this view.
        LayoutInflater.from(context).inflate(R.layout.common_view_limiteditor, this, true);
    }
}
