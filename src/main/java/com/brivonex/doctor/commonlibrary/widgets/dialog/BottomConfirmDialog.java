/*
 * A two-button confirm/cancel dialog. initView inflates the layout and wires both buttons to the
 * shared dialogListener, reporting RESULT_CONFIRM or RESULT_CANCEL. show and dismiss hand rootView
 * to the parent's showView and dismissView, both with mode value 3.
 */
package com.brivonex.doctor.commonlibrary.widgets.dialog;

import android.content.Context;
import android.view.View;

import com.brivonex.doctor.commonlibrary.R;

/**
 * 从底部弹出的确定取消框
 **/
public class BottomConfirmDialog extends CommonDialog {
    public final static int RESULT_CONFIRM = 0;
    public final static int RESULT_CANCEL = 1;

    public BottomConfirmDialog(Context context) {
        super(context);
    }

    public BottomConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BottomConfirmDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public BottomConfirmDialog(Context context, double percent) {
        super(context, percent);
    }

    @Override
    public void initView(Context context) {
        this.dialogContext = context;
        super.initView(context);

        // Set after super.initView, so this value replaces whatever the parent assigned there.
        backgroundColorRes = R.color.transparent;
        rootView = View.inflate(context, R.layout.common_dialog_delete_confirm, null);

        // Neither button dismisses the dialog here; closing it after a choice is left to the
        // listener. Confirm passes null as its data.
        rootView.findViewById(R.id.tv_confirm)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogListener.onConfirm(RESULT_CONFIRM, null);
                    }
                });
        rootView.findViewById(R.id.tv_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogListener.onCancel(RESULT_CANCEL);
                    }
                });
    }

    @Override
    public void show() {
        // A repeated show is skipped while the dialog already reports itself as showing, so the
        // view is not handed to showView twice.
        if (!isShowing()) {
            showView(3, rootView);
        }
    }

    @Override
    public void dismiss() {
        dismissView(3, rootView);
    }
}
