// Stand-in for BackgroundLibrary (com.noober.background), which no registry serves: the view type
// the layouts and bindings name; the code calls only the platform view members on it.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

public class BLView extends View {
    public BLView(Context context) {
        super(context);
    }

    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
