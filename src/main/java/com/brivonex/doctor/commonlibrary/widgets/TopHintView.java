/*
 * Builds a popup holding a horizontal bar: a text that takes the free width and a square close
 * button. show drops it under an anchor at full width and content height. Tapping close dismisses
 * the popup before calling the listener, if one is set.
 */
package com.brivonex.doctor.commonlibrary.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A hint bar shown under an anchor view, with a close button that tells its listener. */
public class TopHintView extends PopupWindow {

    /** Told when the doctor closes the hint. */
    public interface OnCloseListener {
        void onClose();
    }

    private final TextView contentText;
    private OnCloseListener onCloseListener;

    public TopHintView(Context context) {
        super(context);
        // This is 12dp in pixels; the bar uses half of it as vertical padding and twice it as the
        // side of the close button.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.parseColor("#FFFFF6E5"));
        layout.setPadding(padding, padding / 2, padding, padding / 2);
        contentText = new TextView(context);
        contentText.setTextColor(Color.parseColor("#FFF07202"));
        // Zero width with weight 1 gives the text all the width the close button leaves.
        layout.addView(contentText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> {
            dismiss();
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
        });
        layout.addView(close, new LinearLayout.LayoutParams(padding * 2, padding * 2));
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup's own background is transparent, so only the bar's colour shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
    }

    public void setContent(CharSequence content) {
        contentText.setText(content);
    }

    /** The measured height of the hint (measure the content view first). */
    public int getContentHeight() {
        // This is zero until the content view has been measured.
        return getContentView().getMeasuredHeight();
    }

    /** Shows the hint just under the anchor. */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }
}
