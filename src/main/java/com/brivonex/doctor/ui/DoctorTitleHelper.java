/*
 * Builds, in code, a vertical layout made of a 48 dp title bar and a content frame below it. All
 * views are kept in package-visible fields, so callers can fill texts, show hidden parts and set
 * click handlers. Sizes are scaled from dp by the screen density, so the bar and its 12 dp padding
 * keep the same physical size on any screen. The bar, left text, title arrow, right text and right
 * image all start hidden, and setTitle is the only method here that shows the bar.
 */
package com.brivonex.doctor.ui;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The title bar of the legacy doctor screens, put above the screen's own layout: a back arrow
 * and a left text on the left, the title (with an arrow) in the middle, a right text on the
 * right. It stays hidden until a title is set.
 */
final class DoctorTitleHelper {

    final LinearLayout root;
    final RelativeLayout bar;
    final ImageView backButton;
    final TextView leftTextView;
    final LinearLayout titleLayout;
    final TextView titleTextView;
    final ImageView titleArrow;
    final TextView rightTextView;
    final ImageView rightImageView;
    final FrameLayout content;

    DoctorTitleHelper(Activity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        // With density 2.0 this gives 24 px of padding and, below, a 96 px bar.
        int padding = (int) (12 * density);
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        bar = new RelativeLayout(activity);
        // The app colour (colorPrimary) under the white title that the screens set.
        bar.setBackgroundColor(Color.parseColor("#2F7BF6"));
        // Stays hidden until setTitle; a screen that never sets a title shows only its content.
        bar.setVisibility(View.GONE);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        backButton = new ImageView(activity);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        backButton.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The back arrow and the left text are both pinned to the left edge, so they sit on top of
        // each other; the left text starts hidden.
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(backButton, lp);

        leftTextView = text(activity, padding);
        leftTextView.setVisibility(View.GONE);
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(leftTextView, lp);

        titleLayout = new LinearLayout(activity);
        titleLayout.setId(com.brivonex.doctor.R.id.title_layout);
        titleLayout.setGravity(Gravity.CENTER);
        // No padding for the title, unlike the side texts, so it is centred on its own width.
        titleTextView = text(activity, 0);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleLayout.addView(titleTextView);
        titleArrow = new ImageView(activity);
        titleArrow.setImageResource(android.R.drawable.arrow_down_float);
        titleArrow.setVisibility(View.GONE);
        titleLayout.addView(titleArrow);
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(titleLayout, lp);

        rightTextView = text(activity, padding);
        // A generated id is needed so the right image can be placed with LEFT_OF this view.
        rightTextView.setId(View.generateViewId());
        rightTextView.setVisibility(View.GONE);
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(rightTextView, lp);

        // The right image button (share, more), beside the right text.
        rightImageView = new ImageView(activity);
        rightImageView.setPadding(padding, 0, padding, 0);
        rightImageView.setVisibility(View.GONE);
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.LEFT_OF, rightTextView.getId());
        // With alignWithParent, when the right text is GONE the image falls back to the parent's
        // right edge instead of losing its anchor.
        lp.alignWithParent = true;
        bar.addView(rightImageView, lp);

        content = new FrameLayout(activity);
        // Height 0 with weight 1 gives the frame all the height left under the bar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /**
     * Centred white text with the given horizontal padding, shared by the left, title and right
     * texts.
     */
    private static TextView text(Activity activity, int padding) {
        TextView view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        view.setTextColor(Color.WHITE);
        return view;
    }

    /**
     * Shows the bar whatever the text is, including null or empty.
     */
    void setTitle(CharSequence title) {
        titleTextView.setText(title);
        bar.setVisibility(View.VISIBLE);
    }
}
