/*
 * Builds the app's common dialog from a Builder. The private constructor copies the builder's
 * size, gravity, animation and cancel settings into the BaseCommDialog fields. It then either
 * inflates the custom layout (when a layout id is set) or builds the standard title, content and
 * button view in code, installs it, and only then calls applyWindow. The Builder holds all the
 * state, and the dialog keeps it to read texts, colors, listeners and the context while building
 * views. A custom layout is handed to whichever of three listeners are set, always in the same
 * order: build listener, convert listener, then ViewListener.
 */
package com.brivonex.dialog.comm;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's common dialog, made through {@link Builder}. Either the standard look (title,
 * content, a negative and a positive button) or a custom layout set with setDialogView, handed to
 * the build listener once inflated so the caller can fill it. A button without a listener just
 * closes the dialog.
 */
public class CommDialog extends BaseCommDialog {

    /** For a custom layout: onViewCreated gets the inflated view; dismiss() closes the dialog. */
    public abstract static class ViewListener {
        /**
         * Assigned by createCustomView just before onViewCreated runs. Until then dismiss() does
         * nothing.
         */
        private CommDialog dialog;

        public abstract void onViewCreated(View view);

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Kept after construction because the view-building helpers and dp() read the context, texts,
     * colors and listeners from it.
     */
    private final Builder builder;

    private CommDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        widthPercent = builder.widthPercent;
        widthPx = builder.widthPx;
        heightPercent = builder.heightPercent;
        gravity = builder.gravity;
        animStyle = builder.animStyle;
        // Back-key cancelling follows cancelable alone.
        setCancelable(builder.cancelable);
        // An outside touch closes the dialog only when both flags are true. With cancelable false,
        // an outside touch never closes it, even when cancelableOutSide is true. The Builder
        // defaults, true and true, close it on back and on an outside touch.
        setCanceledOnTouchOutside(builder.cancelable && builder.cancelableOutSide);
        if (builder.dismissListener != null) {
            setOnDismissListener(builder.dismissListener);
        }
        // A non-zero layoutRes selects the custom layout. 0, the Builder default, selects the
        // standard view built in code.
        View view = builder.layoutRes != 0 ? createCustomView() : createStandardView();
        setContentView(view);
        // Runs after setContentView, as BaseCommDialog requires, so the window size, gravity,
        // transparent background and animation apply to the installed content.
        applyWindow();
    }

