/*
 * A centred confirm dialog with a title, optional content text and one or two buttons, reporting
 * the right button as onConfirm(0, null) and the left as onCancel(0) to callback. The shorter
 * constructors fill in defaults down to the five-argument one. init runs twice: once from the
 * CommonDialog constructor, before the title, content and button texts are assigned, and again at
 * the end of the five-argument constructor, which inflates a fresh view that uses them.
 */
package com.brivonex.doctor.commonlibrary.widgets.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.sdk.utils.StringUtils;

//confirm dialog
public class ConfirmDialog extends CommonDialog {

    public TextView contentTv, titleTv, confirm_dialog_determine, confirm_dialog_cancel;
    public View line;
    public String content, title, leftButton, rightButton;
    /**
     * Field initializers run after the superclass constructor, so during the first init this is
     * still 0, which matches neither type and leaves the buttons unchanged.
     */
    public int type_dialog = TYPE_TWO;
    /**
     * TYPE_ONE hides the left button and divider; TYPE_TWO shows both.
     */
    public static final int TYPE_ONE = 2, TYPE_TWO = 1;
    public static final int CONFIRM_LEFT = 1;
    public static final int CONFIRM_RIGHT = 2;
    /**
     * Chooses which button gets the highlight colour common_c_423BB8; the other gets
     * common_c_2d2d2d.
     */
    public int confirm_oration = CONFIRM_RIGHT;

    public ConfirmDialog(Context context, String title) {
        this(context, title, "");
    }

    public ConfirmDialog(Context context) {
        this(context, "确认删除吗");
    }

    public ConfirmDialog(Context context, String title, String content) {
        this(context, title, content, "确定");
    }

    public ConfirmDialog(Context context, String title, String content, String rightButton) {
        this(context, title, content, "取消", rightButton);
    }

    public ConfirmDialog(Context context, String title, String content, String leftButton, String rightButton) {
        super(context);
        this.title = title;
        this.content = content;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        // Needed because the init run from the superclass constructor saw null texts; this call
        // replaces mView and every view field.
        init(context);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Has to be set before the first show, when showDialog reads it to create the centre
        // Dialog.
        bg_color = R.color.transparent;
        mView = LayoutInflater.from(context).inflate(R.layout.common_dialog_confirm, null);
        titleTv = (TextView) mView.findViewById(R.id.common_dialog_title);
        contentTv = (TextView) mView.findViewById(R.id.common_dialog_content);
        line = mView.findViewById(R.id.line);

        confirm_dialog_determine = (TextView) mView.findViewById(R.id.common_confirm_dialog_determine);
        confirm_dialog_determine.setOnClickListener(this);
        confirm_dialog_determine.setText(rightButton);

        confirm_dialog_cancel = (TextView) mView.findViewById(R.id.common_confirm_dialog_cancel);
        confirm_dialog_cancel.setOnClickListener(this);
        confirm_dialog_cancel.setText(leftButton);

        // An empty title keeps whatever text the layout defines, and content keeps its layout
        // visibility unless it is non-empty.
        if (StringUtils.isNotEmpty(title)) {
            titleTv.setText(title);
        }
        if (StringUtils.isNotEmpty(content)) {
            contentTv.setText(content);
            contentTv.setVisibility(View.VISIBLE);
        }

        setType_dialog(type_dialog);
    }

    @Override
    public void show() {
        // Relies on mParentActivity having been set by init; after the first show the centre
        // Dialog is reused.
        if (!isShowing() && !mParentActivity.isFinishing()) {
            showDialog(DIALOG_CENTER, mView);
        }
    }

    @Override
    public void dismiss() {
        dismissDialog(DIALOG_CENTER, mView);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.common_confirm_dialog_determine) {
            // Closes the dialog before callback runs, whether or not a callback is set.
            dismiss();
            if (callback != null) {
                callback.onConfirm(0, null);
            }
        } else if (view.getId() == R.id.common_confirm_dialog_cancel) {
            dismiss();
            if (callback != null) {
                callback.onCancel(0);
            }
        }
    }

    public void setRightButtonColor(int color) {
    }

    public void setLeftButtonColor(int color) {
    }

    public void setType_dialog(int type_dialog) {
        this.type_dialog = type_dialog;
        // Colours are reapplied only for TYPE_TWO; switching to TYPE_ONE keeps the earlier colour
        // on the remaining button.
        if (type_dialog == TYPE_ONE) {
            confirm_dialog_cancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else if (type_dialog == TYPE_TWO) {
            confirm_dialog_cancel.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            if (CONFIRM_LEFT == confirm_oration) {
                confirm_dialog_cancel.setTextColor(mContext.getResources().getColor(R.color.common_c_423BB8));
                confirm_dialog_determine.setTextColor(mContext.getResources().getColor(R.color.common_c_2d2d2d));
            } else {
                confirm_dialog_cancel.setTextColor(mContext.getResources().getColor(R.color.common_c_2d2d2d));
                confirm_dialog_determine.setTextColor(mContext.getResources().getColor(R.color.common_c_423BB8));
            }
        }
    }

    public void setRightButton(String buttonTxt) {
        this.rightButton = buttonTxt;
        confirm_dialog_determine.setText(this.rightButton);
    }

    public void setLeftButton(String buttonTxt){
          this.leftButton=buttonTxt;
          confirm_dialog_cancel.setText(leftButton);
    }

    public void setContent(String content) {
        this.content = content;
        // Unlike init, this shows the content view even for an empty string.
        contentTv.setVisibility(View.VISIBLE);
        contentTv.setText(this.content);
    }

    public void setTitle(String title) {
        this.title = title;
        titleTv.setText(this.title);
    }

    public void setContentColor() {
        // Only hides the title view; no colour is changed.
        titleTv.setVisibility(View.GONE);
    }

    public void setConfirm_oration(int confirm_oration) {
        this.confirm_oration = confirm_oration;
        // Recolours immediately whatever type_dialog is; setType_dialog(TYPE_TWO) applies the same
        // rule.
        if (CONFIRM_LEFT == confirm_oration) {
            confirm_dialog_cancel.setTextColor(mContext.getResources().getColor(R.color.common_c_423BB8));
            confirm_dialog_determine.setTextColor(mContext.getResources().getColor(R.color.common_c_2d2d2d));
        } else {
            confirm_dialog_cancel.setTextColor(mContext.getResources().getColor(R.color.common_c_2d2d2d));
            confirm_dialog_determine.setTextColor(mContext.getResources().getColor(R.color.common_c_423BB8));
        }
    }

    public int getConfirm_oration() {
        return confirm_oration;
    }

    public String getContent() {
        return content;
    }

    public int getType_dialog() {
        return type_dialog;
    }
}
