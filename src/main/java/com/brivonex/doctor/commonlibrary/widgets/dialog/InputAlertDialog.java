/*
 * A text-input alert with OK and cancel buttons. initView inflates the layout and binds the views.
 * OK reports the trimmed, non-empty text through dialogListener.onConfirm(0, text) and then
 * dismisses, while cancel dismisses and then calls onCancel(0). show and dismiss use the parent's
 * showView and dismissView with mode 2.
 */
package com.brivonex.doctor.commonlibrary.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.R;

import com.brivonex.doctor.sdk.utils.StringUtils;

public class InputAlertDialog extends CommonDialog {

    private EditText inputView;
    private TextView titleView;

    public InputAlertDialog(Context context) {
        super(context);
    }

    public InputAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public InputAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void initView(Context context) {
        super.initView(context);

        setDialogHeight(150);

        backgroundColorRes = R.color.transparent;
        rootView = View.inflate(context, R.layout.common_dialog_input, null);
        final TextView okView = (TextView) findView(R.id.mBtnOk);
        TextView cancleView = (TextView) findView(R.id.mBtnCancle);
        inputView = (EditText) findView(R.id.mEtInput);
        titleView = (TextView) findView(R.id.mTitle);

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = inputView.getText()
                        .toString()
                        .trim();
                // Empty or whitespace-only input is ignored, and the dialog stays open.
                if (StringUtils.isNotEmpty(input)) {
                    dialogListener.onConfirm(0, input);
                    dismiss();
                }
            }
        });

        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here dismissal comes before the cancel callback, the reverse of the OK path.
                dismiss();
                dialogListener.onCancel(0);
            }
        });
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

    public void setTitleText(String msg) {
        // Does nothing before initView has bound titleView, and empty text keeps the current
        // title.
        if (titleView != null && !msg.isEmpty()) {
            titleView.setText(msg);
        }
    }

    /**
     * Returns the bound title view, which is null until initView runs.
     */
    public TextView getTitleView() {
        return titleView;
    }

}