    private View createCustomView() {
        // Inflated without a parent, so the root's own layout width and height attributes are not
        // applied; the window size set by applyWindow governs instead.
        View view = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null, false);
        // Each listener that is set gets the same view in turn. A later listener therefore sees
        // whatever an earlier one filled in.
        if (builder.buildListener != null) {
            builder.buildListener.onBuildChildView(this, view, builder.layoutRes);
        }
        if (builder.convertListener != null) {
            builder.convertListener.convertView(this, view, builder.layoutRes);
        }
        if (builder.viewListener != null) {
            // Linked before onViewCreated so the listener may call dismiss() from inside it.
            builder.viewListener.dialog = this;
            builder.viewListener.onViewCreated(view);
        }
        return view;
    }

    /**
     * Builds a vertical white card with 8dp rounded corners: title, content, a 1px line and a 48dp
     * row of buttons. Because applyWindow makes the window background transparent, this card's
     * rounded shape is what shows on screen.
     */
    private View createStandardView() {
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.getPaint().setFakeBoldText(true);
        titleView.setPadding(dp(20), dp(20), dp(20), 0);
        titleView.setText(builder.title);
        // A null or empty title is hidden with GONE so it takes no space. The content view below
        // follows the same rule.
        titleView.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView contentView = new TextView(context);
        contentView.setGravity(builder.contentGravity);
        contentView.setTextColor(0xFF666666);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // A negative value means unset (the Builder defaults are -1) and falls back to 20dp
        // horizontally and 16dp vertically. 0 is a real value and gives no padding.
        int padH = builder.contentPaddingH >= 0 ? builder.contentPaddingH : dp(20);
        int padV = builder.contentPaddingV >= 0 ? builder.contentPaddingV : dp(16);
        contentView.setPadding(padH, padV, padH, padV);
        contentView.setText(builder.content);
        // Spanned content gets LinkMovementMethod so link spans in it respond to taps. Plain
        // strings are left without it.
        if (builder.content instanceof Spanned) {
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        contentView.setVisibility(TextUtils.isEmpty(builder.content) ? View.GONE : View.VISIBLE);
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xFFEEEEEE);
        // The separator is a fixed 1 pixel tall, not 1dp, so it stays a hairline on any density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        // The negative button appears only when a text or a listener was given for it; otherwise
        // the positive button alone fills the row. A listener set with setCancelListener is enough
        // to show it with its default text.
        if (builder.negativeText != null || builder.negativeListener != null) {
            buttons.addView(createButton(builder.negativeText != null ? builder.negativeText : "取消",
                    builder.negativeTextColor, builder.negativeListener),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            // A 1px vertical divider between the two equal-weight buttons, added only together
            // with the negative button.
            View divider = new View(context);
            divider.setBackgroundColor(0xFFEEEEEE);
            buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The positive button is always added, using a default text when none was set.
        buttons.addView(createButton(builder.positiveText != null ? builder.positiveText : "确定",
                builder.positiveTextColor, builder.positiveListener),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return root;
    }

    /**
     * Returns a centered 16sp text that acts as a button. A click hands the dialog to the
     * listener, which must dismiss it itself if it should close. With no listener, the click just
     * dismisses the dialog.
     */
    private TextView createButton(CharSequence text, int color, IDialog.OnClickListener listener) {
        TextView button = new TextView(builder.context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            } else {
                dismiss();
            }
        });
        return button;
    }

    /**
     * Converts dp to pixels with the display density and truncates the result. At density 2.0,
     * dp(8) returns 16 and dp(48) returns 96.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                builder.context.getResources().getDisplayMetrics());
    }

    /**
     * Collects every setting. build() passes the Builder to the constructor, which reads it while
     * creating the views. With a custom layout, building twice points the ViewListener's dialog at
     * the later dialog.
     */
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private int contentGravity = Gravity.CENTER;
        /**
         * -1 marks unset, for both paddings. createStandardView then uses its dp defaults.
         */
        private int contentPaddingH = -1;
        private int contentPaddingV = -1;
        private CharSequence positiveText;
        private CharSequence negativeText;
        /**
         * ARGB colors with full alpha. They are applied to the button text as given.
         */
        private int positiveTextColor = 0xFF423BB8;
        private int negativeTextColor = 0xFF999999;
        private IDialog.OnClickListener positiveListener;
        private IDialog.OnClickListener negativeListener;
        /**
         * 0 means no custom layout, so the standard view is built.
         */
        private int layoutRes;
        private IDialog.OnBuildListener buildListener;
        private ViewConvertListener convertListener;
        private ViewListener viewListener;
        private float widthPercent = 0.85f;
        /**
         * Stays 0 unless setWidth is called. Any positive value overrides widthPercent in
         * applyWindow.
         */
        private int widthPx;
        private float heightPercent = 0f;
        private int gravity = Gravity.CENTER;
        private int animStyle;
        private boolean cancelable = true;
        /**
         * Takes effect only when cancelable is also true.
         */
        private boolean cancelableOutSide = true;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        /** Same as setContent. */
        public Builder setMessage(CharSequence message) {
            return setContent(message);
        }

        /** Padding around the content text, in pixels: left and right, top and bottom. */
        public Builder setContentPadding(int horizontal, int vertical) {
            this.contentPaddingH = horizontal;
            this.contentPaddingV = vertical;
            return this;
        }

        public Builder setContentGravity(int gravity) {
            this.contentGravity = gravity;
            return this;
        }

        /**
         * Keeps any text set earlier; only the listener changes.
         */
        public Builder setPositiveButton(IDialog.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        /**
         * A null text falls back to the default text when the view is built.
         */
        public Builder setPositiveButton(CharSequence text, IDialog.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(IDialog.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, IDialog.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /** The positive button's listener, keeping its default text. */
        public Builder setConfirmListener(IDialog.OnClickListener listener) {
            return setPositiveButton(listener);
        }

        /** The negative button's listener, keeping its default text. */
        public Builder setCancelListener(IDialog.OnClickListener listener) {
            return setNegativeButton(listener);
        }

        public Builder setPositiveTextColor(int color) {
            this.positiveTextColor = color;
            return this;
        }

        public Builder setNegativeTextColor(int color) {
            this.negativeTextColor = color;
            return this;
        }

        /** A custom layout in place of the standard look. */
        public Builder setDialogView(int layoutRes) {
            // Read only when the dialog is built. A non-zero id leaves the title, content, button
            // and padding settings unused.
            this.layoutRes = layoutRes;
            return this;
        }

        /** Same as setDialogView. */
        public Builder setLayoutId(int layoutRes) {
            return setDialogView(layoutRes);
        }

        public Builder setBuildChildListener(IDialog.OnBuildListener listener) {
            this.buildListener = listener;
            return this;
        }

        public Builder setConvertListener(ViewConvertListener listener) {
            this.convertListener = listener;
            return this;
        }

        public Builder setViewListener(ViewListener listener) {
            this.viewListener = listener;
            return this;
        }

        /** Width as a share of the screen width, e.g. 0.8f. */
        public Builder setScreenWidthP(float percent) {
            this.widthPercent = percent;
            return this;
        }

        /** Width in pixels, in place of a share of the screen. */
        public Builder setWidth(int widthPx) {
            // A value of 0 or less hands the width back to widthPercent.
            this.widthPx = widthPx;
            return this;
        }

        /** Height as a share of the screen height; 0 wraps the content. */
        public Builder setScreenHeightP(float percent) {
            this.heightPercent = percent;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * 0 keeps the window's existing animation, because applyWindow only sets non-zero ids.
         */
        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelableOutSide(boolean cancelableOutSide) {
            this.cancelableOutSide = cancelableOutSide;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        /** Builds the dialog without showing it. */
        public CommDialog build() {
            // Each call creates a new dialog from the current settings.
            return new CommDialog(this);
        }

        /**
         * Builds and shows in one step, returning the dialog so the caller can dismiss it later.
         */
        public CommDialog show() {
            CommDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
