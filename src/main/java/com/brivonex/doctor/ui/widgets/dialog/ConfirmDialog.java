/*
 * Builds a centered confirmation dialog with a title, optional content and one or two buttons, and
 * reports the pressed button to the inherited callback. The shorter constructors supply default
 * strings and chain to the five-argument one, which stores the texts and runs init to inflate the
 * layout and apply them. The setters update both the stored string and its view, and rely on init
 * having run.
 */
package com.brivonex.doctor.ui.widgets.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.sdk.utils.StringUtils;

@Deprecated
public class ConfirmDialog extends CommonDialog {

    public static final int TYPE_TWO = 1; //两个按钮风格
    public static final int TYPE_ONE = 2; //一个按钮风格

    public TextView titleTv, contentTv, confirm_dialog_determine, confirm_dialog_cancel;

    public String title, content, leftButton, rightButton;
    public int type_dialog = TYPE_TWO;

    public ConfirmDialog(Context context) {
        this(context, "确认删除吗");
    }

    public ConfirmDialog(Context context, String title) {
        this(context, title, "");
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
        // Runs init a second time. The CommonDialog constructor already called this override
        // before these fields were assigned, so only this pass builds a view that carries the
        // passed texts.
        init(context);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Set before showDialog, so setDialogLayoutParams gives the center window a transparent
        // background when it first creates it.
        bg_color = R.color.transparent;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        titleTv = (TextView) mView.findViewById(R.id.dialog_title);
        contentTv = (TextView) mView.findViewById(R.id.dialog_content);

        confirm_dialog_determine = (TextView) mView.findViewById(R.id.confirm_dialog_determine);
        confirm_dialog_determine.setOnClickListener(this);
        confirm_dialog_determine.setText(rightButton);

        confirm_dialog_cancel = (TextView) mView.findViewById(R.id.confirm_dialog_cancel);
        confirm_dialog_cancel.setOnClickListener(this);
        confirm_dialog_cancel.setText(leftButton);


        if (StringUtils.isNotEmpty(title)) titleTv.setText(title);
        // The content view is shown only for non-empty content.
        if (StringUtils.isNotEmpty(content)) {
            contentTv.setText(content);
            contentTv.setVisibility(View.VISIBLE);
        }
        // On the early init call from the superclass constructor, type_dialog is still 0. That
        // matches neither case, so nothing changes.
        setType_dialog(type_dialog);
    }


    @Override
    public void show() {
        if (!isShowing()) showDialog(DIALOG_CENTER, mView);
    }

    @Override
    public void dismiss() {
        dismissDialog(DIALOG_CENTER, mView);
    }

    @Override
    public void onClick(View v) {

        // Both buttons dismiss the dialog before notifying the callback. Cancel reports
        // onCancel(0) and confirm reports onConfirm(0, null).
        switch (v.getId()) {
            case R.id.confirm_dialog_cancel:
                dismiss();
                if (null != callback) {
                    callback.onCancel(0);
                }
                break;
            case R.id.confirm_dialog_determine:
                dismiss();
                if (null != callback) {
                    callback.onConfirm(0, null);
                }
                break;
        }
    }

    public void setType_dialog(int type_dialog) {
        this.type_dialog = type_dialog;

        // Any other value is stored but leaves the cancel button unchanged.
        switch (type_dialog) {
            case TYPE_ONE:
                confirm_dialog_cancel.setVisibility(View.GONE);
                break;
            case TYPE_TWO:
                confirm_dialog_cancel.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setRightButton(String rightButton) {
        this.rightButton = rightButton;
        confirm_dialog_determine.setText(this.rightButton);
    }

    public void setLeftButton(String leftButton) {
        this.leftButton = leftButton;
        confirm_dialog_cancel.setText(this.leftButton);
    }

    public void setContent(String content) {
        this.content = content;
        // Unlike init, this shows the content view even when the text is null or empty.
        contentTv.setVisibility(View.VISIBLE);
        contentTv.setText(this.content);
    }

    public void setTitle(String title) {
        this.title = title;
        titleTv.setText(this.title);
    }

    public String getContent() {
        return content;
    }

    public int getType_dialog() {
        return type_dialog;
    }
}
