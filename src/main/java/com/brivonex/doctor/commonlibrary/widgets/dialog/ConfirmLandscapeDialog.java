/*
 * A title/content dialog with confirm and cancel buttons that can collapse to a single confirm
 * button. The constructors chain down to the five-argument one, filling in defaults for the title,
 * content and button texts. That constructor stores the texts and then calls initView, which
 * inflates the layout, binds the views and applies the texts and the current button mode. Clicks
 * dismiss first and then report onConfirm(0, null) or onCancel(0) to dialogListener. Each setter
 * updates both the stored field and its view.
 */
package com.brivonex.doctor.commonlibrary.widgets.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivonex.doctor.commonlibrary.R;

import com.brivonex.doctor.sdk.utils.StringUtils;

@NBSInstrumented
public class ConfirmLandscapeDialog extends CommonDialog {
    public static final int MODE_DOUBLE_BUTTON = 1;
    public static final int MODE_SINGLE_BUTTON = 2;

    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;
    private View dividerView;

    /**
     * Applied by initView, so the dialog stays double-button unless setButtonMode is called.
     */
    private int buttonMode = MODE_DOUBLE_BUTTON;

    private String titleText;
    private String contentText;
    private String cancelText;
    private String confirmText;

    public ConfirmLandscapeDialog(Context context) {
        this(context, "确认删除吗");
    }

    public ConfirmLandscapeDialog(Context context, String title) {
        // An empty content string leaves the content view's visibility as the layout defines it,
        // since initView only shows non-empty content.
        this(context, title, "");
    }

    public ConfirmLandscapeDialog(Context context, String title, String content) {
        this(context, title, content, "确定");
    }

    public ConfirmLandscapeDialog(Context context, String title, String content, String confirmText) {
        this(context, title, content, "取消", confirmText);
    }

    public ConfirmLandscapeDialog(Context context, String title, String content, String cancelText, String confirmText) {
        super(context);
        // The texts are stored before initView so that it can copy them into the views.
        this.titleText = title;
        this.contentText = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;

        initView(context);
    }

    @Override
    public void initView(Context context) {
        super.initView(context);

        backgroundColorRes = R.color.transparent;
        rootView = LayoutInflater.from(context).inflate(R.layout.common_dialog_confirm_landscape, null);
        titleView = rootView.findViewById(R.id.common_dialog_title);
        contentView = rootView.findViewById(R.id.common_dialog_content);
        dividerView = rootView.findViewById(R.id.line);
        confirmView = rootView.findViewById(R.id.common_confirm_dialog_determine);
        confirmView.setOnClickListener(this);
        confirmView.setText(confirmText);

        cancelView = rootView.findViewById(R.id.common_confirm_dialog_cancel);
        cancelView.setOnClickListener(this);
        cancelView.setText(cancelText);

        // An empty title keeps whatever text the layout holds; setTitleText, by contrast, sets any
        // value.
        if (StringUtils.isNotEmpty(titleText)) {
            titleView.setText(titleText);
        }

        if (StringUtils.isNotEmpty(contentText)) {
            contentView.setText(contentText);
            contentView.setVisibility(View.VISIBLE);
        }
        setButtonMode(buttonMode);
    }


    @Override
    public void onClick(View v) {
        // Both branches call dismiss before the listener, and they skip the listener when none is
        // set.
        if (v.getId() == R.id.common_confirm_dialog_determine) {
            dismiss();
            if (dialogListener != null) {
                dialogListener.onConfirm(0, null);
            }
        } else if (v.getId() == R.id.common_confirm_dialog_cancel) {
            dismiss();
            if (dialogListener != null) {
                dialogListener.onCancel(0);
            }
        }
    }

    @Override
    public void show() {
        if (!isShowing()) {
            showView(2, rootView);
        }
    }

    @Override
    public void dismiss() {
        dismissView(2, rootView);
    }

    public String getContentText() {
        return contentText;
    }

    /**
     * Only the two MODE_* values change the views. Any other value is stored and returned by
     * getButtonMode but leaves the cancel button and divider as they were.
     */
    public void setButtonMode(int buttonMode) {
        this.buttonMode = buttonMode;
        switch (buttonMode) {
            case MODE_SINGLE_BUTTON:
                cancelView.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
                break;
            case MODE_DOUBLE_BUTTON:
                cancelView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public int getButtonMode() {
        return buttonMode;
    }

    public void setContent(String content) {
        this.contentText = content;
        // Unlike initView, this shows the content view even for an empty or null string.
        contentView.setVisibility(View.VISIBLE);
        contentView.setText(contentText);
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
        cancelView.setText(cancelText);
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        confirmView.setText(confirmText);
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        titleView.setText(titleText);
    }
}
