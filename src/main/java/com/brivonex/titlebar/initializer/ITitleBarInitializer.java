package com.brivonex.titlebar.initializer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/** Makes the parts of a TitleBar: the three text views, the bottom line, background and paddings. */
public interface ITitleBarInitializer {

    TextView getLeftView(Context context);

    TextView getTitleView(Context context);

    TextView getRightView(Context context);

    View getLineView(Context context);

    Drawable getBackgroundDrawable(Context context);

    Drawable getBackIcon(Context context);

    int getHorizontalPadding(Context context);

    int getVerticalPadding(Context context);
}
